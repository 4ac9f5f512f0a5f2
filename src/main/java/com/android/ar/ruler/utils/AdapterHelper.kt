/*
 * Formatting helpers that turn raw media metadata such as epoch seconds, millisecond durations,
 * byte counts, MIME types, pixel sizes and file paths into display strings.
 */
package com.android.ar.ruler.utils

import android.os.Build
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.FileTime
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Each unit is 1024 times the last; mega, giga and tera are computed once, so changing kilo later
 * leaves them as they are.
 */
var kilo: Long = 1024
var mega: Long = kilo * kilo
var giga: Long = mega * kilo
var tera: Long = giga * kilo

fun dateConverter(date: String): String {
    // The input is epoch seconds as text, and multiplying by 1000 gives milliseconds; non-numeric
    // text throws NumberFormatException.
    val timeInSecs = date.toLong() * 1000
    val simpleDateFormat: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        DateTimeFormatter.ofPattern("dd MMMM yyyy")
            .format(
                Instant
                    .ofEpochMilli(timeInSecs)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
            )
    } else {
        SimpleDateFormat("dd MMMM yyyy")
            .format(Date(timeInSecs))
    }
    return simpleDateFormat
}

fun timeConverter(duration: Int): String {
    // The input is in milliseconds: 3725000 gives 1 hour, 2 minutes and 5 seconds, shown as
    // "1:02:05", while 65000 gives "01:05".
    val seconds = duration.toLong() / 1000
    val hours = seconds / 3600
    val minute = seconds - hours * 3600
    val minutes = minute / 60
    val secs = seconds - (hours * 3600 + minutes * 60)
    val value = if (hours > 0) "$hours:" else ""
    return value + String.format("%02d", minutes) + ":" +
            String.format("%02d", secs)
}

fun getSize(size: Long): String {
    val returnSize: String

    val kb = size.toDouble() / kilo
    val mb = kb / kilo
    val gb = mb / kilo
    val tb = gb / kilo

    // Each tier rounds to whole units, so 1536 bytes gives a kb value of 1.5, which is shown as "2
    // KB".
    returnSize = when {
        size < kilo -> "$size Bytes"
        size in kilo until mega -> String.format("%.0f", kb) + " KB"
        size in mega until giga -> String.format("%.0f", mb) + " MB"
        size in giga until tera -> String.format("%.0f", gb) + " GB"
        size >= tera -> String.format("%.0f", tb) + " TB"
        else -> ""
    }

    return returnSize
}

fun mimeConverter(type: String): String {
    // Keeps the subtype after the first slash, so "video/mp4" becomes "mp4".
    return type.replaceBefore("/", "").drop(1)
}

fun resolutionConverter(width: Int, height: Int): String? {
    if (width <= 0 || height <= 0) return null
    // Using the short and long edges ignores orientation, and either edge can reach a tier, so
    // 2560x1000 gives "1440p".
    val shortWidth = min(width, height)
    val longWidth = max(width, height)

    return when {
        shortWidth >= 4320 || longWidth >= 7680 -> "8K" // Ultra High Definition (UHD)
        shortWidth >= 2160 || longWidth >= 3840 -> "4K" // Ultra High Definition (UHD)
        shortWidth >= 1440 || longWidth >= 2560 -> "1440p" // Quad HD (QHD)
        shortWidth >= 1080 || longWidth >= 1920 -> "1080p" // Full HD (FHD)
        shortWidth >= 720 || longWidth >= 1280 -> "720p" // High Definition (HD)
        shortWidth >= 480 || longWidth >= 853.3333333333333 -> "480p" // Standard Definition (SD)
        else -> "SD" // Standard Definition (SD)
    }
}

fun getFolderDate(folPath: String): String {
    val file = File(folPath)
    return if (file.exists()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attr = Files.getAttribute(file.toPath(), "creationTime")
            val date = (attr as FileTime).toString()

            // Removes the text after "T" in the ISO-8601 creation time and then the "T" itself,
            // which leaves only the date.
            date.replaceAfter("T", "").dropLast(1)
        } else {
            // Below API 26 the result is the raw last-modified time in epoch milliseconds; a
            // missing path gives an empty string.
            file.lastModified().toString()
        }
    } else {
        ""
    }
}
