package com.android.ar.ruler.utils

// Readers of the display strings that timeConverter and getSize write, for the playlist totals
// (ModelPlayList.playlist_duration in milliseconds, folderSize in bytes).

/** "1:02:03" or "01:05" back to milliseconds; a part that is no number counts as 0. */
fun parseDuration(duration: String): Long {
    var seconds = 0L
    for (part in duration.trim().split(":")) {
        seconds = seconds * 60 + (part.trim().toLongOrNull() ?: 0L)
    }
    return seconds * 1000
}

/** "12 MB" gives 12.0 to "MB", "512 Bytes" gives 512.0 to "Bytes"; no number gives 0.0. */
fun parseSizeString(size: String): Pair<Double, String> {
    val parts = size.trim().split(" ")
    val value = parts.first().replace(',', '.').toDoubleOrNull() ?: 0.0
    return Pair(value, parts.getOrElse(1) { "Bytes" })
}

/** Steps of 1024, as getSize uses: 12.0 "MB" gives 12582912. */
fun convertSizeToBytes(value: Double, unit: String): Long {
    val factor = when (unit) {
        "KB" -> 1024.0
        "MB" -> 1024.0 * 1024
        "GB" -> 1024.0 * 1024 * 1024
        "TB" -> 1024.0 * 1024 * 1024 * 1024
        else -> 1.0
    }
    return (value * factor).toLong()
}
