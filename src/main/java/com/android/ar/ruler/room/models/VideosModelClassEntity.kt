/*
 * Defines the Room table VideoFav: each row stores a video's title, Uri, duration, size, date,
 * quality and resolution as text, under the column names given in ColumnInfo, with the Uri held as
 * a String.
 */
package com.android.ar.ruler.room.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "VideoFav")
data class VideosModelClassEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "titleMedia")
    val mediaTitle :String,
    @ColumnInfo(name = "uriMedia")
    val mediaUri : String,
    @ColumnInfo(name = "durationMedia")
    val mediaDuration : String,
    @ColumnInfo(name = "sizeMedia")
    val mediaSize : String,
    @ColumnInfo(name = "dataMedia")
    val mediaDate : String,
    @ColumnInfo(name = "qualityMedia")
    val mediaQuality : String,
    @ColumnInfo(name = "resolutionMedia")
    val mediaResolution : String,
)
