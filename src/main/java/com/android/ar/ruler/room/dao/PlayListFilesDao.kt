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
    @Query("SELECT * FROM play_list_files_table")
    fun getAllPlayListFiles(): LiveData<List<ModelPlayListFiles>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFile(modelPlayListFiles: ModelPlayListFiles)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(modelPlayListFiles: ModelPlayListFiles)

    @Query("DELETE FROM play_list_files_table")
    suspend fun deleteAllFiles()

    @Query("DELETE FROM play_list_files_table WHERE filesDirectory = :fileDir")
    suspend fun deleteSingleWithDir(fileDir: String?)

    @Delete
    suspend fun deleteSingle(modelPlayListFiles: ModelPlayListFiles)

    @Query("select * from play_list_files_table where playListFolderId = :foreignKey")
    suspend fun playListFiles(foreignKey: Long) : List<ModelPlayListFiles>?

    @Query("SELECT * FROM play_list_files_table WHERE isSelected = :isFave ORDER BY filesUpdatedDate DESC")
    fun allFavePlayListFiles(isFave: Boolean): LiveData<List<ModelPlayListFiles>?>?

    @Query("SELECT * FROM play_list_files_table WHERE filesUpdatedDate between :from AND :to")
    suspend fun findDateFromTo(
        from: Long, to: Long
    ): List<ModelPlayListFiles>

    @Query("SELECT * FROM play_list_files_table WHERE filesUpdatedDate between :from AND :to")
    suspend fun findUpdatedFromTo(
        from: Long, to: Long
    ): List<ModelPlayListFiles>

    @Query("SELECT * FROM play_list_files_table WHERE playListFolderId = :foreignKey ORDER BY filesUpdatedDate DESC")
    fun selectedPlayListFiles(foreignKey: Long): LiveData<List<ModelPlayListFiles>?>?

    @Query("select exists (select 1 from play_list_files_table where filesDirectory = :filesDirectory limit 1)")
    suspend fun existsInRoom(filesDirectory: String): Boolean

    @Query("select exists (select 1 from play_list_files_table where filesDirectory = :filesDirectory AND playListFolderId = :foreignKey limit 1)")
    suspend fun existsInRoom(
        filesDirectory: String,
        foreignKey: Long
    ): Boolean

    @Query("UPDATE play_list_files_table SET filesTitle = :newFileName WHERE filesDirectory = :fileDir")
    suspend fun renameFile(newFileName: String, fileDir: String)

    @Query("SELECT * FROM play_list_files_table WHERE filesDirectory = :filesDirectory AND playListFolderId = :foreignKey")
    suspend fun selectModel(filesDirectory: String, foreignKey: Long): ModelPlayListFiles

    @Query("SELECT * FROM play_list_files_table WHERE filesDirectory = :filesPath")
    suspend fun selectModelWithPath(filesPath: String): ModelPlayListFiles

    @Query("SELECT * FROM play_list_files_table WHERE filesDirectory = :filesPath")
    suspend fun selectModelsListWithPath(filesPath: String): List<ModelPlayListFiles>?

    @Query("SELECT * FROM play_list_files_table WHERE filesTitle = :name")
    suspend fun getPlaylistItemByName(name: String): ModelPlayListFiles

    @Query("UPDATE play_list_files_table SET filesTitle = :newFileName WHERE filesDirectory = :fileDir")
    suspend fun updateRenameFile(newFileName: String, fileDir: String)

    @Query("UPDATE play_list_files_table SET lastChangeAt = :lastUpdate WHERE id = :fileId")
    suspend fun updateLastChangeAt(
        lastUpdate: Long?, fileId: Long
    )

    @Query("UPDATE play_list_files_table SET recentAt = :setRecent WHERE id = :fileId")
    suspend fun updateRecentAt(
        setRecent: Long?, fileId: Long
    )

    @Query("UPDATE play_list_files_table SET isFavorite = :setFavorite WHERE id = :fileId")
    suspend fun updateFavoriteAt(
        setFavorite: Boolean?, fileId: Long
    )

    @Query("Select * From play_list_files_table WHERE playListFolderId = :playListId ORDER BY id LIMIT 1")
    suspend fun fetchFirstRow(playListId: Long): ModelPlayListFiles

    @Query("select count(*) from play_list_files_table where playListFolderId = :foreignKey")
    fun getCount(foreignKey: Long): Int

    @Query("DELETE FROM play_list_files_table WHERE playListFolderId = :foreignKey")
    suspend fun clearSinglePlayList(
        foreignKey: Long
    )
}
