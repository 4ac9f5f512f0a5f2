package com.android.ar.ruler.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fav_table")
data class AudioFavModel(  @PrimaryKey(autoGenerate = true) var id: Int = 0,
                           val mediaTitle: String,
                           val mediaAlbum: String,
                           val mediaArtist: String,
                           val mediaUri: String,
                           val mediaDuration:String,
                           val mediaSize: String,
                           val mediaDate: String,
                           val mediaQuality: String
)
