/*
 * Maps rows of table_play_list_files to ModelPlayListFiles objects and back, implementing
 * PlayListFilesDao on top of a Room database. The constructor builds one insert adapter, one
 * delete adapter, one update adapter and eight fixed write statements, keeps them in final fields,
 * and reuses them in the suspend write methods, each of which runs one statement inside its own
 * transaction. Reads take a pooled RoomSQLiteQuery and bind its arguments. Each read then either
 * runs the query at once (getCount), hands it to a LiveData that re-runs it whenever the table
 * changes, or runs it once as a cancellable coroutine. Every query that returns whole rows maps
 * the same fourteen columns by name, turning SQL NULL into Java null for text columns and any
 * nonzero integer into true for the two flag columns.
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

import com.android.ar.ruler.room.models.ModelPlayListFiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked and deprecation warnings raised by the Room helper types used throughout the
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayListFilesDao_Impl implements PlayListFilesDao {
  // The database that every statement and query runs against; it also supplies the transactions
  // used by the write methods and the invalidation tracker that drives the LiveData queries.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so inserting an entity whose id already exists
  // overwrites that row instead of failing on the key.
  private final EntityInsertionAdapter<ModelPlayListFiles> __insertionAdapterOfModelPlayListFiles;

  // Deletes by primary key alone; every other field of the entity passed in is ignored when the
  // row is matched.
  private final EntityDeletionOrUpdateAdapter<ModelPlayListFiles> __deletionAdapterOfModelPlayListFiles;

  // Rewrites every column of the row whose play_list_id equals the entity's id, binding fifteen
  // values for the fifteen placeholders of its query.
  private final EntityDeletionOrUpdateAdapter<ModelPlayListFiles> __updateAdapterOfModelPlayListFiles;

  // Compiled statement with no parameters that empties the table; reused on each call to
  // deleteAllFiles through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFiles;

  // Two-parameter statement, new value first and row id second, used only by updateLastChangeAt.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastChangeAt;

  // Three-parameter statement whose SET and WHERE clauses both involve file_path; used only by
  // updateRenameFile.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRenameFile;

  // Two-parameter statement that changes only file_name for rows matched by file_path; used only
  // by renameFile.
  private final SharedSQLiteStatement __preparedStmtOfRenameFile;

  // Holds the same SQL text as __preparedStmtOfUpdateLastChangeAt but is a separate shared
  // statement, so updateRecentAt and updateLastChangeAt never hand out the same compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecentAt;

  // Statement that stores a flag value, 1, 0 or NULL, on the one row matched by id; used by
  // updateFavoriteAt.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteAt;

  // Statement that deletes every row carrying one play_list_foreign value; used by
  // clearSinglePlayList.
  private final SharedSQLiteStatement __preparedStmtOfClearSinglePlayList;

  // Statement that deletes every row with a given file_path, whatever play list those rows belong
  // to; used by deleteSingleWithDir.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleWithDir;

  // Creates every adapter and shared statement once for the given database, so later calls only
  // bind values and execute. In each adapter the 1-based bind positions must line up with the
  // placeholder order in the SQL text its createQuery returns.
  public PlayListFilesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelPlayListFiles = new EntityInsertionAdapter<ModelPlayListFiles>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ModelPlayListFiles entity) {
        // Position 1 feeds nullif(?, 0) in the INSERT below, so an id of 0 is written as NULL
        // rather than 0. Example: an entity with id 0 is inserted with a NULL id, while an entity
        // with id 12 is written as 12 and, through OR REPLACE, replaces any existing row with id
        // 12.
        statement.bindLong(1, entity.getPlay_list_id());
        statement.bindLong(2, entity.getPlay_list_foreign());
        // Each text column is checked for null and bound with bindNull in that case, so a missing
        // name is stored as SQL NULL and reads back as null through the isNull checks in the
        // readers.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getFileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileId());
        }
        if (entity.getVideoResolution() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVideoResolution());
        }
        // Duration and size are primitive longs from the model and are bound directly, so the
        // insert never writes NULL into these columns.
        statement.bindLong(6, entity.getVideoDuration());
        statement.bindLong(7, entity.getVideoSize());
        if (entity.getFile_path() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFile_path());
        }
        if (entity.getFile_type() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFile_type());
        }
        // The three timestamps or counters in positions 10 to 12 are also primitive longs and
        // bound as they are.
        statement.bindLong(10, entity.getFile_added_at());
        statement.bindLong(11, entity.getLast_play_at());
        statement.bindLong(12, entity.getFile_resume());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; every
        // reader in this class maps any nonzero value back to true.
        final int _tmp;
        _tmp = entity.getFile_is_added() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getFile_favorite() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
      }

      // The SQL returned here is what the adapter compiles and runs for each insert; its
      // placeholders are filled by bind above.
      @Override
      protected String createQuery() {
        // The column list order is the binding order above: position 3 is file_name from getName,
        // 4 is file_id, and so on up to 14 for file_favorite. Moving a column here without moving
        // its bind call stores data in the wrong column.
        return "INSERT OR REPLACE INTO `table_play_list_files` (`play_list_id`,`play_list_foreign`,`file_name`,`file_id`,`video_resolution`,`video_duration`,`video_size`,`file_path`,`file_type`,`file_added_at`,`last_play_at`,`file_resume`,`file_is_added`,`file_favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Adapter behind deleteSingle; it needs only the primary key from the entity.
    this.__deletionAdapterOfModelPlayListFiles = new EntityDeletionOrUpdateAdapter<ModelPlayListFiles>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ModelPlayListFiles entity) {
        // Only the id is bound, so the DELETE matches at most the one row with that play_list_id;
        // an id with no row deletes nothing.
        statement.bindLong(1, entity.getPlay_list_id());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `table_play_list_files` WHERE `play_list_id` = ?";
      }
    };
    // Adapter behind update; it binds the full entity plus the id a second time for the WHERE
    // clause.
    this.__updateAdapterOfModelPlayListFiles = new EntityDeletionOrUpdateAdapter<ModelPlayListFiles>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ModelPlayListFiles entity) {
        // Positions 1 to 14 receive the same values, in the same order, as in the insert adapter,
        // including the null checks and the 1/0 flag conversion.
        statement.bindLong(1, entity.getPlay_list_id());
        statement.bindLong(2, entity.getPlay_list_foreign());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getFileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileId());
        }
        if (entity.getVideoResolution() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVideoResolution());
        }
        statement.bindLong(6, entity.getVideoDuration());
        statement.bindLong(7, entity.getVideoSize());
        if (entity.getFile_path() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFile_path());
        }
        if (entity.getFile_type() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFile_type());
        }
        statement.bindLong(10, entity.getFile_added_at());
        statement.bindLong(11, entity.getLast_play_at());
        statement.bindLong(12, entity.getFile_resume());
        final int _tmp;
        _tmp = entity.getFile_is_added() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getFile_favorite() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        // Example: for an entity with id 5 the statement becomes SET play_list_id = 5, ..., WHERE
        // play_list_id = 5, so the key is written back unchanged; if no row has id 5, no row
        // changes.
        statement.bindLong(15, entity.getPlay_list_id());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure end this statement with an error rather than
        // replacing another row, unlike the INSERT OR REPLACE used for inserts.
        return "UPDATE OR ABORT `table_play_list_files` SET `play_list_id` = ?,`play_list_foreign` = ?,`file_name` = ?,`file_id` = ?,`video_resolution` = ?,`video_duration` = ?,`video_size` = ?,`file_path` = ?,`file_type` = ?,`file_added_at` = ?,`last_play_at` = ?,`file_resume` = ?,`file_is_added` = ?,`file_favorite` = ? WHERE `play_list_id` = ?";
      }
    };
    // Backs deleteAllFiles.
    this.__preparedStmtOfDeleteAllFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of every play list is removed.
        final String _query = "DELETE FROM table_play_list_files";
        return _query;
      }
    };
    // Backs updateLastChangeAt.
    this.__preparedStmtOfUpdateLastChangeAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the new value and the second the row id; updateLastChangeAt
        // binds in that order.
        final String _query = "UPDATE table_play_list_files SET file_added_at=? WHERE play_list_id = ?";
        return _query;
      }
    };
    // Backs updateRenameFile.
    this.__preparedStmtOfUpdateRenameFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: new file_path, new file_name, and the file_path used to match rows.
        final String _query = "UPDATE table_play_list_files SET file_path = ?,file_name=? WHERE file_path = ?";
        return _query;
      }
    };
    // Backs renameFile.
    this.__preparedStmtOfRenameFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new name and the second the path to match; the path column
        // itself is left as it is.
        final String _query = "UPDATE table_play_list_files SET file_name=? WHERE file_path = ?";
        return _query;
      }
    };
    // Backs updateRecentAt.
    this.__preparedStmtOfUpdateRecentAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_play_list_files SET file_added_at=? WHERE play_list_id = ?";
        return _query;
      }
    };
    // Backs updateFavoriteAt.
    this.__preparedStmtOfUpdateFavoriteAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag placeholder receives 1, 0 or NULL depending on the Boolean passed to
        // updateFavoriteAt; the second placeholder is the row id.
        final String _query = "UPDATE table_play_list_files SET file_favorite=? WHERE play_list_id = ?";
        return _query;
      }
    };
    // Backs clearSinglePlayList.
    this.__preparedStmtOfClearSinglePlayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows of one play list, matched on play_list_foreign; the rows of other
        // play lists stay.
        final String _query = "DELETE FROM table_play_list_files WHERE play_list_foreign = ?";
        return _query;
      }
    };
    // Backs deleteSingleWithDir.
    this.__preparedStmtOfDeleteSingleWithDir = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The = operator compares whole strings, so a directory prefix of a stored path removes
        // nothing; only an exact path match deletes.
        final String _query = "DELETE FROM table_play_list_files WHERE file_path = ?";
        return _query;
      }
    };
  }

  // Suspends until the entity is written. The true flag tells CoroutinesRoom to run the block as a
  // transaction on Room's transaction executor instead of the caller's thread.
  @Override
  public Object insertFile(final ModelPlayListFiles modelPlayListFiles,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all or nothing: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfModelPlayListFiles.insert(modelPlayListFiles);
          // Must run after the write and before endTransaction; without it endTransaction discards
          // the insert even though no error occurred.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is always closed before Unit is
          // returned or the exception leaves the block.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose id equals the entity's play_list_id in its own transaction; a missing
  // row raises no error.
  @Override
  public Object deleteSingle(final ModelPlayListFiles modelPlayListFiles,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and runs the DELETE; the count of removed rows it returns
          // is dropped here.
          __deletionAdapterOfModelPlayListFiles.handle(modelPlayListFiles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the stored row with the entity's values, matched by id; unlike insertFile it never
  // adds a row.
  @Override
  public Object update(final ModelPlayListFiles modelPlayListFiles,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of changed rows from handle is not returned, so a caller cannot tell from
          // this method whether any row matched the id.
          __updateAdapterOfModelPlayListFiles.handle(modelPlayListFiles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the whole table in one transaction, for every play list at once.
  @Override
  public Object deleteAllFiles(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; it must go back through release, which
        // the outer finally block does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFiles.acquire();
        // Two nested try blocks: the inner one closes the transaction and the outer one releases
        // the statement, so both happen even when the delete throws.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows deleted; it is ignored, so an already
            // empty table completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllFiles.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes lastUpdate into the row whose play_list_id equals fileId, within a transaction; a null
  // lastUpdate stores SQL NULL.
  @Override
  public Object updateLastChangeAt(final Long lastUpdate, final long fileId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastChangeAt.acquire();
        int _argIndex = 1;
        // lastUpdate is a boxed Long and may be null; unboxing for bindLong happens only on the
        // non-null branch.
        if (lastUpdate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, lastUpdate);
        }
        _argIndex = 2;
        // fileId is a primitive and needs no null check. Example: (5000L, 9) writes 5000 to row 9
        // only, and an id with no row changes nothing.
        _stmt.bindLong(_argIndex, fileId);
        try {
          __db.beginTransaction();
          try {
            // The returned row count is discarded, so an id that matches nothing completes without
            // an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction has ended, so the statement is back in the pool before
          // the next caller of this method acquires it.
          __preparedStmtOfUpdateLastChangeAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Binds fileDir to placeholders 1 and 3 and newFileName to placeholder 2, following the SET
  // file_path, SET file_name and WHERE file_path order of its statement.
  @Override
  public Object updateRenameFile(final String newFileName, final String fileDir,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRenameFile.acquire();
        int _argIndex = 1;
        // A null fileDir binds NULL, and in SQL file_path = NULL is never true, so the update then
        // matches no rows.
        if (fileDir == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileDir);
        }
        _argIndex = 2;
        if (newFileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newFileName);
        }
        _argIndex = 3;
        if (fileDir == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileDir);
        }
        try {
          __db.beginTransaction();
          try {
            // Every row with the matching path is changed, across all play lists that hold that
            // path.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRenameFile.release(_stmt);
        }
      }
    }, continuation);
  }

  // Changes file_name for every row whose file_path equals fileDir, in a single transaction.
  @Override
  public Object renameFile(final String newFileName, final String fileDir,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRenameFile.acquire();
        int _argIndex = 1;
        // A null newFileName stores NULL as the name; a null fileDir matches no rows, so nothing
        // changes.
        if (newFileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newFileName);
        }
        _argIndex = 2;
        if (fileDir == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileDir);
        }
        try {
          __db.beginTransaction();
          try {
            // Several rows can change at once when the same path appears in more than one play
            // list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRenameFile.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same shape as updateLastChangeAt: binds setRecent, or NULL, to the first placeholder and the
  // row id to the second, using its own shared statement.
  @Override
  public Object updateRecentAt(final Long setRecent, final long fileId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecentAt.acquire();
        int _argIndex = 1;
        // A null setRecent stores SQL NULL in the row rather than leaving the old value.
        if (setRecent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, setRecent);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fileId);
        try {
          __db.beginTransaction();
          try {
            // The row count is ignored, so an unknown id completes without an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRecentAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets the flag on the one row with the given id; a null Boolean stores NULL rather than false.
  @Override
  public Object updateFavoriteAt(final Boolean setFavorite, final long fileId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavoriteAt.acquire();
        int _argIndex = 1;
        // Two-step conversion: Boolean to Integer 1, 0 or null, then Integer to a bound long or
        // NULL. Example: TRUE binds 1, FALSE binds 0, null binds NULL.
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
        // The id goes into the WHERE placeholder; an id without a row leaves the table unchanged.
        _stmt.bindLong(_argIndex, fileId);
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
          __preparedStmtOfUpdateFavoriteAt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes every file row of one play list, identified by its play_list_foreign value; the rows
  // of other play lists are untouched.
  @Override
  public Object clearSinglePlayList(final long foreignKey,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSinglePlayList.acquire();
        int _argIndex = 1;
        // foreignKey is primitive, so there is no null branch; a key with no rows deletes nothing
        // and raises no error.
        _stmt.bindLong(_argIndex, foreignKey);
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
          __preparedStmtOfClearSinglePlayList.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes every row whose file_path equals fileDir, in whichever play lists it appears, in one
  // transaction.
  @Override
  public Object deleteSingleWithDir(final String fileDir,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleWithDir.acquire();
        int _argIndex = 1;
        // A null fileDir binds NULL, which matches no rows, so nothing is deleted.
        if (fileDir == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileDir);
        }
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
          __preparedStmtOfDeleteSingleWithDir.release(_stmt);
        }
      }
    }, continuation);
  }

  // Not suspending, unlike the other reads: it blocks the calling thread and returns the count
  // directly.
  @Override
  public int getCount(final long foreignKey) {
    final String _sql = "SELECT COUNT(play_list_id) FROM table_play_list_files WHERE play_list_foreign = ?";
    // The 1 is the number of arguments; the query object is taken from Room's pool and goes back
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, foreignKey);
    // Room throws here if this blocking call is made from within the context of a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than first copied into memory, and null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields one row even when nothing matches, so the else branch only guards an empty
      // cursor. Example: a play list with three files returns 3, and an unknown key returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on both success and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, highest id first, as LiveData that re-runs the query whenever Room marks
  // table_play_list_files as changed.
  @Override
  public LiveData<List<ModelPlayListFiles>> getAllPlayListFiles() {
    final String _sql = "SELECT * FROM table_play_list_files ORDER BY play_list_id DESC";
    // Acquired once per call and kept for the life of the LiveData, because the callable re-runs
    // it on every change; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables to observe; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list_files"}, false, new Callable<List<ModelPlayListFiles>>() {
      @Override
      public List<ModelPlayListFiles> call() throws Exception {
        // Each re-run opens a fresh cursor over the same bound query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name rather than position, so the column order of
          // SELECT * does not matter; a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<ModelPlayListFiles> _result = new ArrayList<ModelPlayListFiles>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once in ORDER BY
          // order.
          while(_cursor.moveToNext()) {
            final ModelPlayListFiles _item;
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            // Each text column goes through isNull first, so SQL NULL becomes Java null for the
            // model.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            // Flags are read as ints; 0 maps to false and any other value, not only 1, maps to
            // true.
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            // Argument order must match the model constructor: id, foreign key, name, file id,
            // resolution, duration, size, path, type, added-at, last-play, resume, is-added,
            // favorite.
            _item = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays alive for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes rows whose favorite flag equals isFave, highest id first. Example: true binds 1 and
  // lists favorites, false binds 0 and lists the rest; rows whose flag is NULL appear in neither
  // list.
  @Override
  public LiveData<List<ModelPlayListFiles>> allFavePlayListFiles(final boolean isFave) {
    final String _sql = "SELECT * FROM table_play_list_files WHERE file_favorite = ? ORDER BY play_list_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is converted to 1 or 0 once, at call time; the LiveData keeps that binding for
    // its whole life.
    _tmp = isFave ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Any write to the table re-runs this filtered query, even a write that touches no favorite
    // row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list_files"}, false, new Callable<List<ModelPlayListFiles>>() {
      @Override
      public List<ModelPlayListFiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          final List<ModelPlayListFiles> _result = new ArrayList<ModelPlayListFiles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayListFiles _item;
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp_1;
            // The local names shift by one (_tmp_1, _tmp_2) because _tmp already holds the bound
            // flag value for this method.
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp_1 != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_2 != 0;
            _item = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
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

  // Observes one play list's files by foreign key, highest id first; writes to any row of the
  // table, not only this play list's, trigger a re-run.
  @Override
  public LiveData<List<ModelPlayListFiles>> selectedPlayListFiles(final long foreignKey) {
    final String _sql = "SELECT * FROM table_play_list_files WHERE play_list_foreign = ? ORDER BY play_list_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound once; to watch another play list a caller needs a new LiveData from a new
    // call.
    _statement.bindLong(_argIndex, foreignKey);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_play_list_files"}, false, new Callable<List<ModelPlayListFiles>>() {
      @Override
      public List<ModelPlayListFiles> call() throws Exception {
        // A list is rebuilt from scratch on each run, so observers receive a new list object every
        // time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          final List<ModelPlayListFiles> _result = new ArrayList<ModelPlayListFiles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayListFiles _item;
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _item = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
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

  // One-shot suspending form of selectedPlayListFiles, with the same SQL and ordering; the result
  // is read once instead of observed.
  @Override
  public Object playListFiles(final long foreignKey,
      final Continuation<? super List<ModelPlayListFiles>> continuation) {
    final String _sql = "SELECT * FROM table_play_list_files WHERE play_list_foreign = ? ORDER BY play_list_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, foreignKey);
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModelPlayListFiles>>() {
      @Override
      public List<ModelPlayListFiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          // An unknown key gives an empty list rather than null.
          final List<ModelPlayListFiles> _result = new ArrayList<ModelPlayListFiles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayListFiles _item;
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _item = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single read, unlike the LiveData queries, because this
          // callable runs only once.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Matches playListId against play_list_foreign and returns the row with the smallest
  // play_list_id in that group, or null when the group is empty.
  @Override
  public Object fetchFirstRow(final long playListId,
      final Continuation<? super ModelPlayListFiles> continuation) {
    // ORDER BY ... ASC LIMIT 1 is what makes the lowest id the chosen row; without the ORDER BY
    // any matching row could come back.
    final String _sql = "SELECT * FROM table_play_list_files WHERE play_list_foreign = ?  ORDER BY play_list_id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playListId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ModelPlayListFiles>() {
      @Override
      public ModelPlayListFiles call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          final ModelPlayListFiles _result;
          // moveToFirst is false on an empty result, which leads to the null branch below.
          if(_cursor.moveToFirst()) {
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _result = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
          } else {
            // The null result travels to the caller through the continuation; callers must handle
            // it.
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

  // Returns one row whose file_name equals name, or null. With no ORDER BY, which of several
  // same-named rows comes back is left to SQLite.
  @Override
  public Object getPlaylistItemByName(final String name,
      final Continuation<? super ModelPlayListFiles> continuation) {
    final String _sql = "SELECT * FROM table_play_list_files WHERE file_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches nothing, so the result is then null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ModelPlayListFiles>() {
      @Override
      public ModelPlayListFiles call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          final ModelPlayListFiles _result;
          // LIMIT 1 means the cursor holds at most one row, read here if present.
          if(_cursor.moveToFirst()) {
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _result = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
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

  // Resolves to true when at least one row has both this exact file_path and this play list key,
  // and false otherwise.
  @Override
  public Object existsInRoom(final String filesDirectory, final long foreignKey,
      final Continuation<? super Boolean> continuation) {
    // EXISTS yields a single row holding 0 or 1, so the Boolean mapping below gives false or true
    // for this SQL.
    final String _sql = "SELECT EXISTS (SELECT * FROM table_play_list_files WHERE file_path = ? AND play_list_foreign = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filesDirectory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filesDirectory);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, foreignKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // The cursor has one column, read by position 0 since EXISTS produces no named column.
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
            // Example: 1 maps to true, 0 to false; a NULL value would map to null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query goes back to the pool after the single read, since nothing else holds it.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Overload without the key: true if the path is stored in any play list.
  @Override
  public Object existsInRoom(final String filesDirectory,
      final Continuation<? super Boolean> continuation) {
    // The subquery selects a constant; EXISTS only tests whether any row matches.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM table_play_list_files WHERE file_path = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, which matches no row, so the result is false.
    if (filesDirectory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filesDirectory);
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

  // BETWEEN is inclusive at both ends: from=100 and to=200 return rows whose file_added_at is 100,
  // 200 or anything between, while from greater than to returns an empty list. There is no ORDER
  // BY, so the list order is not fixed.
  @Override
  public Object findUpdatedFromTo(final long from, final long to,
      final Continuation<? super List<ModelPlayListFiles>> continuation) {
    final String _sql = "SELECT * FROM table_play_list_files WHERE file_added_at BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // from fills the lower bound and to the upper; swapping them changes the result as described
    // above.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModelPlayListFiles>>() {
      @Override
      public List<ModelPlayListFiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          // No matching rows gives an empty list, never null.
          final List<ModelPlayListFiles> _result = new ArrayList<ModelPlayListFiles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayListFiles _item;
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _item = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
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

  // Same SQL, bindings and mapping as findUpdatedFromTo; both filter on file_added_at with
  // inclusive bounds.
  @Override
  public Object findDateFromTo(final long from, final long to,
      final Continuation<? super List<ModelPlayListFiles>> continuation) {
    // The range applies to file_added_at only; the other timestamp column, last_play_at, is not
    // consulted.
    final String _sql = "SELECT * FROM table_play_list_files WHERE file_added_at BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModelPlayListFiles>>() {
      @Override
      public List<ModelPlayListFiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          final List<ModelPlayListFiles> _result = new ArrayList<ModelPlayListFiles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayListFiles _item;
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _item = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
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

  // Matches path and play list key; if more than one row matches, only the first row the cursor
  // yields is returned, and null when none does.
  @Override
  public Object selectModel(final String filesDirectory, final long foreignKey,
      final Continuation<? super ModelPlayListFiles> continuation) {
    // There is no LIMIT, but only the first row is read below; the rest of the cursor is ignored.
    final String _sql = "SELECT * FROM table_play_list_files WHERE file_path = ? AND play_list_foreign = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null path binds NULL and matches nothing, giving a null result.
    if (filesDirectory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filesDirectory);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, foreignKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ModelPlayListFiles>() {
      @Override
      public ModelPlayListFiles call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          final ModelPlayListFiles _result;
          // The first row is taken with no ORDER BY, so with duplicates the chosen row is not
          // fixed.
          if(_cursor.moveToFirst()) {
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _result = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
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

  // Matches by path alone across all play lists and returns the first matching row, or null.
  @Override
  public Object selectModelWithPath(final String filesPath,
      final Continuation<? super ModelPlayListFiles> continuation) {
    final String _sql = "SELECT * FROM table_play_list_files WHERE file_path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path matches nothing, so the result is null.
    if (filesPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filesPath);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ModelPlayListFiles>() {
      @Override
      public ModelPlayListFiles call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          final ModelPlayListFiles _result;
          // Any further rows with the same path are skipped; selectModelsListWithPath returns all
          // of them.
          if(_cursor.moveToFirst()) {
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _result = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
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

  // Returns every row with that path from any play list, as a list that is empty rather than null
  // when nothing matches.
  @Override
  public Object selectModelsListWithPath(final String filesPath,
      final Continuation<? super List<ModelPlayListFiles>> continuation) {
    // Same SQL as selectModelWithPath; only the way the cursor is read differs.
    final String _sql = "SELECT * FROM table_play_list_files WHERE file_path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL and yields an empty list.
    if (filesPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filesPath);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModelPlayListFiles>>() {
      @Override
      public List<ModelPlayListFiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
          final int _cursorIndexOfPlayListForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_foreign");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_added_at");
          final int _cursorIndexOfLastPlayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_at");
          final int _cursorIndexOfFileResume = CursorUtil.getColumnIndexOrThrow(_cursor, "file_resume");
          final int _cursorIndexOfFileIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "file_is_added");
          final int _cursorIndexOfFileFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "file_favorite");
          // Sized to the row count before the loop fills it, so the list grows no further.
          final List<ModelPlayListFiles> _result = new ArrayList<ModelPlayListFiles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelPlayListFiles _item;
            final long _tmpPlay_list_id;
            _tmpPlay_list_id = _cursor.getLong(_cursorIndexOfPlayListId);
            final long _tmpPlay_list_foreign;
            _tmpPlay_list_foreign = _cursor.getLong(_cursorIndexOfPlayListForeign);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            final long _tmpVideoSize;
            _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            final String _tmpFile_path;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFile_path = null;
            } else {
              _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFile_type;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFile_type = null;
            } else {
              _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
            }
            final long _tmpFile_added_at;
            _tmpFile_added_at = _cursor.getLong(_cursorIndexOfFileAddedAt);
            final long _tmpLast_play_at;
            _tmpLast_play_at = _cursor.getLong(_cursorIndexOfLastPlayAt);
            final long _tmpFile_resume;
            _tmpFile_resume = _cursor.getLong(_cursorIndexOfFileResume);
            final boolean _tmpFile_is_added;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileIsAdded);
            _tmpFile_is_added = _tmp != 0;
            final boolean _tmpFile_favorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFileFavorite);
            _tmpFile_favorite = _tmp_1 != 0;
            _item = new ModelPlayListFiles(_tmpPlay_list_id,_tmpPlay_list_foreign,_tmpName,_tmpFileId,_tmpVideoResolution,_tmpVideoDuration,_tmpVideoSize,_tmpFile_path,_tmpFile_type,_tmpFile_added_at,_tmpLast_play_at,_tmpFile_resume,_tmpFile_is_added,_tmpFile_favorite);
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

  // Returns an empty list: every column maps to a long, a String, or a boolean stored as an int,
  // so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
