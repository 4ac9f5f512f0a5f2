/*
 * Declares Room access to table_play_list_files, where each row is a file linked to a playlist
 * through play_list_foreign and identified by file_path and play_list_id. Suspend methods run
 * their SQL off the caller's thread and return once it finishes. LiveData methods emit the current
 * rows and emit again after each change to the table. The same path can appear under several
 * playlists, so lookups, renames and deletes that match on path alone act on every copy.
 */
package com.android.ar.ruler.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.android.ar.ruler.room.models.ModelPlayListFiles

@Dao
interface PlayListFilesDao {
    /**
     * Highest play_list_id first, across every playlist.
     */
    @Query("SELECT * FROM table_play_list_files ORDER BY play_list_id DESC")
    fun getAllPlayListFiles(): LiveData<List<ModelPlayListFiles>>

    /**
     * With REPLACE, a row that clashes on a unique key is removed before the insert, so an
     * existing key is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFile(modelPlayListFiles: ModelPlayListFiles)

    /**
     * With ABORT, a constraint conflict throws and rolls back this update instead of skipping it.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(modelPlayListFiles: ModelPlayListFiles)

    @Query("DELETE FROM table_play_list_files")
    suspend fun deleteAllFiles()

    /**
     * Removes the path from every playlist that holds it; a null path matches no row.
     */
    @Query("DELETE FROM table_play_list_files WHERE file_path = :fileDir")
    suspend fun deleteSingleWithDir(fileDir: String?)

    @Delete
    suspend fun deleteSingle(modelPlayListFiles: ModelPlayListFiles)

    /**
     * One-shot read of a playlist's files; selectedPlayListFiles runs the same query as observable
     * LiveData.
     */
    @Query("SELECT * FROM table_play_list_files WHERE play_list_foreign = :foreignKey ORDER BY play_list_id DESC")
    suspend fun playListFiles(foreignKey: Long) : List<ModelPlayListFiles>

    @Query("SELECT * FROM table_play_list_files WHERE file_favorite = :isFave ORDER BY play_list_id DESC")
    fun allFavePlayListFiles(isFave: Boolean): LiveData<List<ModelPlayListFiles>>

    /**
     * BETWEEN includes both ends: with from = 100 and to = 200, rows stamped 100, 200 and
     * everything in between are returned.
     */
    @Query("SELECT * FROM table_play_list_files WHERE file_added_at BETWEEN :from AND :to")
    suspend fun findDateFromTo(
        from: Long, to: Long
    ): List<ModelPlayListFiles>

    @Query("SELECT * FROM table_play_list_files WHERE file_added_at BETWEEN :from AND :to")
    suspend fun findUpdatedFromTo(
        from: Long, to: Long
    ): List<ModelPlayListFiles>

    @Query("SELECT * FROM table_play_list_files WHERE play_list_foreign = :foreignKey ORDER BY play_list_id DESC")
    fun selectedPlayListFiles(foreignKey: Long): LiveData<List<ModelPlayListFiles>>

    /**
     * True when the path is in any playlist; the two-argument overload limits the check to one
     * playlist.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM table_play_list_files WHERE file_path = :filesDirectory)")
    suspend fun existsInRoom(filesDirectory: String?): Boolean

    @Query("SELECT EXISTS (SELECT * FROM table_play_list_files WHERE file_path = :filesDirectory AND play_list_foreign = :foreignKey)")
    suspend fun existsInRoom(
        filesDirectory: String?,
        foreignKey: Long
    ): Boolean

    /**
     * Renames every row with that path, in all playlists that hold it.
     */
    @Query("UPDATE table_play_list_files SET file_name=:newFileName WHERE file_path = :fileDir")
    suspend fun renameFile(newFileName: String?, fileDir: String)

    @Query("SELECT * FROM table_play_list_files WHERE file_path = :filesDirectory AND play_list_foreign = :foreignKey")
    suspend fun selectModel(filesDirectory: String, foreignKey: Long): ModelPlayListFiles

    @Query("SELECT * FROM table_play_list_files WHERE file_path = :filesPath")
    suspend fun selectModelWithPath(filesPath: String): ModelPlayListFiles

    /**
     * Room returns an empty list, not null, when no row has this path.
     */
    @Query("SELECT * FROM table_play_list_files WHERE file_path = :filesPath")
    suspend fun selectModelsListWithPath(filesPath: String): List<ModelPlayListFiles>?

    @Query("SELECT * FROM table_play_list_files WHERE file_name = :name LIMIT 1")
    suspend fun getPlaylistItemByName(name: String?): ModelPlayListFiles?

    @Query("UPDATE table_play_list_files SET file_path = :fileDir,file_name=:newFileName WHERE file_path = :fileDir")
    suspend fun updateRenameFile(newFileName: String?, fileDir: String)

    /**
     * Stamps file_added_at on one row found by play_list_id; updateRecentAt writes the same
     * column, and the date-range queries read it.
     */
    @Query("UPDATE table_play_list_files SET file_added_at=:lastUpdate WHERE play_list_id = :fileId")
    suspend fun updateLastChangeAt(
        lastUpdate: Long?, fileId: Long
    )

    @Query("UPDATE table_play_list_files SET file_added_at=:setRecent WHERE play_list_id = :fileId")
    suspend fun updateRecentAt(
        setRecent: Long?, fileId: Long
    )

    /**
     * Sets the file_favorite flag that allFavePlayListFiles filters on.
     */
    @Query("UPDATE table_play_list_files SET file_favorite=:setFavorite WHERE play_list_id = :fileId")
    suspend fun updateFavoriteAt(
        setFavorite: Boolean?, fileId: Long
    )

    /**
     * Returns the row with the lowest play_list_id in the playlist, or null when the playlist has
     * no files.
     */
    @Query("SELECT * FROM table_play_list_files WHERE play_list_foreign = :playListId  ORDER BY play_list_id ASC LIMIT 1")
    suspend fun fetchFirstRow(playListId: Long): ModelPlayListFiles?

    @Query("SELECT COUNT(play_list_id) FROM table_play_list_files WHERE play_list_foreign = :foreignKey")
    fun getCount(foreignKey: Long): Int

    /**
     * Affects only this table; the playlist's count, duration and size in table_play_list are left
     * as they were.
     */
    @Query("DELETE FROM table_play_list_files WHERE play_list_foreign = :foreignKey")
    suspend fun clearSinglePlayList(
        foreignKey: Long
    )
}
