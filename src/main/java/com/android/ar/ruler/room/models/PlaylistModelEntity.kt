package com.android.ar.ruler.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per media item in a playlist; leave id 0 so Room assigns it.
 */
@Entity(tableName = "playlist_vid_table")
data class PlaylistModelEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val playlistTitle: String,
    val playlistDate: String,
    val mediaTitle: String,
    val mediaUri: String,
    val mediaDuration: String,
    val mediaSize: String,
    val mediaDate: String,
    val mediaQuality: String,
    val mediaResolution: String
)
