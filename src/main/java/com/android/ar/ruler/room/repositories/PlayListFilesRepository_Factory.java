/*
 * Builds PlayListFilesRepository objects for Dagger from two providers, one for PlayListFilesDao
 * and one for PlayListFoldersDao. Each get() takes one value from each provider and passes both to
 * newInstance, which calls the repository constructor.
 */
package com.android.ar.ruler.room.repositories;

import com.android.ar.ruler.room.dao.PlayListFilesDao;
import com.android.ar.ruler.room.dao.PlayListFoldersDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListFilesRepository_Factory implements Factory<PlayListFilesRepository> {
  private final Provider<PlayListFilesDao> playListFileDaoProvider;

  private final Provider<PlayListFoldersDao> playListDaoProvider;

  public PlayListFilesRepository_Factory(Provider<PlayListFilesDao> playListFileDaoProvider,
      Provider<PlayListFoldersDao> playListDaoProvider) {
    this.playListFileDaoProvider = playListFileDaoProvider;
    this.playListDaoProvider = playListDaoProvider;
  }

  @Override
  public PlayListFilesRepository get() {
    // Both providers are asked again on every call, so whether the DAOs are shared or fresh
    // depends on how those providers are scoped. The file DAO is always the first constructor
    // argument.
    return newInstance(playListFileDaoProvider.get(), playListDaoProvider.get());
  }

  public static PlayListFilesRepository_Factory create(
      Provider<PlayListFilesDao> playListFileDaoProvider,
      Provider<PlayListFoldersDao> playListDaoProvider) {
    return new PlayListFilesRepository_Factory(playListFileDaoProvider, playListDaoProvider);
  }

  public static PlayListFilesRepository newInstance(PlayListFilesDao playListFileDao,
      PlayListFoldersDao playListDao) {
    return new PlayListFilesRepository(playListFileDao, playListDao);
  }
}
