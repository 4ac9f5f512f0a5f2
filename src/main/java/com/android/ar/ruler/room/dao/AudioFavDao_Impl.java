/*
 * Stores, removes, renames and lists saved audio favourites in the AudioFav table of a
 * RoomDatabase, implementing AudioFavDao. Writes go through one insertion adapter and three
 * reusable prepared statements, all built once in the constructor, and each write runs inside a
 * database transaction that commits only if its statement finishes without throwing. Reads come in
 * two kinds: checkFavItem runs a blocking EXISTS query and returns its answer at once, while the
 * list getters return LiveData whose query reruns through the invalidation tracker whenever
 * AudioFav changes. Every list getter maps cursor rows the same way, nine columns into one
 * AudioFavModel, and the getters differ only in their ORDER BY clause.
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

import com.android.ar.ruler.room.models.AudioFavModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase plus the statements compiled against it. Each write method acquires its
 * statement, binds, executes and releases it in a finally block, so the statement goes back for
 * reuse even when the write throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioFavDao_Impl implements AudioFavDao {
  // Database that every query and transaction goes through; the list getters also use its
  // invalidation tracker to learn when AudioFav has been written.
  private final RoomDatabase __db;

  // Binds one AudioFavModel to the nine placeholders of the INSERT OR REPLACE statement below and
  // executes it; only createFavItem uses it.
  private final EntityInsertionAdapter<AudioFavModel> __insertionAdapterOfAudioFavModel;

  // Two-placeholder DELETE keyed on title and artist together, used by deleteFavItem.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavItem;

  // Two-placeholder UPDATE used by renameFavItem; its placeholders run new title first, then old
  // title.
  private final SharedSQLiteStatement __preparedStmtOfRenameFavItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavItems;

  public AudioFavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Everything built here only holds SQL text and the database; statements are compiled lazily
    // when first acquired, so the constructor does no database work.
    this.__insertionAdapterOfAudioFavModel = new EntityInsertionAdapter<AudioFavModel>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, AudioFavModel value) {
        // Position 1 is the id, bound as a number; positions 2 to 9 are strings. For each string,
        // a null getter result is bound with bindNull instead of being passed to bindString, so
        // the column stores SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getMediaTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaTitle());
        }
        if (value.getMediaAlbum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaAlbum());
        }
        if (value.getMediaArtist() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediaArtist());
        }
        if (value.getMediaUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaUri());
        }
        if (value.getMediaDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediaDuration());
        }
        if (value.getMediaSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediaSize());
        }
        if (value.getMediaDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMediaDate());
        }
        // Quality is the last value, at position 9; adding a column means adding a bind here and a
        // placeholder and column name in createQuery, in the same position.
        if (value.getMediaQuality() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMediaQuality());
        }
      }

      @Override
      protected String createQuery() {
        // Column order here fixes the bind positions above: 1 id, 2 title, 3 album, 4 artist, 5
        // uri, 6 duration, 7 size, 8 date, 9 quality. nullif(?, 0) turns an id of 0 into NULL, so
        // a model built with id 0 never stores 0 as its key and leaves the key to the table's own
        // rules. OR REPLACE deletes any existing row that clashes with a constraint on the new row
        // before inserting it.
        return "INSERT OR REPLACE INTO `AudioFav` (`id`,`titleMedia`,`albumMedia`,`artistMedia`,`uriMedia`,`durationMedia`,`sizeMedia`,`dateMedia`,`qualityMedia`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Both conditions use "=", and in SQL a comparison with NULL is never true, so a NULL artist,
    // like a NULL title, deletes nothing.
    this.__preparedStmtOfDeleteFavItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AudioFav WHERE titleMedia =? AND artistMedia =?";
        return _query;
      }
    };
    // The WHERE clause checks only the title, so every row carrying the old title is renamed,
    // whatever its artist or album.
    this.__preparedStmtOfRenameFavItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AudioFav SET titleMedia = ? WHERE titleMedia = ?";
        return _query;
      }
    };
    // With no placeholders nothing is ever bound, so acquire and execute are all that
    // deleteAllFavItems needs.
    this.__preparedStmtOfDeleteAllFavItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AudioFav";
        return _query;
      }
    };
  }

  @Override
  public void createFavItem(final AudioFavModel history) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction, where this
    // blocking call would run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only when setTransactionSuccessful was reached;
    // if insert throws, the transaction is rolled back and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      // The adapter acquires its own statement, binds history through bind above, executes the
      // insert and releases the statement.
      __insertionAdapterOfAudioFavModel.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row with exactly this title and artist. A null title binds NULL, which matches no
  // row, so nothing is removed.
  @Override
  public void deleteFavItem(final String favTitle, final String favArtist) {
    // Same check as in createFavItem, made before any statement is taken.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if another caller holds it at
    // the moment; whichever it returns must go back through release in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavItem.acquire();
    // Arguments are bound before the transaction opens; position 1 is the title and position 2 the
    // artist, matching the order of the two placeholders in the DELETE.
    int _argIndex = 1;
    if (favTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, favTitle);
    }
    // The artist goes to position 2 whatever happened to the title.
    _argIndex = 2;
    if (favArtist == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, favArtist);
    }
    try {
      // The inner try commits only after the delete completes; the outer try releases the
      // statement whether or not the transaction failed.
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is dropped, so a caller cannot tell from this
        // method whether any row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs after endTransaction, so the statement is never returned while the
      // transaction still uses it.
      __preparedStmtOfDeleteFavItem.release(_stmt);
    }
  }

  // Arguments arrive old-then-new but bind new-then-old. Example: renameFavItem("Song A", "Song
  // B") binds "Song B" to position 1 and "Song A" to position 2, running UPDATE AudioFav SET
  // titleMedia = 'Song B' WHERE titleMedia = 'Song A'.
  @Override
  public void renameFavItem(final String OldFavTitle, final String newFavTitle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameFavItem.acquire();
    int _argIndex = 1;
    // The new title fills the SET placeholder; a null new title writes SQL NULL into the title of
    // each matched row.
    if (newFavTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newFavTitle);
    }
    _argIndex = 2;
    // A null old title binds NULL to the WHERE comparison, which matches no row, so nothing is
    // renamed.
    if (OldFavTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, OldFavTitle);
    }
    try {
      // Every matched row is renamed in one transaction, so either all of them change or, on
      // failure, none do.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released only after the transaction has ended, as in deleteFavItem.
      __preparedStmtOfRenameFavItem.release(_stmt);
    }
  }

  // Removes every row in one transaction; any active LiveData from the list getters then reruns
  // and delivers an empty list.
  @Override
  public void deleteAllFavItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavItems.acquire();
    try {
      __db.beginTransaction();
      try {
        // An empty table is not an error; the statement simply affects zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its SharedSQLiteStatement so the next deleteAllFavItems call can
      // reuse it.
      __preparedStmtOfDeleteAllFavItems.release(_stmt);
    }
  }

  // Runs no query itself: it returns LiveData whose callable runs while the LiveData is observed
  // and again after each write to AudioFav. It uses exactly the same SQL as
  // getAlFavAudiosSortedByNameASC, so the two return the same ordering.
  @Override
  public LiveData<List<AudioFavModel>> getAllFavItems() {
    // SQLite treats NULL as smaller than any value, so rows with a NULL title come first in this
    // ascending order.
    final String _sql = "SELECT * FROM AudioFav ORDER BY titleMedia ASC";
    // Zero arguments to bind; the same query object is reused by every rerun of the callable,
    // which is why it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names which writes trigger a rerun, and false means the callable is not
    // wrapped in a transaction of its own.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudioFav"}, false, new Callable<List<AudioFavModel>>() {
      @Override
      public List<AudioFavModel> call() throws Exception {
        // The cursor covers all rows and all columns the SELECT * returns at the moment of this
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, before the row loop, so the
          // physical column order of the table does not matter; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "albumMedia");
          final int _cursorIndexOfMediaArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artistMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          // Capacity is the row count, so the list does not grow while being filled; an empty
          // table gives an empty list, never null.
          final List<AudioFavModel> _result = new ArrayList<AudioFavModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioFavModel _item;
            final int _tmpId;
            // The id is read as an int with no null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            // Each string column is checked with isNull first so an SQL NULL becomes a Java null
            // in the model.
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaAlbum;
            if (_cursor.isNull(_cursorIndexOfMediaAlbum)) {
              _tmpMediaAlbum = null;
            } else {
              _tmpMediaAlbum = _cursor.getString(_cursorIndexOfMediaAlbum);
            }
            final String _tmpMediaArtist;
            if (_cursor.isNull(_cursorIndexOfMediaArtist)) {
              _tmpMediaArtist = null;
            } else {
              _tmpMediaArtist = _cursor.getString(_cursorIndexOfMediaArtist);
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
            // Arguments follow the AudioFavModel constructor order: id, title, album, artist, uri,
            // duration, size, date, quality; swapping two strings here would compile but put
            // values in the wrong fields.
            _item = new AudioFavModel(_tmpId,_tmpMediaTitle,_tmpMediaAlbum,_tmpMediaArtist,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws; the query
          // object stays open for the next rerun.
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage-collected, since every
      // rerun needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread and returns the answer directly, with no LiveData and no tracking
  // of later changes.
  @Override
  public boolean checkFavItem(final String audioTitle, final String artistTitle) {
    // EXISTS yields exactly one row holding 1 if at least one row has both this title and this
    // artist and 0 otherwise; the columns named inside the subquery do not affect the answer.
    final String _sql = "SELECT EXISTS (SELECT titleMedia,artistMedia FROM AudioFav WHERE titleMedia =? AND artistMedia =?)";
    // The 2 is the number of arguments to bind and has to match the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (audioTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, audioTitle);
    }
    // As in deleteFavItem, a null argument binds NULL, and "=" against NULL is never true, so a
    // null title or artist always gives false.
    _argIndex = 2;
    if (artistTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artistTitle);
    }
    // Checked after binding but before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The fallback to false covers a cursor with no first row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Example: with a saved row titled "Song A" by "Artist X", checkFavItem("Song A", "Artist
        // X") reads 1 and returns true; checkFavItem("Song A", "Artist Y") reads 0 and returns
        // false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object is released, and both happen even if reading
      // the cursor throws.
      _statement.release();
    }
  }

  // Same SQL as getAllFavItems; each call builds an independent LiveData with its own query object
  // and callable.
  @Override
  public LiveData<List<AudioFavModel>> getAlFavAudiosSortedByNameASC() {
    final String _sql = "SELECT * FROM AudioFav ORDER BY titleMedia ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudioFav"}, false, new Callable<List<AudioFavModel>>() {
      @Override
      public List<AudioFavModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Title is looked up by its column name titleMedia, not by the model's field name.
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "albumMedia");
          final int _cursorIndexOfMediaArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artistMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final List<AudioFavModel> _result = new ArrayList<AudioFavModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioFavModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaAlbum;
            if (_cursor.isNull(_cursorIndexOfMediaAlbum)) {
              _tmpMediaAlbum = null;
            } else {
              _tmpMediaAlbum = _cursor.getString(_cursorIndexOfMediaAlbum);
            }
            final String _tmpMediaArtist;
            if (_cursor.isNull(_cursorIndexOfMediaArtist)) {
              _tmpMediaArtist = null;
            } else {
              _tmpMediaArtist = _cursor.getString(_cursorIndexOfMediaArtist);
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
            // Every row yields a new model object, so a rerun never reuses instances from an
            // earlier list.
            _item = new AudioFavModel(_tmpId,_tmpMediaTitle,_tmpMediaAlbum,_tmpMediaArtist,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality);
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

  // Orders by the date column's stored values; these are written and read as strings, so the order
  // follows how SQLite compares what is stored there, with NULL dates first.
  @Override
  public LiveData<List<AudioFavModel>> getAlFavAudiosSortedByDateASC() {
    final String _sql = "SELECT * FROM AudioFav ORDER BY dateMedia ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudioFav"}, false, new Callable<List<AudioFavModel>>() {
      @Override
      public List<AudioFavModel> call() throws Exception {
        // Each rerun after a write queries afresh, so the list always reflects the table as it was
        // when this run began.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "albumMedia");
          final int _cursorIndexOfMediaArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artistMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final List<AudioFavModel> _result = new ArrayList<AudioFavModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioFavModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaAlbum;
            if (_cursor.isNull(_cursorIndexOfMediaAlbum)) {
              _tmpMediaAlbum = null;
            } else {
              _tmpMediaAlbum = _cursor.getString(_cursorIndexOfMediaAlbum);
            }
            final String _tmpMediaArtist;
            if (_cursor.isNull(_cursorIndexOfMediaArtist)) {
              _tmpMediaArtist = null;
            } else {
              _tmpMediaArtist = _cursor.getString(_cursorIndexOfMediaArtist);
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
            // Rows that compare equal on date come back in whatever order SQLite produces, since
            // no second sort key is given.
            _item = new AudioFavModel(_tmpId,_tmpMediaTitle,_tmpMediaAlbum,_tmpMediaArtist,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality);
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

  // Ascending by the size column's stored values, which this class binds and reads as strings;
  // rows with a NULL size come first.
  @Override
  public LiveData<List<AudioFavModel>> getAlFavAudiosSortedBySizeASC() {
    final String _sql = "SELECT * FROM AudioFav ORDER BY sizeMedia ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudioFav"}, false, new Callable<List<AudioFavModel>>() {
      @Override
      public List<AudioFavModel> call() throws Exception {
        // The query runs only when the callable is invoked, never when
        // getAlFavAudiosSortedBySizeASC itself is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "albumMedia");
          final int _cursorIndexOfMediaArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artistMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final List<AudioFavModel> _result = new ArrayList<AudioFavModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioFavModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaAlbum;
            if (_cursor.isNull(_cursorIndexOfMediaAlbum)) {
              _tmpMediaAlbum = null;
            } else {
              _tmpMediaAlbum = _cursor.getString(_cursorIndexOfMediaAlbum);
            }
            final String _tmpMediaArtist;
            if (_cursor.isNull(_cursorIndexOfMediaArtist)) {
              _tmpMediaArtist = null;
            } else {
              _tmpMediaArtist = _cursor.getString(_cursorIndexOfMediaArtist);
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
            // Built from the same nine values, in the same order, as in every other list getter.
            _item = new AudioFavModel(_tmpId,_tmpMediaTitle,_tmpMediaAlbum,_tmpMediaArtist,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality);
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

  // Descending title order puts rows with a NULL title last, the reverse of getAllFavItems.
  @Override
  public LiveData<List<AudioFavModel>> getAlFavAudiosSortedByNameDESC() {
    final String _sql = "SELECT * FROM AudioFav ORDER BY titleMedia DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudioFav"}, false, new Callable<List<AudioFavModel>>() {
      @Override
      public List<AudioFavModel> call() throws Exception {
        // Apart from the sort direction, this run is identical to getAlFavAudiosSortedByNameASC.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "albumMedia");
          final int _cursorIndexOfMediaArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artistMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final List<AudioFavModel> _result = new ArrayList<AudioFavModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioFavModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaAlbum;
            if (_cursor.isNull(_cursorIndexOfMediaAlbum)) {
              _tmpMediaAlbum = null;
            } else {
              _tmpMediaAlbum = _cursor.getString(_cursorIndexOfMediaAlbum);
            }
            final String _tmpMediaArtist;
            if (_cursor.isNull(_cursorIndexOfMediaArtist)) {
              _tmpMediaArtist = null;
            } else {
              _tmpMediaArtist = _cursor.getString(_cursorIndexOfMediaArtist);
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
            // Each model goes into the list in cursor order, so the list keeps the descending
            // sort.
            _item = new AudioFavModel(_tmpId,_tmpMediaTitle,_tmpMediaAlbum,_tmpMediaArtist,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality);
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

  // Descending by the date column's stored values, with NULL dates last.
  @Override
  public LiveData<List<AudioFavModel>> getAlFavAudiosSortedByDateDESC() {
    final String _sql = "SELECT * FROM AudioFav ORDER BY dateMedia DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudioFav"}, false, new Callable<List<AudioFavModel>>() {
      @Override
      public List<AudioFavModel> call() throws Exception {
        // Opened afresh on every rerun; the cursor from an earlier run has already been closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "albumMedia");
          final int _cursorIndexOfMediaArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artistMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final List<AudioFavModel> _result = new ArrayList<AudioFavModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioFavModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaAlbum;
            if (_cursor.isNull(_cursorIndexOfMediaAlbum)) {
              _tmpMediaAlbum = null;
            } else {
              _tmpMediaAlbum = _cursor.getString(_cursorIndexOfMediaAlbum);
            }
            final String _tmpMediaArtist;
            if (_cursor.isNull(_cursorIndexOfMediaArtist)) {
              _tmpMediaArtist = null;
            } else {
              _tmpMediaArtist = _cursor.getString(_cursorIndexOfMediaArtist);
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
            // The id comes straight from the row, so it can be passed to createFavItem to replace
            // this row rather than add a new one.
            _item = new AudioFavModel(_tmpId,_tmpMediaTitle,_tmpMediaAlbum,_tmpMediaArtist,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality);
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

  // Descending by the size column's stored values, with NULL sizes last.
  @Override
  public LiveData<List<AudioFavModel>> getAlFavAudiosSortedBySizeDESC() {
    final String _sql = "SELECT * FROM AudioFav ORDER BY sizeMedia DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudioFav"}, false, new Callable<List<AudioFavModel>>() {
      @Override
      public List<AudioFavModel> call() throws Exception {
        // Like the other getters, this reruns only for writes to AudioFav, the single table named
        // in the tracker call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMedia");
          final int _cursorIndexOfMediaAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "albumMedia");
          final int _cursorIndexOfMediaArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artistMedia");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uriMedia");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMedia");
          final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeMedia");
          final int _cursorIndexOfMediaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMedia");
          final int _cursorIndexOfMediaQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityMedia");
          final List<AudioFavModel> _result = new ArrayList<AudioFavModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioFavModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMediaTitle;
            if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
              _tmpMediaTitle = null;
            } else {
              _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
            }
            final String _tmpMediaAlbum;
            if (_cursor.isNull(_cursorIndexOfMediaAlbum)) {
              _tmpMediaAlbum = null;
            } else {
              _tmpMediaAlbum = _cursor.getString(_cursorIndexOfMediaAlbum);
            }
            final String _tmpMediaArtist;
            if (_cursor.isNull(_cursorIndexOfMediaArtist)) {
              _tmpMediaArtist = null;
            } else {
              _tmpMediaArtist = _cursor.getString(_cursorIndexOfMediaArtist);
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
            // Nine values per row, one per column of the INSERT statement in the constructor.
            _item = new AudioFavModel(_tmpId,_tmpMediaTitle,_tmpMediaAlbum,_tmpMediaArtist,_tmpMediaUri,_tmpMediaDuration,_tmpMediaSize,_tmpMediaDate,_tmpMediaQuality);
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

  // The list is empty because every column maps to an int or a String that the binds and cursor
  // reads above handle directly, with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
