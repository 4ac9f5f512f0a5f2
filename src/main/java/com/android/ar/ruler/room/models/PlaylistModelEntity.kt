/*
 * Defines the Room table "Playlist". Each row pairs a playlist title and date with one media
 * item's details, all stored as text.
 */
package com.android.ar.ruler.room.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert. Nothing here makes titles unique, so one
 * playlist can span many rows.
 */
@Entity(tableName = "Playlist")
data class PlaylistModelEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "titlePlaylist") val playlistTitle: String,
    @ColumnInfo(name = "datePlaylist") val playlistDate: String,
    @ColumnInfo(name = "titleMedia") val mediaTitle: String,
    @ColumnInfo(name = "uriMedia") val mediaUri: String,
    @ColumnInfo(name = "durationMedia") val mediaDuration: String,
    @ColumnInfo(name = "sizeMedia") val mediaSize: String,
    @ColumnInfo(name = "dataMedia") val mediaDate: String,
    @ColumnInfo(name = "qualityMedia") val mediaQuality: String,
    @ColumnInfo(name = "resolutionMedia") val mediaResolution: String
)
