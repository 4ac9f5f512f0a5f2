/*
 * Declares the SQLite schema of six tables through Room, checks an existing database file against
 * that schema each time it is opened, and hands out the four DAO objects. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks create, drop, configure and validate the tables. The
 * factory taken from the DatabaseConfiguration then builds the real helper around that callback.
 * createInvalidationTracker names the same six tables, so observers hear about writes to any of
 * them. clearAllTables empties every table in one transaction and then compacts the file. Each DAO
 * getter builds its DAO once, with this database as its owner, under a lock on this.
 */
package com.android.ar.ruler.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.android.ar.ruler.room.dao.AudioFavDao;
import com.android.ar.ruler.room.dao.AudioFavDao_Impl;
import com.android.ar.ruler.room.dao.PlayListFilesDao;
import com.android.ar.ruler.room.dao.PlayListFilesDao_Impl;
import com.android.ar.ruler.room.dao.PlayListFoldersDao;
import com.android.ar.ruler.room.dao.PlayListFoldersDao_Impl;
import com.android.ar.ruler.room.dao.VideoFavDao;
import com.android.ar.ruler.room.dao.VideoFavDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaPlayerDatabase_Impl extends MediaPlayerDatabase {
  // Each DAO field starts null and is set once by its getter. Being volatile, a non-null value
  // read outside the lock is guaranteed to point at a fully constructed DAO.
  private volatile PlayListFoldersDao _playListFoldersDao;

  private volatile PlayListFilesDao _playListFilesDao;

  private volatile AudioFavDao _audioFavDao;

  private volatile VideoFavDao _videoFavDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version this delegate describes, which RoomOpenHelper compares with the
    // version on disk. The first string after the delegate is the identity value written into
    // room_master_table and checked on later opens. The second string is an alternate identity
    // value that RoomOpenHelper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_play_list` (`id` INTEGER NOT NULL, `play_list_name` TEXT NOT NULL, `play_list_size` INTEGER NOT NULL, `play_list_create` INTEGER NOT NULL, `play_list_update` INTEGER NOT NULL, `play_list_count` INTEGER NOT NULL, `play_list_recent` INTEGER NOT NULL, `play_list_duration` INTEGER NOT NULL, `play_list_icon_path` TEXT NOT NULL, `play_list_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Rows here point at table_play_list.id through play_list_foreign. ON DELETE CASCADE
        // removes a playlist's file rows when the playlist row is deleted, but SQLite only
        // enforces this while foreign keys are on, which onOpen switches on. file_id is the only
        // nullable column among the six entity tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_play_list_files` (`play_list_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `play_list_foreign` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `file_id` TEXT, `video_resolution` TEXT NOT NULL, `video_duration` INTEGER NOT NULL, `video_size` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `file_type` TEXT NOT NULL, `file_added_at` INTEGER NOT NULL, `last_play_at` INTEGER NOT NULL, `file_resume` INTEGER NOT NULL, `file_is_added` INTEGER NOT NULL, `file_favorite` INTEGER NOT NULL, FOREIGN KEY(`play_list_foreign`) REFERENCES `table_play_list`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoFav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `titleMedia` TEXT NOT NULL, `uriMedia` TEXT NOT NULL, `durationMedia` TEXT NOT NULL, `sizeMedia` TEXT NOT NULL, `dataMedia` TEXT NOT NULL, `qualityMedia` TEXT NOT NULL, `resolutionMedia` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `titlePlaylist` TEXT NOT NULL, `datePlaylist` TEXT NOT NULL, `titleMedia` TEXT NOT NULL, `uriMedia` TEXT NOT NULL, `durationMedia` TEXT NOT NULL, `sizeMedia` TEXT NOT NULL, `dataMedia` TEXT NOT NULL, `qualityMedia` TEXT NOT NULL, `resolutionMedia` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistMusic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistTitle` TEXT NOT NULL, `titleAudio` TEXT NOT NULL, `album` TEXT NOT NULL, `artist` TEXT NOT NULL, `uriAudio` TEXT NOT NULL, `sizeAudio` TEXT NOT NULL, `durationAudio` TEXT NOT NULL, `typeAudio` TEXT NOT NULL, `dateAudio` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioFav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `titleMedia` TEXT NOT NULL, `albumMedia` TEXT NOT NULL, `artistMedia` TEXT NOT NULL, `uriMedia` TEXT NOT NULL, `durationMedia` TEXT NOT NULL, `sizeMedia` TEXT NOT NULL, `dateMedia` TEXT NOT NULL, `qualityMedia` TEXT NOT NULL)");
        // room_master_table stores the schema identity that RoomOpenHelper reads back on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one identity row, however many times
        // this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1757e0d6850952cddd88a997d228ade')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_play_list`");
        _db.execSQL("DROP TABLE IF EXISTS `table_play_list_files`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoFav`");
        _db.execSQL("DROP TABLE IF EXISTS `Playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `PlaylistMusic`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioFav`");
        // mCallbacks can be null when no callbacks were registered. Each registered callback is
        // told that the data was dropped so it can react.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Tables already exist by the time this runs (createAllTables handles that), so the only
      // step left is to notify callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores this connection before the setup steps below, so later Room calls go through it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection; it must run before callbacks or queries
        // rely on observers being notified.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes full-text-search sync triggers, so migrations
        // do not trip over them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to happen after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo and compares it with what TableInfo.read
      // finds in the live file. It returns at the first mismatch, so later tables are not checked.
      // Column arguments are name, type affinity, notNull, primary-key position (1 for the single
      // key column, 0 otherwise), default value (null here), and origin. For example, id in
      // table_play_list is INTEGER, not null, key position 1.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 10 equals the column count. Any column change must be made both here and
        // in the CREATE statement in createAllTables, or every open fails validation.
        final HashMap<String, TableInfo.Column> _columnsTablePlayList = new HashMap<String, TableInfo.Column>(10);
        _columnsTablePlayList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_name", new TableInfo.Column("play_list_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_size", new TableInfo.Column("play_list_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_create", new TableInfo.Column("play_list_create", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_update", new TableInfo.Column("play_list_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_count", new TableInfo.Column("play_list_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_recent", new TableInfo.Column("play_list_recent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_duration", new TableInfo.Column("play_list_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_icon_path", new TableInfo.Column("play_list_icon_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayList.put("play_list_favorite", new TableInfo.Column("play_list_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePlayList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePlayList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePlayList = new TableInfo("table_play_list", _columnsTablePlayList, _foreignKeysTablePlayList, _indicesTablePlayList);
        // Reads the columns, foreign keys and indices that SQLite reports for the table. A missing
        // table reads back empty and therefore fails the comparison.
        final TableInfo _existingTablePlayList = TableInfo.read(_db, "table_play_list");
        // The comparison covers columns, foreign keys and indices. An extra index, a changed type
        // or a changed nullability on disk all count as a mismatch.
        if (!_infoTablePlayList.equals(_existingTablePlayList)) {
          // The message names the table and its model class and prints both layouts;
          // RoomOpenHelper surfaces a false result as an error carrying this text.
          return new RoomOpenHelper.ValidationResult(false, "table_play_list(com.android.ar.ruler.room.models.ModelPlayList).\n"
                  + " Expected:\n" + _infoTablePlayList + "\n"
                  + " Found:\n" + _existingTablePlayList);
        }
        // 14 entries, matching the 14 columns of table_play_list_files.
        final HashMap<String, TableInfo.Column> _columnsTablePlayListFiles = new HashMap<String, TableInfo.Column>(14);
        _columnsTablePlayListFiles.put("play_list_id", new TableInfo.Column("play_list_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("play_list_foreign", new TableInfo.Column("play_list_foreign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, mirroring the missing NOT NULL on file_id in createAllTables.
        _columnsTablePlayListFiles.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("video_resolution", new TableInfo.Column("video_resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("file_type", new TableInfo.Column("file_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("file_added_at", new TableInfo.Column("file_added_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("last_play_at", new TableInfo.Column("last_play_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("file_resume", new TableInfo.Column("file_resume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("file_is_added", new TableInfo.Column("file_is_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePlayListFiles.put("file_favorite", new TableInfo.Column("file_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Exactly one foreign key is expected, so removing or adding one in the CREATE statement
        // breaks validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePlayListFiles = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the on-delete action (CASCADE), the on-update action
        // (NO ACTION), the child columns and the parent columns. These must match the FOREIGN KEY
        // clause exactly.
        _foreignKeysTablePlayListFiles.add(new TableInfo.ForeignKey("table_play_list", "CASCADE", "NO ACTION", Arrays.asList("play_list_foreign"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTablePlayListFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePlayListFiles = new TableInfo("table_play_list_files", _columnsTablePlayListFiles, _foreignKeysTablePlayListFiles, _indicesTablePlayListFiles);
        final TableInfo _existingTablePlayListFiles = TableInfo.read(_db, "table_play_list_files");
        if (!_infoTablePlayListFiles.equals(_existingTablePlayListFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "table_play_list_files(com.android.ar.ruler.room.models.ModelPlayListFiles).\n"
                  + " Expected:\n" + _infoTablePlayListFiles + "\n"
                  + " Found:\n" + _existingTablePlayListFiles);
        }
        // VideoFav stores every non-key value as non-null TEXT, including duration and size, so
        // numbers live there as strings.
        final HashMap<String, TableInfo.Column> _columnsVideoFav = new HashMap<String, TableInfo.Column>(8);
        _columnsVideoFav.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFav.put("titleMedia", new TableInfo.Column("titleMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFav.put("uriMedia", new TableInfo.Column("uriMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFav.put("durationMedia", new TableInfo.Column("durationMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFav.put("sizeMedia", new TableInfo.Column("sizeMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFav.put("dataMedia", new TableInfo.Column("dataMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFav.put("qualityMedia", new TableInfo.Column("qualityMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFav.put("resolutionMedia", new TableInfo.Column("resolutionMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoFav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoFav = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoFav = new TableInfo("VideoFav", _columnsVideoFav, _foreignKeysVideoFav, _indicesVideoFav);
        final TableInfo _existingVideoFav = TableInfo.read(_db, "VideoFav");
        if (!_infoVideoFav.equals(_existingVideoFav)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoFav(com.android.ar.ruler.room.models.VideosModelClassEntity).\n"
                  + " Expected:\n" + _infoVideoFav + "\n"
                  + " Found:\n" + _existingVideoFav);
        }
        // Playlist has no foreign key; its rows carry the playlist title and date next to each
        // media entry's fields.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(10);
        _columnsPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("titlePlaylist", new TableInfo.Column("titlePlaylist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("datePlaylist", new TableInfo.Column("datePlaylist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("titleMedia", new TableInfo.Column("titleMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("uriMedia", new TableInfo.Column("uriMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("durationMedia", new TableInfo.Column("durationMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("sizeMedia", new TableInfo.Column("sizeMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("dataMedia", new TableInfo.Column("dataMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("qualityMedia", new TableInfo.Column("qualityMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("resolutionMedia", new TableInfo.Column("resolutionMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "Playlist");
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "Playlist(com.android.ar.ruler.room.models.PlaylistModelEntity).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // PlaylistMusic, like Playlist, repeats the playlist title on every audio row instead of
        // referencing a parent table.
        final HashMap<String, TableInfo.Column> _columnsPlaylistMusic = new HashMap<String, TableInfo.Column>(10);
        _columnsPlaylistMusic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("playlistTitle", new TableInfo.Column("playlistTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("titleAudio", new TableInfo.Column("titleAudio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("uriAudio", new TableInfo.Column("uriAudio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("sizeAudio", new TableInfo.Column("sizeAudio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("durationAudio", new TableInfo.Column("durationAudio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("typeAudio", new TableInfo.Column("typeAudio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistMusic.put("dateAudio", new TableInfo.Column("dateAudio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylistMusic = new TableInfo("PlaylistMusic", _columnsPlaylistMusic, _foreignKeysPlaylistMusic, _indicesPlaylistMusic);
        final TableInfo _existingPlaylistMusic = TableInfo.read(_db, "PlaylistMusic");
        if (!_infoPlaylistMusic.equals(_existingPlaylistMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaylistMusic(com.android.ar.ruler.room.models.PlaylistModelEntityMusic).\n"
                  + " Expected:\n" + _infoPlaylistMusic + "\n"
                  + " Found:\n" + _existingPlaylistMusic);
        }
        // Nine columns; only id is a key, and the rest are non-null TEXT.
        final HashMap<String, TableInfo.Column> _columnsAudioFav = new HashMap<String, TableInfo.Column>(9);
        _columnsAudioFav.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioFav.put("titleMedia", new TableInfo.Column("titleMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioFav.put("albumMedia", new TableInfo.Column("albumMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioFav.put("artistMedia", new TableInfo.Column("artistMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioFav.put("uriMedia", new TableInfo.Column("uriMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioFav.put("durationMedia", new TableInfo.Column("durationMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioFav.put("sizeMedia", new TableInfo.Column("sizeMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioFav.put("dateMedia", new TableInfo.Column("dateMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioFav.put("qualityMedia", new TableInfo.Column("qualityMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioFav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioFav = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioFav = new TableInfo("AudioFav", _columnsAudioFav, _foreignKeysAudioFav, _indicesAudioFav);
        final TableInfo _existingAudioFav = TableInfo.read(_db, "AudioFav");
        if (!_infoAudioFav.equals(_existingAudioFav)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioFav(com.android.ar.ruler.room.models.AudioFavModel).\n"
                  + " Expected:\n" + _infoAudioFav + "\n"
                  + " Found:\n" + _existingAudioFav);
        }
        // All six tables matched, so a true result with no message lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1757e0d6850952cddd88a997d228ade", "bcbf32d3f72f532cf0074323fedccb21");
    // The database file name comes from config.name. The callback is the RoomOpenHelper above, so
    // every create, upgrade and open event passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The concrete helper comes from whichever factory the configuration supplies; the database
    // itself is opened later, when it is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text-search shadow tables and no views are declared, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracked names must match the tables in createAllTables; a table left off this list would
    // not notify observers on change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_play_list","table_play_list_files","VideoFav","Playlist","PlaylistMusic","AudioFav");
  }

  @Override
  public void clearAllTables() {
    // Guards against running this blocking work on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so the tables can be emptied in this fixed order
      // without a constraint failing partway. Deleting table_play_list first also cascades to
      // table_play_list_files while keys are on.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `table_play_list`");
      _db.execSQL("DELETE FROM `table_play_list_files`");
      _db.execSQL("DELETE FROM `VideoFav`");
      _db.execSQL("DELETE FROM `Playlist`");
      _db.execSQL("DELETE FROM `PlaylistMusic`");
      _db.execSQL("DELETE FROM `AudioFav`");
      // Reached only if every DELETE succeeded; otherwise endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes threw, so the transaction is never left open.
      super.endTransaction();
      // A FULL checkpoint moves pending write-ahead-log content into the main file; the cursor is
      // closed straight away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an enclosing transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayListFoldersDao.class, PlayListFoldersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayListFilesDao.class, PlayListFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AudioFavDao.class, AudioFavDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoFavDao.class, VideoFavDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public PlayListFoldersDao playListFoldersDao() {
    if (_playListFoldersDao != null) {
      return _playListFoldersDao;
    } else {
      synchronized(this) {
        if(_playListFoldersDao == null) {
          _playListFoldersDao = new PlayListFoldersDao_Impl(this);
        }
        return _playListFoldersDao;
      }
    }
  }

  @Override
  public PlayListFilesDao playListFilesDao() {
    if (_playListFilesDao != null) {
      return _playListFilesDao;
    } else {
      synchronized(this) {
        if(_playListFilesDao == null) {
          _playListFilesDao = new PlayListFilesDao_Impl(this);
        }
        return _playListFilesDao;
      }
    }
  }

  @Override
  public AudioFavDao audioFavDao() {
    if (_audioFavDao != null) {
      return _audioFavDao;
    } else {
      synchronized(this) {
        if(_audioFavDao == null) {
          _audioFavDao = new AudioFavDao_Impl(this);
        }
        return _audioFavDao;
      }
    }
  }

  @Override
  public VideoFavDao videoFavDao() {
    if (_videoFavDao != null) {
      return _videoFavDao;
    } else {
      synchronized(this) {
        if(_videoFavDao == null) {
          _videoFavDao = new VideoFavDao_Impl(this);
        }
        return _videoFavDao;
      }
    }
  }
}
