package com.android.ar.ruler.utils

/**
 * Helpers for the playlist totals kept in ModelPlayList / ModelPlayListFiles (durations in
 * milliseconds, sizes in bytes), read back from the display strings of the media lists.
 */

/** "1:02:03" or "01:05" (as timeConverter writes them) to milliseconds; unreadable parts count 0. */
fun parseDuration(duration: String): Long =
    duration.trim().split(":").fold(0L) { total, part -> total * 60 + (part.trim().toLongOrNull() ?: 0L) } * 1000

/** "12 MB" (as getSize writes it) to (12.0, "MB"); a missing number gives 0.0, a missing unit "Bytes". */
fun parseSizeString(size: String): Pair<Double, String> {
    val match = Regex("([0-9]+(?:[.,][0-9]+)?)\\s*([A-Za-z]*)").find(size)
    val value = match?.groupValues?.get(1)?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
    val unit = match?.groupValues?.get(2)?.takeIf { it.isNotEmpty() } ?: "Bytes"
    return Pair(value, unit)
}

/** (12.0, "MB") to bytes, in the 1024 steps getSize uses. */
fun convertSizeToBytes(value: Double, unit: String): Long {
    val factor = when (unit.uppercase()) {
        "KB" -> kilo
        "MB" -> mega
        "GB" -> giga
        "TB" -> tera
        else -> 1L
    }
    return (value * factor).toLong()
}
