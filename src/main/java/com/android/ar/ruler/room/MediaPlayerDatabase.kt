/*
 * Declares the Room schema: six entity tables, Converters for Date and Uri columns, and four
 * abstract DAO accessors whose implementations Room generates.
 */
package com.android.ar.ruler.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.android.ar.ruler.room.dao.AudioFavDao
import com.android.ar.ruler.room.dao.PlayListFilesDao
import com.android.ar.ruler.room.dao.PlayListFoldersDao
import com.android.ar.ruler.room.dao.VideoFavDao
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.PlaylistModelEntity
import com.android.ar.ruler.room.models.PlaylistModelEntityMusic
import com.android.ar.ruler.room.models.VideosModelClassEntity

/**
 * Changing any of these entities requires raising version; because the builder in DBModule uses
 * destructive fallback, existing data is then dropped. exportSchema asks Room to write the schema
 * as JSON to the configured schema location.
 */
@Database(
    entities = [ModelPlayList::class, ModelPlayListFiles::class, VideosModelClassEntity::class, PlaylistModelEntity::class, PlaylistModelEntityMusic::class, AudioFavModel::class],
    version = 1,
    exportSchema = true,
)
@TypeConverters(Converters::class)
abstract class MediaPlayerDatabase : RoomDatabase() {

    abstract fun playListFilesDao(): PlayListFilesDao
    abstract fun playListFoldersDao(): PlayListFoldersDao
    abstract fun videoFavDao(): VideoFavDao
    abstract fun audioFavDao(): AudioFavDao
}
