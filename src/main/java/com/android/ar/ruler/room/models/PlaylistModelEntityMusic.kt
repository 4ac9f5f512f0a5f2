/*
 * Defines the Room table "PlaylistMusic". Each row links a playlist title to one audio item's
 * title, album, artist, URI, size, duration, type and date, all kept as strings.
 */
package com.android.ar.ruler.room.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign a new key on insert, so repeated titles simply add rows.
 */
@Entity(tableName = "PlaylistMusic")
data class PlaylistModelEntityMusic (
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "playlistTitle") val playListTitle: String,
    @ColumnInfo(name = "titleAudio") val audioTitle: String,
    @ColumnInfo(name = "album") val audioAlbum: String,
    @ColumnInfo(name = "artist") val audioArtist: String,
    @ColumnInfo(name = "uriAudio") val audioUri: String,
    @ColumnInfo(name = "sizeAudio") val audioSize: String,
    @ColumnInfo(name = "durationAudio") val audioDuration: String,
    @ColumnInfo(name = "typeAudio") val audioType: String,
    @ColumnInfo(name = "dateAudio") val audioDate: String,
)
