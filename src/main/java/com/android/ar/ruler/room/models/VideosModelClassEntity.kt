package com.android.ar.ruler.room.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "videos_table")
data class VideosModelClassEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo
    val mediaTitle :String,
    @ColumnInfo
    val mediaUri : String,
    @ColumnInfo
    val mediaDuration : String,
    @ColumnInfo
    val mediaSize : String,
    @ColumnInfo
    val mediaDate : String,
    @ColumnInfo
    val mediaQuality : String,
    @ColumnInfo
    val mediaResolution : String,
)
