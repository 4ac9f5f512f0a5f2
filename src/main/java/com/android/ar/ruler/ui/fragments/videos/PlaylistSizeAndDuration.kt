package com.android.ar.ruler.ui.fragments.videos

import java.text.SimpleDateFormat
import java.util.Date

// Size, duration and date helpers the playlist code of the video screens calls. The first two
// are the adapters' private copies (PlaylistMainAdapter, VideosInPlaylistAdapter).

/**
 * No zero padding, and hours are not wrapped. 3 723 000 ms gives "1h2m3s", 62 000 gives
 * "1m2s" and 999 gives "0s".
 */
fun formatDuration(durationInMillis: Long): String {
    val seconds = (durationInMillis / 1000) % 60
    val minutes = (durationInMillis / (1000 * 60)) % 60
    val hours = (durationInMillis / (1000 * 60 * 60))
    return when {
        hours > 0 -> "${hours}h${minutes}m${seconds}s"
        minutes > 0 -> "${minutes}m${seconds}s"
        else -> "${seconds}s"
    }
}

/**
 * Uses binary steps of 1024. 512 gives "512" "Bytes" and 1536 gives "1.50" "KB".
 */
fun convertBytesToSize(sizeInBytes: Long): Pair<String, String> {
    val kb = 1024.0
    val mb = kb * kb
    val gb = kb * mb
    return when {
        sizeInBytes < kb -> "$sizeInBytes" to "Bytes"
        sizeInBytes < mb -> "%.2f".format(sizeInBytes / kb) to "KB"
        sizeInBytes < gb -> "%.2f".format(sizeInBytes / mb) to "MB"
        sizeInBytes < (kb * gb) -> "%.2f".format(sizeInBytes / gb) to "GB"
        else -> "%.2f".format(sizeInBytes / (kb * gb)) to "TB"
    }
}

/** Epoch milliseconds to a date in the form the detail sheets show ("05 March 2024"). */
fun longToDate(timeInMillis: Long): String = SimpleDateFormat("dd MMMM yyyy").format(Date(timeInMillis))
