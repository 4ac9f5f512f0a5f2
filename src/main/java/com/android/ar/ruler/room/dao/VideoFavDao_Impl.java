/*
 * Stores favourite video entries in the Room table VideoFav and reads them back, implementing
 * VideoFavDao on top of a single RoomDatabase. Writes take one of two paths: inserts go through an
 * insertion adapter that binds the entity's eight fields, while deletes and renames bind a title
 * into a reusable shared statement. Each write runs inside a database transaction that is opened
 * and closed on the calling thread. Delete, rename and the existence check find rows by titleMedia
 * text, not by id. The list getters return LiveData whose query re-runs whenever the invalidation
 * tracker reports a change to VideoFav; they differ only in the ORDER BY clause.
 */
package com.android.ar.ruler.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.ar.ruler.room.models.VideosModelClassEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so the one database and its three
 * statement holders are shared by all calls on an instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoFavDao_Impl implements VideoFavDao {
  // The database every statement and query runs against; it also owns the transactions and the
  // invalidation tracker that drives the LiveData getters.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement together with the code that copies an entity's fields
  // into its eight placeholders.
  private final EntityInsertionAdapter<VideosModelClassEntity> __insertionAdapterOfVideosModelClassEntity;

  // Reusable DELETE statement keyed on the title; each use must acquire it and then release it
  // once the statement has run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoFromPlaylist;

  // Reusable UPDATE statement that renames by title; it follows the same acquire and release
  // pairing as the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfRenameVideoFavItem;

  // Builds the three statement holders around the given database. Each holder supplies its SQL
  // text through createQuery, and the database is only touched when a statement is acquired or
  // run.
  public VideoFavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideosModelClassEntity = new EntityInsertionAdapter<VideosModelClassEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id, so an entity whose id is 0 is written
        // with no key and the database fills one in. Any other id is written as given. Under OR
        // REPLACE, a row that clashes with an existing key replaces it instead of failing.
        return "INSERT OR REPLACE INTO `VideoFav` (`id`,`titleMedia`,`uriMedia`,`durationMedia`,`sizeMedia`,`dataMedia`,`qualityMedia`,`resolutionMedia`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VideosModelClassEntity value) {
        // Placeholder positions 1 to 8 must follow the column order in the INSERT text, so
        // reordering either side silently swaps stored values. The int id is widened to long for
        // binding.
        stmt.bindLong(1, value.getId());
        // Android's statement API rejects a null passed to bindString, so each nullable string
        // field is checked first and bound as SQL NULL when absent.
        if (value.getMediaTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaTitle());
        }
        if (value.getMediaUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaUri());
        }
        if (value.getMediaDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediaDuration());
        }
        if (value.getMediaSize() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaSize());
        }
        if (value.getMediaDate() == null) {
          stmt.bindNull(6);
        } else {
          // The entity's media date is stored in the column named dataMedia, which the date-sorted
          // getters order by.
          stmt.bindString(6, value.getMediaDate());
        }
        if (value.getMediaQuality() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediaQuality());
        }
        if (value.getMediaResolution() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMediaResolution());
        }
      }
    };
    // Deletes every row whose title matches, not just one. Titles are not the key, so duplicate
    // titles are all removed together.
    this.__preparedStmtOfDeleteVideoFromPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VideoFav WHERE titleMedia =?";
        return _query;
      }
    };
    // Placeholder 1 is the new title in SET and placeholder 2 is the old title in WHERE. Every row
    // carrying the old title is renamed.
    this.__preparedStmtOfRenameVideoFavItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoFav SET titleMedia = ? WHERE titleMedia = ?";
        return _query;
      }
    };
  }

  // Inserts one entity, or replaces the row with the same key, as a single committed transaction.
  @Override
  public void insertVideoIntoFav(final VideosModelClassEntity playlist) {
    // Room throws here if a suspending transaction of this database holds the current thread,
    // which prevents a blocking write from deadlocking against it.
    __db.assertNotSuspendingTransaction();
    // Runs the insert inside its own transaction. An exception from insert skips
    // setTransactionSuccessful, so endTransaction rolls the change back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideosModelClassEntity.insert(playlist);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction has to run on every path, or the database would stay locked in an open
      // transaction.
      __db.endTransaction();
    }
  }

  // Removes favourites by title; the number of rows deleted is not reported to the caller.
  @Override
  public void deleteVideoFromPlaylist(final String mediaTitle) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free and a fresh one otherwise.
    // The release in the outer finally returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoFromPlaylist.acquire();
    // The delete SQL has a single placeholder, so the title always goes to index 1.
    int _argIndex = 1;
    // A null title is bound as NULL. Because titleMedia = NULL is never true in SQL, such a call
    // deletes nothing.
    if (mediaTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaTitle);
    }
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned here is discarded; zero matches is not treated as an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released outside the transaction's finally, so it goes back to the holder
      // even when beginTransaction or the delete throws.
      __preparedStmtOfDeleteVideoFromPlaylist.release(_stmt);
    }
  }

  // Renames every favourite whose title equals oldTitle. For example, oldTitle "a" and newTitle
  // "b" runs UPDATE VideoFav SET titleMedia = 'b' WHERE titleMedia = 'a'.
  @Override
  public void renameVideoFavItem(final String oldTitle, final String newTitle) {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release discipline as the delete method, here using the rename statement
    // holder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameVideoFavItem.acquire();
    int _argIndex = 1;
    // The new title fills placeholder 1, the SET value, even though it is the second method
    // argument. A null newTitle sets matching titles to NULL.
    if (newTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newTitle);
    }
    // The old title fills placeholder 2, in the WHERE clause. A null oldTitle matches no row, so
    // the update changes nothing.
    _argIndex = 2;
    if (oldTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldTitle);
    }
    try {
      __db.beginTransaction();
      try {
        // The update runs inside its own transaction, so any failure leaves every title unchanged.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally lets later renames reuse the compiled statement even after
      // a failure.
      __preparedStmtOfRenameVideoFavItem.release(_stmt);
    }
  }

  // Returns all favourites ordered by title ascending. The query text is identical to
  // getAlFavVideosSortedByNameASC, so both produce the same list.
  @Override
  public LiveData<List<VideosModelClassEntity>> getAllFavVideos() {
    final String _sql = "SELECT * FROM VideoFav ORDER BY titleMedia ASC";
    // The query has no placeholders, hence zero arguments. The acquired statement outlives this
    // method and is used again on every refresh of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the VideoFav table. The false flag runs the callable outside a
    // transaction, and the callable runs again each time the table is invalidated while the
    // LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VideoFav"}, false, new Callable<List<VideosModelClassEntity>>() {
      @Override
      public List<VideosModelClassEntity> call() throws Exception {
        // A new cursor is opened on each refresh. The false argument skips copying the cursor into
        // memory, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per refresh. A missing column throws
          // rather than returning -1, so a schema mismatch fails loudly instead of reading the
          // wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionMedia");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          final List<VideosModelClassEntity> _result = new ArrayList<VideosModelClassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideosModelClassEntity _item;
            final int _tmpId;
            // The id column is read as a plain int with no NULL check. Every other column is read
            // as a nullable String.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            // isNull is checked first so that a stored NULL reaches the entity as a Java null and
            // not as whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getString(_cursorIndexOfMediaDuration);
            }
            final String _tmpMediaSize;
            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
              _tmpMediaSize = null;
            } else {
              _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
            }
            final String _tmpMediaDate;
            if (_cursor.isNull(_cursorIndexOfMediaDate)) {
              _tmpMediaDate = null;
            } else {
              _tmpMediaDate = _cursor.getString(_cursorIndexOfMediaDate);
            }
            final String _tmpMediaQuality;
            if (_cursor.isNull(_cursorIndexOfMediaQuality)) {
              _tmpMediaQuality = null;
            } else {
              _tmpMediaQuality = _cursor.getString(_cursorIndexOfMediaQuality);
            }
            final String _tmpMediaResolution;
            if (_cursor.isNull(_cursorIndexOfMediaResolution)) {
              _tmpMediaResolution = null;
            } else {
              _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
            }
            // Arguments go in constructor order: id, title, uri, duration, size, date, quality,
            // resolution. Changing the entity constructor's parameter order would misplace fields
            // without a compile error, since six of the seven values are Strings.
            _item = new VideosModelClassEntity(_tmpId,_tmpMediaTitle,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality,_tmpMediaResolution);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays acquired because the next
          // invalidation reuses it.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, which ties its
      // lifetime to the LiveData holding it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns all favourites ordered by title descending, with the same SQL as
  // getAlFavVideosSortedByNameDESC; the rows are mapped exactly as in getAllFavVideos.
  @Override
  public LiveData<List<VideosModelClassEntity>> getAllFavVideosByDes() {
    final String _sql = "SELECT * FROM VideoFav ORDER BY titleMedia DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries whenever VideoFav is invalidated, so any insert, delete or rename through this
    // DAO pushes a fresh descending list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VideoFav"}, false, new Callable<List<VideosModelClassEntity>>() {
      @Override
      public List<VideosModelClassEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionMedia");
          final List<VideosModelClassEntity> _result = new ArrayList<VideosModelClassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideosModelClassEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getString(_cursorIndexOfMediaDuration);
            }
            final String _tmpMediaSize;
            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
              _tmpMediaSize = null;
            } else {
              _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
            }
            final String _tmpMediaDate;
            if (_cursor.isNull(_cursorIndexOfMediaDate)) {
              _tmpMediaDate = null;
            } else {
              _tmpMediaDate = _cursor.getString(_cursorIndexOfMediaDate);
            }
            final String _tmpMediaQuality;
            if (_cursor.isNull(_cursorIndexOfMediaQuality)) {
              _tmpMediaQuality = null;
            } else {
              _tmpMediaQuality = _cursor.getString(_cursorIndexOfMediaQuality);
            }
            final String _tmpMediaResolution;
            if (_cursor.isNull(_cursorIndexOfMediaResolution)) {
              _tmpMediaResolution = null;
            } else {
              _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
            }
            _item = new VideosModelClassEntity(_tmpId,_tmpMediaTitle,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality,_tmpMediaResolution);
            _result.add(_item);
          }
          // Each refresh returns a new list object rather than mutating the previous one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other getters, the shared statement is returned to Room's pool only at
      // finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Answers, synchronously on the calling thread, whether any favourite has exactly this title.
  // The comparison uses SQL =, so it is an exact match on the stored text.
  @Override
  public boolean checkPlaylist(final String mediaTitle) {
    // EXISTS always yields one row holding 0 or 1, so the match count never matters. Two rows with
    // the same title still give 1.
    final String _sql = "SELECT EXISTS (SELECT titleMedia FROM VideoFav WHERE titleMedia =?)";
    // One argument slot is reserved for the single title placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and since = NULL never matches, a null title always answers false.
    if (mediaTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaTitle);
    }
    // The check happens after binding, but before any database access, so a blocking read never
    // runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // moveToFirst failing should not happen with EXISTS; the method falls back to false in that
      // case rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any non-zero value counts as true; for example, a result of 1 returns true and 0 returns
        // false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen in finally, so a failed
      // read still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list ordered by title ascending, identical in SQL and mapping to getAllFavVideos,
  // so either method can serve an A to Z view.
  @Override
  public LiveData<List<VideosModelClassEntity>> getAlFavVideosSortedByNameASC() {
    final String _sql = "SELECT * FROM VideoFav ORDER BY titleMedia ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other getters, this one only refreshes while the returned LiveData has active
    // observers and the table has changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VideoFav"}, false, new Callable<List<VideosModelClassEntity>>() {
      @Override
      public List<VideosModelClassEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionMedia");
          final List<VideosModelClassEntity> _result = new ArrayList<VideosModelClassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideosModelClassEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getString(_cursorIndexOfMediaDuration);
            }
            final String _tmpMediaSize;
            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
              _tmpMediaSize = null;
            } else {
              _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
            }
            final String _tmpMediaDate;
            if (_cursor.isNull(_cursorIndexOfMediaDate)) {
              _tmpMediaDate = null;
            } else {
              _tmpMediaDate = _cursor.getString(_cursorIndexOfMediaDate);
            }
            final String _tmpMediaQuality;
            if (_cursor.isNull(_cursorIndexOfMediaQuality)) {
              _tmpMediaQuality = null;
            } else {
              _tmpMediaQuality = _cursor.getString(_cursorIndexOfMediaQuality);
            }
            final String _tmpMediaResolution;
            if (_cursor.isNull(_cursorIndexOfMediaResolution)) {
              _tmpMediaResolution = null;
            } else {
              _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
            }
            _item = new VideosModelClassEntity(_tmpId,_tmpMediaTitle,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality,_tmpMediaResolution);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list ordered by the dataMedia column, which holds the entity's media date,
  // ascending. Rows compare by the stored value, so the order follows however the date string was
  // written at insert time.
  @Override
  public LiveData<List<VideosModelClassEntity>> getAlFavVideosSortedByDateASC() {
    final String _sql = "SELECT * FROM VideoFav ORDER BY dataMedia ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracks VideoFav, so inserting a favourite with a new date re-sorts the list for observers
    // automatically.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VideoFav"}, false, new Callable<List<VideosModelClassEntity>>() {
      @Override
      public List<VideosModelClassEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionMedia");
          final List<VideosModelClassEntity> _result = new ArrayList<VideosModelClassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideosModelClassEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getString(_cursorIndexOfMediaDuration);
            }
            final String _tmpMediaSize;
            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
              _tmpMediaSize = null;
            } else {
              _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
            }
            final String _tmpMediaDate;
            if (_cursor.isNull(_cursorIndexOfMediaDate)) {
              _tmpMediaDate = null;
            } else {
              _tmpMediaDate = _cursor.getString(_cursorIndexOfMediaDate);
            }
            final String _tmpMediaQuality;
            if (_cursor.isNull(_cursorIndexOfMediaQuality)) {
              _tmpMediaQuality = null;
            } else {
              _tmpMediaQuality = _cursor.getString(_cursorIndexOfMediaQuality);
            }
            final String _tmpMediaResolution;
            if (_cursor.isNull(_cursorIndexOfMediaResolution)) {
              _tmpMediaResolution = null;
            } else {
              _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
            }
            _item = new VideosModelClassEntity(_tmpId,_tmpMediaTitle,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality,_tmpMediaResolution);
            _result.add(_item);
          }
          // An empty table produces an empty list, which observers receive as a normal value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here rather than after each call keeps the one compiled query alive across
      // refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list ordered by the sizeMedia column, ascending. Values are compared as SQLite
  // stores them; insertion binds them through bindString.
  @Override
  public LiveData<List<VideosModelClassEntity>> getAlFavVideosSortedBySizeASC() {
    final String _sql = "SELECT * FROM VideoFav ORDER BY sizeMedia ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only VideoFav, so changes to other tables never trigger a re-query here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VideoFav"}, false, new Callable<List<VideosModelClassEntity>>() {
      @Override
      public List<VideosModelClassEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionMedia");
          final List<VideosModelClassEntity> _result = new ArrayList<VideosModelClassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideosModelClassEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getString(_cursorIndexOfMediaDuration);
            }
            final String _tmpMediaSize;
            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
              _tmpMediaSize = null;
            } else {
              _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
            }
            final String _tmpMediaDate;
            if (_cursor.isNull(_cursorIndexOfMediaDate)) {
              _tmpMediaDate = null;
            } else {
              _tmpMediaDate = _cursor.getString(_cursorIndexOfMediaDate);
            }
            final String _tmpMediaQuality;
            if (_cursor.isNull(_cursorIndexOfMediaQuality)) {
              _tmpMediaQuality = null;
            } else {
              _tmpMediaQuality = _cursor.getString(_cursorIndexOfMediaQuality);
            }
            final String _tmpMediaResolution;
            if (_cursor.isNull(_cursorIndexOfMediaResolution)) {
              _tmpMediaResolution = null;
            } else {
              _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
            }
            _item = new VideosModelClassEntity(_tmpId,_tmpMediaTitle,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality,_tmpMediaResolution);
            _result.add(_item);
          }
          // The list holds every row in query order; no filtering happens during mapping.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement acquired in the enclosing method is given back only once this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list ordered by title descending, with the same SQL as getAllFavVideosByDes, so the
  // two methods return identical data.
  @Override
  public LiveData<List<VideosModelClassEntity>> getAlFavVideosSortedByNameDESC() {
    final String _sql = "SELECT * FROM VideoFav ORDER BY titleMedia DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refreshes on any change to VideoFav, including renames, which can move a row to a new
    // position in the descending order.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VideoFav"}, false, new Callable<List<VideosModelClassEntity>>() {
      @Override
      public List<VideosModelClassEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionMedia");
          final List<VideosModelClassEntity> _result = new ArrayList<VideosModelClassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideosModelClassEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getString(_cursorIndexOfMediaDuration);
            }
            final String _tmpMediaSize;
            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
              _tmpMediaSize = null;
            } else {
              _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
            }
            final String _tmpMediaDate;
            if (_cursor.isNull(_cursorIndexOfMediaDate)) {
              _tmpMediaDate = null;
            } else {
              _tmpMediaDate = _cursor.getString(_cursorIndexOfMediaDate);
            }
            final String _tmpMediaQuality;
            if (_cursor.isNull(_cursorIndexOfMediaQuality)) {
              _tmpMediaQuality = null;
            } else {
              _tmpMediaQuality = _cursor.getString(_cursorIndexOfMediaQuality);
            }
            final String _tmpMediaResolution;
            if (_cursor.isNull(_cursorIndexOfMediaResolution)) {
              _tmpMediaResolution = null;
            } else {
              _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
            }
            _item = new VideosModelClassEntity(_tmpId,_tmpMediaTitle,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality,_tmpMediaResolution);
            _result.add(_item);
          }
          // Rows with a NULL title still appear; their position depends on how SQLite orders NULL
          // under DESC.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement lifetime is bound to this callable, matching every other LiveData getter in this
      // class.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list ordered by dataMedia descending, the reverse of getAlFavVideosSortedByDateASC
  // over the same column.
  @Override
  public LiveData<List<VideosModelClassEntity>> getAlFavVideosSortedByDateDESC() {
    final String _sql = "SELECT * FROM VideoFav ORDER BY dataMedia DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries on each VideoFav invalidation, so a delete removes the row from the date-sorted
    // view without any extra call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VideoFav"}, false, new Callable<List<VideosModelClassEntity>>() {
      @Override
      public List<VideosModelClassEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionMedia");
          final List<VideosModelClassEntity> _result = new ArrayList<VideosModelClassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideosModelClassEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getString(_cursorIndexOfMediaDuration);
            }
            final String _tmpMediaSize;
            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
              _tmpMediaSize = null;
            } else {
              _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
            }
            final String _tmpMediaDate;
            if (_cursor.isNull(_cursorIndexOfMediaDate)) {
              _tmpMediaDate = null;
            } else {
              _tmpMediaDate = _cursor.getString(_cursorIndexOfMediaDate);
            }
            final String _tmpMediaQuality;
            if (_cursor.isNull(_cursorIndexOfMediaQuality)) {
              _tmpMediaQuality = null;
            } else {
              _tmpMediaQuality = _cursor.getString(_cursorIndexOfMediaQuality);
            }
            final String _tmpMediaResolution;
            if (_cursor.isNull(_cursorIndexOfMediaResolution)) {
              _tmpMediaResolution = null;
            } else {
              _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
            }
            _item = new VideosModelClassEntity(_tmpId,_tmpMediaTitle,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality,_tmpMediaResolution);
            _result.add(_item);
          }
          // The mapped list mirrors the cursor one entity per row, so its size equals the number
          // of stored favourites.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the other getters, keeping the query reusable across refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list ordered by sizeMedia descending, the reverse of getAlFavVideosSortedBySizeASC.
  @Override
  public LiveData<List<VideosModelClassEntity>> getAlFavVideosSortedBySizeDESC() {
    final String _sql = "SELECT * FROM VideoFav ORDER BY sizeMedia DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation of VideoFav triggers a new run of the callable below while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VideoFav"}, false, new Callable<List<VideosModelClassEntity>>() {
      @Override
      public List<VideosModelClassEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionMedia");
          final List<VideosModelClassEntity> _result = new ArrayList<VideosModelClassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideosModelClassEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getString(_cursorIndexOfMediaDuration);
            }
            final String _tmpMediaSize;
            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
              _tmpMediaSize = null;
            } else {
              _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
            }
            final String _tmpMediaDate;
            if (_cursor.isNull(_cursorIndexOfMediaDate)) {
              _tmpMediaDate = null;
            } else {
              _tmpMediaDate = _cursor.getString(_cursorIndexOfMediaDate);
            }
            final String _tmpMediaQuality;
            if (_cursor.isNull(_cursorIndexOfMediaQuality)) {
              _tmpMediaQuality = null;
            } else {
              _tmpMediaQuality = _cursor.getString(_cursorIndexOfMediaQuality);
            }
            final String _tmpMediaResolution;
            if (_cursor.isNull(_cursorIndexOfMediaResolution)) {
              _tmpMediaResolution = null;
            } else {
              _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
            }
            _item = new VideosModelClassEntity(_tmpId,_tmpMediaTitle,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality,_tmpMediaResolution);
            _result.add(_item);
          }
          // The returned list is fresh for each run, so observers may keep a reference to it
          // without it changing underneath them.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing at finalization means the statement is held for as long as any observer keeps
      // the LiveData reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converters. Every column is read and written directly as
  // an int or a String, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
