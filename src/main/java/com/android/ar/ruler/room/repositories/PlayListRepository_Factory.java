/*
 * Supplies PlayListRepository instances to Dagger from a single PlayListFoldersDao provider. get()
 * reads the provider and hands the result to newInstance, which calls the repository constructor.
 */
package com.android.ar.ruler.room.repositories;

import com.android.ar.ruler.room.dao.PlayListFoldersDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListRepository_Factory implements Factory<PlayListRepository> {
  private final Provider<PlayListFoldersDao> playListFoldersProvider;

  public PlayListRepository_Factory(Provider<PlayListFoldersDao> playListFoldersProvider) {
    this.playListFoldersProvider = playListFoldersProvider;
  }

  @Override
  public PlayListRepository get() {
    // Nothing is cached here, so every call builds a new repository around whatever DAO the
    // provider returns.
    return newInstance(playListFoldersProvider.get());
  }

  public static PlayListRepository_Factory create(
      Provider<PlayListFoldersDao> playListFoldersProvider) {
    return new PlayListRepository_Factory(playListFoldersProvider);
  }

  public static PlayListRepository newInstance(PlayListFoldersDao playListFolders) {
    return new PlayListRepository(playListFolders);
  }
}
