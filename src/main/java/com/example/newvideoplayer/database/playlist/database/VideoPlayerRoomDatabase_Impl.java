/*
 * Supplies the concrete database. e() checks that the config carries a context, then builds a b_2
 * from that context, the config's c value and an n0_2 callback, passes it to g() on config.a and
 * returns the result. d() names the four tables and passes empty shadow-table and view maps, h()
 * maps each DAO type to an empty list, and g() and f() return an empty set and an empty list. Each
 * DAO accessor builds its object on its first call and caches it, so repeated calls on one
 * database return the same instance.
 */
package com.example.newvideoplayer.database.playlist.database;

import android.content.Context;

import c2.b_2;
import c2.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.PlayListDao;
import dao.PlayListFilesDaoImpl;
import dao.PlaylistModel;
import dao.PlaylistViewModel;
import dao.RecentPlayDao;

import y1.j_2;
import y1.n0_2;
import y1.u_2;

import z1.a_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPlayerRoomDatabase_Impl extends VideoPlayerRoomDatabase {
  public static final int DEFAULT_ID;

  public volatile PlayListDao playListDaoImpl;

  public volatile PlayListFilesDaoImpl playListFilesDaoImpl;

  // Declared as RecentPlayDao but returned by privateFolderDao() as PlaylistViewModel; one class
  // serves both recent-play and private-folder access, and the second constructor argument tells
  // the two apart.
  public volatile RecentPlayDao privateFolderDaoImpl;

  public volatile RecentPlayDao recentPlayDaoImpl;

  static {
    DEFAULT_ID = 0;
  }

  @Override
  public final d_2 e(j_2 config) {
    final n0_2 _openCallback = new n0_2(config, new n2.j_2(VideoPlayerRoomDatabase_Impl.this, 1, 1), "045e3905e54b759d73fe9dc404245c9c", "37126ff2beeb80e2502dff59f950b092");
    final Context _context = config.b;
    // Failing here keeps a null context from reaching the b_2 constructor.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b_2 _sqliteConfig = new b_2(_context, config.c, _openCallback, false);
    return config.a.g(_sqliteConfig);
  }

  @Override
  public final u_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new u_2(this, _shadowTablesMap, _viewTables, "table_play_list","table_play_list_files","table_recent_play_videos","table_private_folder_videos");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaylistModel.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaylistViewModel.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentPlayDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set g() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f() {
    return Arrays.asList(new a_2[0]);
  }

  // Double-checked locking: the unlocked read serves the usual case, and the second check inside
  // synchronized(this) stops two threads from both constructing. The volatile field makes the
  // stored object fully visible to threads that skip the lock. The other three accessors follow
  // the same pattern.
  @Override
  public final PlayListDao playListDao() {
    if (playListDaoImpl != null) {
      return playListDaoImpl;
    } else {
      synchronized(this) {
        if(playListDaoImpl == null) {
          playListDaoImpl = new PlayListDao(this);
        }
        return playListDaoImpl;
      }
    }
  }

  @Override
  public final PlaylistModel playListFilesDao() {
    if (playListFilesDaoImpl != null) {
      return playListFilesDaoImpl;
    } else {
      synchronized(this) {
        if(playListFilesDaoImpl == null) {
          playListFilesDaoImpl = new PlayListFilesDaoImpl(this);
        }
        return playListFilesDaoImpl;
      }
    }
  }

  @Override
  public final RecentPlayDao recentPlayDao() {
    if (recentPlayDaoImpl != null) {
      return recentPlayDaoImpl;
    } else {
      synchronized(this) {
        if(recentPlayDaoImpl == null) {
          recentPlayDaoImpl = new RecentPlayDao(this, 0);
        }
        return recentPlayDaoImpl;
      }
    }
  }

  @Override
  public final PlaylistViewModel privateFolderDao() {
    if (privateFolderDaoImpl != null) {
      return privateFolderDaoImpl;
    } else {
      synchronized(this) {
        if(privateFolderDaoImpl == null) {
          // Uses the same class as recentPlayDao() but passes 1 instead of 0 and keeps the result
          // in its own field, so the two accessors never share an object.
          privateFolderDaoImpl = new RecentPlayDao(this, 1);
        }
        return privateFolderDaoImpl;
      }
    }
  }
}
