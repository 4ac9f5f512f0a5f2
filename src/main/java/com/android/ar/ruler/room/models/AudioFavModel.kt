/*
 * Defines a Room entity in which each row of the AudioFav table records one favourite audio item,
 * with all of its media details stored as text.
 */
package com.android.ar.ruler.room.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, id's default of 0 makes Room assign a new key on insert. Queries must use the
 * stored column names such as titleMedia, not the property names. Duration, size and date are
 * strings, so they sort as text rather than as numbers.
 */
@Entity(tableName = "AudioFav")
data class AudioFavModel(  @PrimaryKey(autoGenerate = true) var id: Int = 0,
                           @ColumnInfo(name = "titleMedia") val mediaTitle: String,
                           @ColumnInfo(name = "albumMedia") val mediaAlbum: String,
                           @ColumnInfo(name = "artistMedia") val mediaArtist: String,
                           @ColumnInfo(name = "uriMedia") val mediaUri: String,
                           @ColumnInfo(name = "durationMedia") val mediaDuration:String,
                           @ColumnInfo(name = "sizeMedia") val mediaSize: String,
                           @ColumnInfo(name = "dateMedia") val mediaDate: String,
                           @ColumnInfo(name = "qualityMedia") val mediaQuality: String
)
