/*
 * Hilt module in the singleton component that builds one Room database named VideoPlayerDB and
 * hands out its DAOs, a SharedPreferenceClass and a MediaPlayerRepository. Each DAO provider takes
 * the database as its parameter, so Hilt creates the database first and every DAO comes from that
 * same instance. The repository is built from the video and audio favourite DAOs plus the
 * preferences wrapper, while the two playlist DAOs are provided on their own.
 */
package com.android.ar.ruler.room

import android.content.Context

import androidx.room.Room

import com.android.ar.ruler.room.dao.AudioFavDao
import com.android.ar.ruler.room.dao.PlayListFilesDao
import com.android.ar.ruler.room.dao.PlayListFoldersDao
import com.android.ar.ruler.room.dao.VideoFavDao
import com.android.ar.ruler.room.repositories.MediaPlayerRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DBModule {

    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): MediaPlayerDatabase {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates every table, erasing all stored rows.
        return Room.databaseBuilder(
            context,
            MediaPlayerDatabase::class.java,
            "VideoPlayerDB"
        ).fallbackToDestructiveMigration().build()
    }

    @Singleton
    @Provides
    fun providePlaylistFilesDao(db: MediaPlayerDatabase): PlayListFilesDao {
        return db.playListFilesDao()
    }

    @Singleton
    @Provides
    fun providePlaylistFoldersDao(db: MediaPlayerDatabase): PlayListFoldersDao {
        return db.playListFoldersDao()
    }

    @Singleton
    @Provides
    fun provideFavoriteVideos(db: MediaPlayerDatabase): VideoFavDao {
        return db.videoFavDao()
    }

    @Singleton
    @Provides
    fun provideAudioFavDao(db: MediaPlayerDatabase): AudioFavDao {
        return db.audioFavDao()
    }

    @Singleton
    @Provides
    fun provideSharedPref(@ApplicationContext context: Context): SharedPreferenceClass =
        SharedPreferenceClass(context)

    @Singleton
    @Provides
    fun provideRepo(
        videoDao: VideoFavDao,
        audioFavDao: AudioFavDao,
        SP: SharedPreferenceClass,
    ): MediaPlayerRepository = MediaPlayerRepository(videoDao, audioFavDao, SP)
}
