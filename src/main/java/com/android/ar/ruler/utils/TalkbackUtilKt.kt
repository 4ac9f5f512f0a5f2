/*
 * Joins spoken-style text pieces with a comma, or with a period for a long pause.
 */
package com.android.ar.ruler.utils

fun String.talkbackAppend(other: String?, longPause: Boolean = false): String {
    return if (other.isNullOrBlank()) this else {
        this + (if (longPause) "." else ",") + " " + other
    }
}
