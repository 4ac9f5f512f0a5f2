/*
 * Maps ModelPlayList objects to rows of table_play_list and back through a Room database. The
 * constructor builds one adapter per entity write and one reusable holder per fixed SQL statement.
 * Writes either go through an entity adapter, or acquire a shared statement, bind arguments in
 * placeholder order, run it between beginTransaction, setTransactionSuccessful and endTransaction,
 * and release it. Reads that return playlists build each ModelPlayList by looking up column
 * indices by name and passing ten values to its constructor in a fixed order. Observable reads
 * keep their bound query object for as long as they live, while one-shot reads release it as soon
 * as the cursor is closed.
 */
package com.android.ar.ruler.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.ar.ruler.room.models.ModelPlayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for table_play_list. Every suspend write runs as its own transaction on Room's
 * transaction dispatcher. Suspend reads return one snapshot, the LiveData reads and the Flow
 * re-query whenever the table changes. updatePlayListIconPath and updatePlayListAfterDeletion are
 * the only calls that block their caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayListFoldersDao_Impl implements PlayListFoldersDao {
  // The database that every statement, transaction and change tracker here goes through. All other
  // fields are built from it in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes all ten columns of one entity with INSERT OR REPLACE; insertPlayList is its only user.
  private final EntityInsertionAdapter<ModelPlayList> __insertionAdapterOfModelPlayList;

  // Deletes by the entity's id alone; only deleteSingle uses it.
  private final EntityDeletionOrUpdateAdapter<ModelPlayList> __deletionAdapterOfModelPlayList;

  // Rewrites every column of the row matching the entity's id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<ModelPlayList> __updateAdapterOfModelPlayList;

  // Each SharedSQLiteStatement field wraps one fixed SQL string. A method takes a compiled
  // statement with acquire, binds its arguments, and must hand it back with release, which every
  // caller here does in a finally block so that an exception during the write doesn't keep the
  // statement out of use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleWithDir;

  // Has no placeholders, so deleteAllPlayList binds nothing before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlayList;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastChangeAt;

  // Writes play_list_recent, the value that ModelPlayList receives as its open_at field when read
  // back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecentAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteAt;

  // Runs the same UPDATE as the icon-path statement further down. The suspend updatePlayListIconAt
  // uses this one, the blocking updatePlayListIconPath the other, so both paths can be used
  // without sharing a statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayListIconAt;

  // Sets play_list_size outright, where the next statement subtracts from it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayListFolderSize;

  // Three placeholders: the amount, the id, then the amount again for the guard that keeps the
  // size from going negative.
  private final SharedSQLiteStatement __preparedStmtOfDecreasePlayListFolderSize;

  // Adds to play_list_count, unlike the updateFilesCountAt statement, which replaces it.
  private final SharedSQLiteStatement __preparedStmtOfIncrementFilesCountAt;

  // Adds to play_list_duration, unlike the updateFilesDurationAt statement, which replaces it.
  private final SharedSQLiteStatement __preparedStmtOfIncrementFilesDurationAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFilesCountAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFilesDurationAt;

  // Sets play_list_name, the column that existsInRoom searches and that allPlayListList compares
  // against 'bookmarks'.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayListName;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayListIconPath;

  // Five placeholders, adjusting three columns of one row in a single statement so that the count,
  // the duration and the size change together or not at all.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayListAfterDeletion;

  // Only builds the adapters and statement holders from __db. No SQL runs until one of the methods
  // below is called.
  public PlayListFoldersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelPlayList = new EntityInsertionAdapter<ModelPlayList>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ModelPlayList entity) {
        // Positions 1 to 10 follow the column list in createQuery one for one.
        statement.bindLong(1, entity.getId());
        // A null name binds SQL NULL here instead of failing; whether the row is accepted is up to
        // the table definition. The icon path at position 9 is handled the same way.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Size, both timestamps, file count, recent time and duration go straight to bindLong with
        // no null check.
        statement.bindLong(3, entity.getFolderSize());
        statement.bindLong(4, entity.getAdded_at());
        statement.bindLong(5, entity.getList_update());
        statement.bindLong(6, entity.getTotal_files());
        statement.bindLong(7, entity.getOpen_at());
        statement.bindLong(8, entity.getPlaylist_duration());
        if (entity.getPlaylist_icon_path() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlaylist_icon_path());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. Readers treat any nonzero value as true.
        _tmp = entity.is_favorite() ? 1 : 0;
        statement.bindLong(10, _tmp);
      }

      @Override
      protected String createQuery() {
        // The id is a plain primary key chosen by the caller, so it is bound as given, 0 included.
        // OR REPLACE deletes a row with the same id and writes this one in its place. Deleting the
        // old row also deletes its files through ON DELETE CASCADE.
        return "INSERT OR REPLACE INTO `table_play_list` (`id`,`play_list_name`,`play_list_size`,`play_list_create`,`play_list_update`,`play_list_count`,`play_list_recent`,`play_list_duration`,`play_list_icon_path`,`play_list_favorite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Matches on id only; every other field of the entity passed in is ignored.
    this.__deletionAdapterOfModelPlayList = new EntityDeletionOrUpdateAdapter<ModelPlayList>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ModelPlayList entity) {
        // Only the key is bound; an id with no row deletes nothing.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `table_play_list` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfModelPlayList = new EntityDeletionOrUpdateAdapter<ModelPlayList>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ModelPlayList entity) {
        // Position 1 sets id to the same value that position 11 matches on, so update never
        // changes a row's key.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getFolderSize());
        statement.bindLong(4, entity.getAdded_at());
        statement.bindLong(5, entity.getList_update());
        statement.bindLong(6, entity.getTotal_files());
        statement.bindLong(7, entity.getOpen_at());
        statement.bindLong(8, entity.getPlaylist_duration());
        if (entity.getPlaylist_icon_path() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlaylist_icon_path());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. Readers treat any nonzero value as true.
        _tmp = entity.is_favorite() ? 1 : 0;
        statement.bindLong(10, _tmp);
        // Position 11 feeds the WHERE clause and gets the same id that position 1 writes.
        statement.bindLong(11, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR IGNORE skips a row whose change would break a constraint, without an exception.
        return "UPDATE OR IGNORE `table_play_list` SET `id` = ?,`play_list_name` = ?,`play_list_size` = ?,`play_list_create` = ?,`play_list_update` = ?,`play_list_count` = ?,`play_list_recent` = ?,`play_list_duration` = ?,`play_list_icon_path` = ?,`play_list_favorite` = ? WHERE `id` = ?";
      }
    };
    // Same DELETE as the deletion adapter, but bound from a bare Long, so the caller needs no
    // entity object to remove a playlist.
    this.__preparedStmtOfDeleteSingleWithDir = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_play_list WHERE id = ?";
        return _query;
      }
    };
    // No WHERE clause, so it removes every row of the table.
    this.__preparedStmtOfDeleteAllPlayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_play_list";
        return _query;
      }
    };
    // Except for the decrease statement, each statement from here through the name update takes
    // the new value or amount first and the id second, and the methods bind them in that order.
    this.__preparedStmtOfUpdateLastChangeAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_update = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecentAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_recent = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavoriteAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_favorite = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayListIconAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_icon_path = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayListFolderSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_size = ? WHERE id = ?";
        return _query;
      }
    };
    // Worked example: size 100 and amount 30 leaves 70. Size 20 and amount 30 fails the guard,
    // matches no row, and leaves 20 untouched. A negative amount such as -10 passes the guard for
    // any size of zero or more and raises the size by 10.
    this.__preparedStmtOfDecreasePlayListFolderSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_size = play_list_size - ? WHERE id = ? AND play_list_size >= ?";
        return _query;
      }
    };
    // Worked example: a count of 5 and an amount of 2 gives 7. A negative amount lowers the count
    // instead.
    this.__preparedStmtOfIncrementFilesCountAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_count = play_list_count + ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementFilesDurationAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_duration = play_list_duration + ? WHERE id = ?";
        return _query;
      }
    };
    // Replaces the count outright; the increment statement above adds to it instead, so calling
    // this after an increment discards what the increment added.
    this.__preparedStmtOfUpdateFilesCountAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilesDurationAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_duration = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayListName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list SET play_list_name = ? WHERE id = ?";
        return _query;
      }
    };
    // Same effect as the icon statement built earlier. The leading newline and indentation are
    // whitespace that SQLite ignores when parsing.
    this.__preparedStmtOfUpdatePlayListIconPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" + "    UPDATE table_play_list\n" + "    SET play_list_icon_path = ?\n" + "    WHERE id = ?\n";
        return _query;
      }
    };
    // Each CASE floors its column at zero instead of going negative. Worked example: count 3,
    // duration 120, size 500, removing a duration of 150 and a size of 200 gives count 2, duration
    // 0 because 120 > 150 is false, and size 300. An amount equal to the stored value also yields
    // 0, the same as subtracting it.
    this.__preparedStmtOfUpdatePlayListAfterDeletion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" + "    UPDATE table_play_list\n" + "    SET play_list_count = CASE WHEN play_list_count > 0 THEN play_list_count - 1 ELSE 0 END,\n" + "        play_list_duration = CASE WHEN play_list_duration > ? THEN play_list_duration - ? ELSE 0 END,\n" + "        play_list_size = CASE WHEN play_list_size > ? THEN play_list_size - ? ELSE 0 END\n" + "    WHERE id = ?\n";
        return _query;
      }
    };
  }

  // Adds one playlist, or replaces the playlist with the same id (see createQuery above).
  @Override
  public Object insertPlayList(final ModelPlayList modelPlayList,
      final Continuation<? super Unit> continuation) {
    // The Object return type is how a Kotlin suspend function looks from Java: the method hands
    // back either the result or a suspension marker, and the continuation receives the outcome
    // later. The true argument asks Room to run the callable as a write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran first. An exception from
        // insert skips that step, so the finally block rolls the insert back and the exception
        // travels on to the caller through the continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfModelPlayList.insert(modelPlayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites every column of the row with the entity's id. It is a no-op when that row is absent.
  @Override
  public Object update(final ModelPlayList modelPlayList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows changed, but the count is dropped here, so the caller
          // can't tell a matched row from a missing one.
          __updateAdapterOfModelPlayList.handle(modelPlayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose id equals the entity's, and its files through ON DELETE CASCADE.
  @Override
  public Object deleteSingle(final ModelPlayList modelPlayList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Also drops the row count from handle, so deleting a playlist that is not there
          // completes normally.
          __deletionAdapterOfModelPlayList.handle(modelPlayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A null playListId binds NULL, and id = NULL matches no row, so nothing is deleted. Rows of
  // table_play_list_files that point at a deleted playlist go with it through ON DELETE CASCADE.
  @Override
  public Object deleteSingleWithDir(final Long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleWithDir.acquire();
        // Binding happens before the transaction starts; it only fills the parameter and touches
        // no table.
        int _argIndex = 1;
        if (playListId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, playListId);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed. It is not used, so the
            // caller learns nothing about whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfDeleteSingleWithDir.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the table. Through ON DELETE CASCADE this also empties table_play_list_files.
  @Override
  public Object deleteAllPlayList(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing to bind: the statement runs as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlayList.acquire();
        try {
          __db.beginTransaction();
          try {
            // One statement removes every row; inside the transaction a failure leaves the table
            // as it was before the call.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfDeleteAllPlayList.release(_stmt);
        }
      }
    }, continuation);
  }

  // The columns of table_play_list are NOT NULL, so a null value (here and in the other nullable
  // setters below) fails the update with an exception, and the transaction is rolled back. An
  // unknown id updates nothing.
  @Override
  public Object updateLastChangeAt(final Long lastUpdate, final long playListId,
      final Continuation<? super Unit> continuation) {
    // Same acquire, bind, transaction, release sequence as the delete methods above, with two
    // arguments instead of one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastChangeAt.acquire();
        int _argIndex = 1;
        if (lastUpdate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, lastUpdate);
        }
        // Argument 1 is the new time and argument 2 the id. Swapping them would write the id into
        // play_list_update and match the row whose id equals the time.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfUpdateLastChangeAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes setRecent into play_list_recent of the row with this id, through the same sequence as
  // updateLastChangeAt.
  @Override
  public Object updateRecentAt(final Long setRecent, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecentAt.acquire();
        int _argIndex = 1;
        if (setRecent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, setRecent);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfUpdateRecentAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // true writes 1 and false writes 0; null fails on the NOT NULL column.
  @Override
  public Object updateFavoriteAt(final Boolean setFavorite, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavoriteAt.acquire();
        int _argIndex = 1;
        // Converts in two steps so a null Boolean is never unboxed, which would throw
        // NullPointerException before any SQL ran; null instead reaches the statement as SQL NULL.
        final Integer _tmp;
        if (setFavorite == null) {
          _tmp = null;
        } else {
          _tmp = setFavorite ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfUpdateFavoriteAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspend counterpart of updatePlayListIconPath: the same UPDATE, with the icon bound first and
  // the id second to match the placeholders, returning through the continuation instead of
  // blocking.
  @Override
  public Object updatePlayListIconAt(final String playListIcon, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayListIconAt.acquire();
        int _argIndex = 1;
        if (playListIcon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, playListIcon);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfUpdatePlayListIconAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces play_list_size with the given value. Both parameters are primitive longs, so there is
  // no null case to bind.
  @Override
  public Object updatePlayListFolderSize(final long playListFolderSze, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayListFolderSize.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, playListFolderSze);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfUpdatePlayListFolderSize.release(_stmt);
        }
      }
    }, continuation);
  }

  // playListFolderSze fills both the first and the third placeholder. A playlist smaller than the
  // amount is left as it is instead of going below zero.
  @Override
  public Object decreasePlayListFolderSize(final long playListFolderSze, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecreasePlayListFolderSize.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, playListFolderSze);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        // Placeholder 3 is the guard's amount and must equal placeholder 1, so that the row is
        // matched only when the subtraction it is about to do leaves zero or more.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, playListFolderSze);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfDecreasePlayListFolderSize.release(_stmt);
        }
      }
    }, continuation);
  }

  // Adds to the stored count. play_list_count + NULL is NULL, so a null filesCount fails as above.
  @Override
  public Object incrementFilesCountAt(final Long filesCount, final long playListId,
      final Continuation<? super Unit> continuation) {
    // Worked example: incrementFilesCountAt(3, 7) adds 3 to the count of playlist 7. Calling it
    // twice adds 6, since each call reads the value stored at the time it runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementFilesCountAt.acquire();
        int _argIndex = 1;
        if (filesCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, filesCount);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfIncrementFilesCountAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Adds filesDurations to play_list_duration of the row with this id, in whatever units the
  // column already holds. A negative value subtracts.
  @Override
  public Object incrementFilesDurationAt(final Long filesDurations, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementFilesDurationAt.acquire();
        int _argIndex = 1;
        if (filesDurations == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, filesDurations);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfIncrementFilesDurationAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces play_list_count outright, so it overrides anything earlier incrementFilesCountAt
  // calls added.
  @Override
  public Object updateFilesCountAt(final Long filesCount, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilesCountAt.acquire();
        int _argIndex = 1;
        if (filesCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, filesCount);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfUpdateFilesCountAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces play_list_duration outright; incrementFilesDurationAt adds to it instead.
  @Override
  public Object updateFilesDurationAt(final Long filesDurations, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilesDurationAt.acquire();
        int _argIndex = 1;
        if (filesDurations == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, filesDurations);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfUpdateFilesDurationAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Renames one playlist. Nothing here checks that the name is free; existsInRoom answers that
  // separately. Renaming a playlist to 'bookmarks' drops it from allPlayListList.
  @Override
  public Object updatePlayListName(final String playListName, final long playListId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayListName.acquire();
        int _argIndex = 1;
        if (playListName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, playListName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playListId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement on every exit.
          __preparedStmtOfUpdatePlayListName.release(_stmt);
        }
      }
    }, continuation);
  }

  // Not a suspend function, so it blocks the calling thread. The new path fills the first
  // placeholder and the id the second, the reverse of the parameter order.
  @Override
  public void updatePlayListIconPath(final long playListId, final String newIconPath) {
    // Throws IllegalStateException when called from inside a suspending Room transaction's
    // coroutine context, where blocking DAO calls are not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayListIconPath.acquire();
    int _argIndex = 1;
    if (newIconPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newIconPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playListId);
    try {
      // Same commit rule as the suspend writes: if executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back before the exception
      // leaves the method, and the outer finally still releases the statement.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePlayListIconPath.release(_stmt);
    }
  }

  // Blocks the calling thread. Takes one file off the count and its duration and size off the
  // totals, never going below 0. Each value is bound once per placeholder, in SQL order, so
  // videoDuration and videoSize are bound twice each and the id last.
  @Override
  public void updatePlayListAfterDeletion(final long playListId, final long videoDuration,
      final long videoSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayListAfterDeletion.acquire();
    // Worked example: updatePlayListAfterDeletion(4, 60, 1000) binds 60, 60, 1000, 1000, 4, so
    // playlist 4 loses one file, 60 from its duration and 1000 from its size, each floored at 0.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, videoDuration);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, videoDuration);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, videoSize);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, videoSize);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, playListId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePlayListAfterDeletion.release(_stmt);
    }
  }

  // Every playlist except the one named exactly 'bookmarks', in no fixed order. The list is
  // rebuilt on every change to table_play_list.
  @Override
  public LiveData<List<ModelPlayList>> allPlayListList() {
    // NOT IN against the ids of rows named 'bookmarks' keeps rows whose name is NULL, since NULL =
    // 'bookmarks' is never true and so their ids never enter the subquery. Several rows named
    // 'bookmarks' are all left out.
    final String _sql = "SELECT * FROM table_play_list WHERE id NOT IN (select id from table_play_list WHERE play_list_name = 'bookmarks')";
    // RoomSQLiteQuery.acquire takes a query object from Room's pool sized for zero arguments. It
    // stays bound to this LiveData for the LiveData's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call after writes to table_play_list, doing the work while the LiveData has
    // active observers. The false argument says the read need not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list"}, false, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        // Runs with no cancellation signal and without copying the cursor, so rows are read
        // straight from the database cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run, so column order in the table doesn't
          // matter, but a missing or renamed column throws IllegalArgumentException here instead
          // of reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          // Sized to the row count. An empty result yields an empty list, not null.
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // play_list_name and play_list_icon_path are the only columns read with an isNull
            // check; the other eight are read straight as numbers.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            // Argument order must match ModelPlayList's constructor: id, name, size, created,
            // updated, count, recent, duration, icon path, favorite. Swapping two of the long
            // arguments would still compile and silently put values in the wrong fields.
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run. The statement is not released here because the
          // next run needs it.
          _cursor.close();
        }
      }

      // The LiveData re-runs this bound query on every change, so the statement goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Playlists whose favorite flag equals isFave, most recently updated first.
  @Override
  public LiveData<List<ModelPlayList>> allFavePlayList(final boolean isFave) {
    // The argument is bound once, when the LiveData is created, so one LiveData always filters on
    // the same isFave. Asking for the other value needs a second call and a second LiveData.
    final String _sql = "SELECT * FROM table_play_list WHERE play_list_favorite = ? ORDER BY play_list_update DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false 0, so only rows holding exactly that value match, while the reader
    // below turns any nonzero value into true.
    _tmp = isFave ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list"}, false, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp_1 != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData re-runs this bound query on every change, so the statement goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The six sorted lists below differ only in their ORDER BY.
  @Override
  public LiveData<List<ModelPlayList>> getAllPlaylistsDateAsc() {
    // Oldest update first. Rows with the same play_list_update come back in no fixed order.
    final String _sql = "select * from table_play_list ORDER BY play_list_update ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list"}, false, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData re-runs this bound query on every change, so the statement goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ModelPlayList>> getAllPlaylistsDateDesc() {
    // Newest update first, the order allFavePlayList also uses, but with no favorite filter and
    // with any 'bookmarks' row included.
    final String _sql = "select * from table_play_list ORDER BY play_list_update DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list"}, false, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData re-runs this bound query on every change, so the statement goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ModelPlayList>> getAllPlaylistsFoldersDec() {
    // Descending by name. SQLite puts NULL names last in a descending sort.
    final String _sql = "select * from table_play_list ORDER BY play_list_name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list"}, false, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData re-runs this bound query on every change, so the statement goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ModelPlayList>> getAllPlaylistsFoldersASC() {
    // Ascending by name. SQLite puts NULL names first in an ascending sort, the mirror of
    // getAllPlaylistsFoldersDec.
    final String _sql = "select * from table_play_list ORDER BY play_list_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list"}, false, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData re-runs this bound query on every change, so the statement goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ModelPlayList>> getAllPlaylistsSizeAsc() {
    // Smallest play_list_size first, the column that updatePlayListFolderSize,
    // decreasePlayListFolderSize and updatePlayListAfterDeletion change.
    final String _sql = "select * from table_play_list ORDER BY play_list_size ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list"}, false, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData re-runs this bound query on every change, so the statement goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ModelPlayList>> getAllPlaylistsSizeDesc() {
    // Largest play_list_size first. Equal sizes come back in no fixed order.
    final String _sql = "select * from table_play_list ORDER BY play_list_size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list"}, false, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData re-runs this bound query on every change, so the statement goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the whole table, in no fixed order, once on collection and again after every change to
  // table_play_list.
  @Override
  public Flow<List<ModelPlayList>> allPlayListFlow() {
    // Unlike allPlayListList, this query has no WHERE, so any 'bookmarks' row is included.
    final String _sql = "SELECT * FROM table_play_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow reruns the callable after each change to the listed table for as long as a
    // collector is active. The false argument means no transaction around the read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"table_play_list"}, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow re-runs the same query on every change, so the statement is released only when
      // this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // null when no playlist has this id.
  @Override
  public Object selectModel(final long playListId,
      final Continuation<? super ModelPlayList> continuation) {
    // One-shot read: the statement is acquired for this call and released in the finally below,
    // unlike the observable reads, which keep theirs.
    final String _sql = "select * from table_play_list WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playListId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ModelPlayList>() {
      @Override
      public ModelPlayList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final ModelPlayList _result;
          // Only the first row of the cursor is mapped; any further rows are not read.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _result = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
          } else {
            // An empty cursor means no row has this id, and null is returned instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, giving the pooled query object back for
          // reuse.
          _statement.release();
        }
      }
    }, continuation);
  }

  // true when some playlist has exactly this name. A null name binds NULL and matches no row.
  @Override
  public Object existsInRoom(final String playListName,
      final Continuation<? super Boolean> continuation) {
    // SELECT EXISTS returns one row holding 0 or 1, so the result comes back as true or false.
    // LIMIT 1 stops the inner scan at the first match.
    final String _sql = "select exists (select 1 from table_play_list where play_list_name = ? limit 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playListName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playListName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The query answers whether the table holds no row: true when it is empty, false when it has a
  // playlist.
  @Override
  public Object isPlayListFoldersEmpty(final Continuation<? super Boolean> continuation) {
    // Worked example: an empty table makes EXISTS 0 and NOT EXISTS 1, which reads back as true.
    // One playlist gives 0, which reads back as false.
    final String _sql = "SELECT NOT EXISTS(SELECT 1 FROM table_play_list LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Playlists whose play_list_update falls in the inclusive range from..to, in no fixed order.
  // An empty range gives an empty list, never null.
  @Override
  public Object findDateFromTo(final long from, final long to,
      final Continuation<? super List<ModelPlayList>> continuation) {
    // BETWEEN includes both ends: from 100 to 200 matches 100, 150 and 200. With from greater than
    // to, say 200 to 100, nothing matches.
    final String _sql = "SELECT * FROM table_play_list WHERE play_list_update between ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          // Built by the same column mapping as the observable reads. Each call returns a new list
          // that later writes don't change.
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in the same finally as the cursor close, since this statement serves one call
          // only.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same inclusive range query on play_list_update as findDateFromTo.
  @Override
  public Object findUpdatedFromTo(final long from, final long to,
      final Continuation<? super List<ModelPlayList>> continuation) {
    // Uses the same SQL and bindings as findDateFromTo, so two calls with the same range return
    // lists of the same content.
    final String _sql = "SELECT * FROM table_play_list WHERE play_list_update between ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModelPlayList>>() {
      @Override
      public List<ModelPlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfFolderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_size");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_create");
          final int _cursorIndexOfListUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_update");
          final int _cursorIndexOfTotalFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_count");
          final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_recent");
          final int _cursorIndexOfPlaylistDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_duration");
          final int _cursorIndexOfPlaylistIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_icon_path");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_favorite");
          final List<ModelPlayList> _result = new ArrayList<ModelPlayList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpFolderSize;
            _tmpFolderSize = _cursor.getLong(_cursorIndexOfFolderSize);
            final long _tmpAdded_at;
            _tmpAdded_at = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpList_update;
            _tmpList_update = _cursor.getLong(_cursorIndexOfListUpdate);
            final long _tmpTotal_files;
            _tmpTotal_files = _cursor.getLong(_cursorIndexOfTotalFiles);
            final long _tmpOpen_at;
            _tmpOpen_at = _cursor.getLong(_cursorIndexOfOpenAt);
            final long _tmpPlaylist_duration;
            _tmpPlaylist_duration = _cursor.getLong(_cursorIndexOfPlaylistDuration);
            final String _tmpPlaylist_icon_path;
            if (_cursor.isNull(_cursorIndexOfPlaylistIconPath)) {
              _tmpPlaylist_icon_path = null;
            } else {
              _tmpPlaylist_icon_path = _cursor.getString(_cursorIndexOfPlaylistIconPath);
            }
            final boolean _tmpIs_favorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIs_favorite = _tmp != 0;
            _item = new ModelPlayList(_tmpId,_tmpName,_tmpFolderSize,_tmpAdded_at,_tmpList_update,_tmpTotal_files,_tmpOpen_at,_tmpPlaylist_duration,_tmpPlaylist_icon_path,_tmpIs_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed. Every column maps directly to a long, a String or a boolean
  // stored as 0 or 1.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so adding to it throws
    // UnsupportedOperationException.
    return Collections.emptyList();
  }
}
