package com.android.ar.ruler.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per audio item, grouped by playListTitle; id 0 lets Room assign it.
 */
@Entity(tableName = "music_vid_table")
data class PlaylistModelEntityMusic (
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val playListTitle: String,
    val audioTitle: String,
    val audioAlbum: String,
    val audioArtist: String,
    val audioUri: String,
    val audioSize: String,
    val audioDuration: String,
    val audioType: String,
    val audioDate: String,
)
