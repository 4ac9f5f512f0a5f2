/*
 * Declares Room access to table_play_list, one row per playlist keyed by id, holding its name,
 * icon path, favourite flag, timestamps and the running count, duration and size of its files.
 * Reads come as LiveData, as a Flow or as one-shot suspend queries. Writes either set a column
 * outright or adjust the stored totals in place with SQL arithmetic, so callers need not read a
 * row before changing it. The two plain non-suspend update methods at the end block whichever
 * thread calls them.
 */
package com.android.ar.ruler.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.android.ar.ruler.room.models.ModelPlayList
import kotlinx.coroutines.flow.Flow

@Dao
interface PlayListFoldersDao {
    /**
     * Returns every playlist except those named exactly 'bookmarks'. There is no ORDER BY, so the
     * row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM table_play_list WHERE id NOT IN (select id from table_play_list WHERE play_list_name = 'bookmarks')")
    fun allPlayListList(): LiveData<List<ModelPlayList>>

    @Query("SELECT * FROM table_play_list WHERE play_list_favorite = :isFave ORDER BY play_list_update DESC")
    fun allFavePlayList(isFave: Boolean): LiveData<List<ModelPlayList>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayList(modelPlayList: ModelPlayList)

    /**
     * With IGNORE, an update that would break a unique constraint is silently skipped and the row
     * stays as it was.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(modelPlayList: ModelPlayList)

    @Query("DELETE FROM table_play_list WHERE id = :playListId")
    suspend fun deleteSingleWithDir(playListId: Long?)

    @Delete
    suspend fun deleteSingle(modelPlayList: ModelPlayList)

    @Query("DELETE FROM table_play_list")
    suspend fun deleteAllPlayList()

    @Query("select * from table_play_list WHERE id = :playListId")
    suspend fun selectModel(playListId: Long): ModelPlayList

    @Query("select * from table_play_list ORDER BY play_list_update ASC")
    fun getAllPlaylistsDateAsc(): LiveData<List<ModelPlayList>>

    @Query("select * from table_play_list ORDER BY play_list_update DESC")
    fun getAllPlaylistsDateDesc(): LiveData<List<ModelPlayList>>

    @Query("select * from table_play_list ORDER BY play_list_name DESC")
    fun getAllPlaylistsFoldersDec(): LiveData<List<ModelPlayList>>

    @Query("select * from table_play_list ORDER BY play_list_name ASC")
    fun getAllPlaylistsFoldersASC(): LiveData<List<ModelPlayList>>

    @Query("select * from table_play_list ORDER BY play_list_size ASC")
    fun getAllPlaylistsSizeAsc(): LiveData<List<ModelPlayList>>

    @Query("select * from table_play_list ORDER BY play_list_size DESC")
    fun getAllPlaylistsSizeDesc(): LiveData<List<ModelPlayList>>

    /**
     * Emits the whole table and emits again after each change to it.
     */
    @Query("SELECT * FROM table_play_list")
    fun allPlayListFlow(): Flow<List<ModelPlayList>>

    /**
     * LIMIT 1 stops the scan at the first playlist with this name.
     */
    @Query("select exists (select 1 from table_play_list where play_list_name = :playListName limit 1)")
    suspend fun existsInRoom(playListName: String): Boolean

    @Query("UPDATE table_play_list SET play_list_update = :lastUpdate WHERE id = :playListId")
    suspend fun updateLastChangeAt(lastUpdate: Long?, playListId: Long)

    /**
     * play_list_recent is a separate column from play_list_update, which the date sorts and
     * date-range queries use.
     */
    @Query("UPDATE table_play_list SET play_list_recent = :setRecent WHERE id = :playListId")
    suspend fun updateRecentAt(setRecent: Long?, playListId: Long)

    @Query("UPDATE table_play_list SET play_list_favorite = :setFavorite WHERE id = :playListId")
    suspend fun updateFavoriteAt(setFavorite: Boolean?, playListId: Long)

    /**
     * BETWEEN is inclusive: with from = 100 and to = 200, playlists updated at 100, at 200 and in
     * between are returned.
     */
    @Query("SELECT * FROM table_play_list WHERE play_list_update between :from AND :to")
    suspend fun findDateFromTo(from: Long, to: Long): List<ModelPlayList>

    @Query("SELECT * FROM table_play_list WHERE play_list_update between :from AND :to")
    suspend fun findUpdatedFromTo(from: Long, to: Long): List<ModelPlayList>


    @Query("UPDATE table_play_list SET play_list_icon_path = :playListIcon WHERE id = :playListId")
    suspend fun updatePlayListIconAt(playListIcon: String?, playListId: Long)

    @Query("UPDATE table_play_list SET play_list_size = :playListFolderSze WHERE id = :playListId")
    suspend fun updatePlayListFolderSize(playListFolderSze: Long, playListId: Long)

    /**
     * Subtracts only when the stored size is at least the amount; for a size of 300 and an amount
     * of 500, no row matches and the size stays 300.
     */
    @Query("UPDATE table_play_list SET play_list_size = play_list_size - :playListFolderSze WHERE id = :playListId AND play_list_size >= :playListFolderSze")
    suspend fun decreasePlayListFolderSize(playListFolderSze: Long, playListId: Long)

    /**
     * Adds to the stored total in SQL; a null argument makes the sum NULL, so the column becomes
     * NULL.
     */
    @Query("UPDATE table_play_list SET play_list_count = play_list_count + :filesCount WHERE id = :playListId")
    suspend fun incrementFilesCountAt(filesCount: Long?, playListId: Long)

    @Query("UPDATE table_play_list SET play_list_duration = play_list_duration + :filesDurations WHERE id = :playListId")
    suspend fun incrementFilesDurationAt(filesDurations: Long?, playListId: Long)

    /**
     * Unlike the increment methods, these overwrite the total with the given value.
     */
    @Query("UPDATE table_play_list SET play_list_count = :filesCount WHERE id = :playListId")
    suspend fun updateFilesCountAt(filesCount: Long?, playListId: Long)

    @Query("UPDATE table_play_list SET play_list_duration = :filesDurations WHERE id = :playListId")
    suspend fun updateFilesDurationAt(filesDurations: Long?, playListId: Long)

    @Query("UPDATE table_play_list SET play_list_name = :playListName WHERE id = :playListId")
    suspend fun updatePlayListName(playListName: String, playListId: Long)

    /**
     * True only when the table has no rows at all, counting any 'bookmarks' playlist.
     */
    @Query("SELECT NOT EXISTS(SELECT 1 FROM table_play_list LIMIT 1)")
    suspend fun isPlayListFoldersEmpty(): Boolean

    /**
     * Writes the same column as updatePlayListIconAt, but this method is not a suspend function,
     * so it blocks the calling thread.
     */
    @Query("""
    UPDATE table_play_list
    SET play_list_icon_path = :newIconPath
    WHERE id = :playListId
""")
    fun updatePlayListIconPath(playListId: Long, newIconPath: String)
    /**
     * Removes one file's share from all three totals in a single statement, clamping each at zero:
     * a count of 0 stays 0, a duration of 5000 minus 7000 becomes 0, and a size of 800 minus 300
     * becomes 500.
     */
    @Query("""
    UPDATE table_play_list
    SET play_list_count = CASE WHEN play_list_count > 0 THEN play_list_count - 1 ELSE 0 END,
        play_list_duration = CASE WHEN play_list_duration > :videoDuration THEN play_list_duration - :videoDuration ELSE 0 END,
        play_list_size = CASE WHEN play_list_size > :videoSize THEN play_list_size - :videoSize ELSE 0 END
    WHERE id = :playListId
""")
    fun updatePlayListAfterDeletion(playListId: Long, videoDuration: Long, videoSize: Long)

}
