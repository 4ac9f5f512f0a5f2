package com.android.ar.ruler.room.models

/** A video playlist as the lists show it: its totals and its videos. */
data class PlaylistModelClass(
    val playlistTitle: String,
    val playlistDate: String,
    val playlistSize: String,
    val playlistVidCount: String,
    val playlistDuration: String,
    val vidList: List<VideosModelClass>,
    var isSelected: Boolean = false
)
