/*
 * Turns a signed millisecond duration into text made of whole hours, minutes and seconds, each
 * followed by its unit word from string resources; any part equal to zero is left out.
 */
package com.android.ar.ruler.utils

import android.content.Context
import com.android.ar.ruler.R

object TalkbackUtil {

    fun millisToString(context: Context, duration: Long): String {
        var duration = duration
        val res = StringBuilder()
        // A negative duration gets a leading minus sign and is then formatted by its size.
        if (duration < 0) {
            duration = -duration
            res.append("-")
        }

        // Hours are not capped at 24: for example, 3725000 ms gives 1 hour, 2 minutes and 5
        // seconds.
        val seconds = (duration / 1000 % 60).toInt()
        val minutes = ((duration / (1000 * 60)) % 60).toInt()
        val hours = (duration / (1000 * 60 * 60)).toInt()


        if (hours > 0) {
            res.append(hours).append(" ").append(context.getString(R.string.talkback_hours)).append(" ")
        }
        if (minutes > 0) {
            res.append(minutes).append(" ").append(context.getString(R.string.talkback_minutes)).append(" ")
        }
        // Anything under one second gives empty text.
        if (seconds > 0) {
            res.append(seconds).append(" ").append(context.getString(R.string.talkback_seconds))
        }
        return res.toString()
    }
}
