/*
 * Declares the abstract database type that VideoPlayerRoomDatabase_Impl completes: four abstract
 * accessors return the DAO objects, INSTANCE is a shared volatile slot that this class never
 * assigns, and MIGRATION_VERSION is a fixed static constant.
 */
package com.example.newvideoplayer.database.playlist.database;

import androidx.work.t_2;

import dao.PlayListDao;
import dao.PlaylistModel;
import dao.PlaylistViewModel;
import dao.RecentPlayDao;

import y1.k0_2;

public abstract class VideoPlayerRoomDatabase extends k0_2 {

    public abstract PlayListDao playListDao();

    public abstract PlaylistModel playListFilesDao();

    public abstract RecentPlayDao recentPlayDao();

    public abstract PlaylistViewModel privateFolderDao();

    public static volatile VideoPlayerRoomDatabase INSTANCE;
    public static final t_2 MIGRATION_VERSION = new t_2(26, 0);


}
