package com.android.ar.ruler.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.android.ar.ruler.room.dao.AudioFavDao
import com.android.ar.ruler.room.dao.PlayListFilesDao
import com.android.ar.ruler.room.dao.PlayListFoldersDao
import com.android.ar.ruler.room.dao.VideoFavDao

/**
 * Changing these entities requires raising version; without an added Migration, the destructive
 * fallback in DBModule then wipes stored data.
 */
@Database(
    entities = [Folders::class, PlayLists::class, Favorites::class, AudioFav::class],
    version = 1,
    exportSchema = true,
)
/**
 * Applies Converters to every entity and DAO of this database.
 */
@TypeConverters(Converters::class)
abstract class MediaPlayerDatabase : RoomDatabase() {

    abstract fun playListFilesDao(): PlayListFilesDao
    abstract fun playListFoldersDao(): PlayListFoldersDao
    abstract fun videoFavDao(): VideoFavDao
    abstract fun audioFavDao(): AudioFavDao
}
