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
    @Query("SELECT * FROM create_playlist_table WHERE id NOT IN (select id from create_playlist_table WHERE playListName = 'bookmarks')")
    fun allPlayListList(): LiveData<List<ModelPlayList?>?>?

    @Query("SELECT * FROM create_playlist_table WHERE isFavorite = :isFave ORDER BY lastChangeAt DESC")
    fun allFavePlayList(isFave: Boolean): LiveData<List<ModelPlayList?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayList(modelPlayList: ModelPlayList)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(modelPlayList: ModelPlayList)

    @Query("DELETE FROM create_playlist_table WHERE id = :playListId")
    suspend fun deleteSingleWithDir(playListId: Long?)

    @Delete
    suspend fun deleteSingle(modelPlayList: ModelPlayList)

    @Query("DELETE FROM create_playlist_table")
    suspend fun deleteAllPlayList()

    @Query("select * from create_playlist_table WHERE id = :playListId")
    suspend fun selectModel(playListId: Long): ModelPlayList

    @Query("select * from create_playlist_table ORDER BY lastChangeAt ASC")
    fun getAllPlaylistsDateAsc(): LiveData<List<ModelPlayList>>

    @Query("select * from create_playlist_table ORDER BY lastChangeAt DESC")
    fun getAllPlaylistsDateDesc(): LiveData<List<ModelPlayList>>

    @Query("select * from create_playlist_table ORDER BY playListName DESC")
    fun getAllPlaylistsFoldersDec(): LiveData<List<ModelPlayList>>

    @Query("select * from create_playlist_table ORDER BY playListName ASC")
    fun getAllPlaylistsFoldersASC(): LiveData<List<ModelPlayList>>

    @Query("select * from create_playlist_table ORDER BY size ASC")
    fun getAllPlaylistsSizeAsc(): LiveData<List<ModelPlayList>>

    @Query("select * from create_playlist_table ORDER BY size DESC")
    fun getAllPlaylistsSizeDesc(): LiveData<List<ModelPlayList>>

    @Query("SELECT * FROM create_playlist_table")
    fun allPlayListFlow(): Flow<List<ModelPlayList>>

    @Query("select exists (select 1 from create_playlist_table where playListName = :playListName limit 1)")
    suspend fun existsInRoom(playListName: String): Boolean

    @Query("UPDATE create_playlist_table SET lastChangeAt = :lastUpdate WHERE id = :playListId")
    suspend fun updateLastChangeAt(lastUpdate: Long?, playListId: Long)

    @Query("UPDATE create_playlist_table SET recentAt = :setRecent WHERE id = :playListId")
    suspend fun updateRecentAt(setRecent: Long?, playListId: Long)

    @Query("UPDATE create_playlist_table SET isFavorite = :setFavorite WHERE id = :playListId")
    suspend fun updateFavoriteAt(setFavorite: Boolean?, playListId: Long)

    @Query("SELECT * FROM create_playlist_table WHERE playListUpdatedDate between :from AND :to")
    suspend fun findDateFromTo(from: Long, to: Long): List<ModelPlayList>

    @Query("SELECT * FROM create_playlist_table WHERE playListUpdatedDate between :from AND :to")
    suspend fun findUpdatedFromTo(from: Long, to: Long): List<ModelPlayList>


    @Query("UPDATE create_playlist_table SET folderIcon = :playListIcon WHERE id = :playListId")
    suspend fun updatePlayListIconAt(playListIcon: String?, playListId: Long)

    @Query("UPDATE create_playlist_table SET folderSize = :playListFolderSze WHERE id = :playListId")
    suspend fun updatePlayListFolderSize(playListFolderSze: Long, playListId: Long)

    @Query("UPDATE create_playlist_table SET folderSize = folderSize - :playListFolderSze WHERE id = :playListId AND folderSize >= :playListFolderSze")
    suspend fun decreasePlayListFolderSize(playListFolderSze: Long, playListId: Long)

    @Query("UPDATE create_playlist_table SET folderSize = folderSize + :filesCount WHERE id = :playListId")
    suspend fun incrementFilesCountAt(filesCount: Long?, playListId: Long)

    @Query("UPDATE create_playlist_table SET totalTime = totalTime + :filesDurations WHERE id = :playListId")
    suspend fun incrementFilesDurationAt(filesDurations: Long?, playListId: Long)

    @Query("UPDATE create_playlist_table SET folderSize = :filesCount WHERE id = :playListId")
    suspend fun updateFilesCountAt(filesCount: Long?, playListId: Long)

    @Query("UPDATE create_playlist_table SET totalTime = :filesDurations WHERE id = :playListId")
    suspend fun updateFilesDurationAt(filesDurations: Long?, playListId: Long)

    @Query("UPDATE create_playlist_table SET playListName = :playListName WHERE id = :playListId")
    suspend fun updatePlayListName(playListName: String, playListId: Long)

    @Query("SELECT EXISTS(SELECT 1 FROM create_playlist_table LIMIT 1)")
    suspend fun isPlayListFoldersEmpty(): Boolean

    @Query("""
    UPDATE create_playlist_table
    SET iconPath = :newIconPath
    WHERE id = :playListId
""")
    fun updatePlayListIconPath(playListId: Long, newIconPath: String)
    @Query("""
    UPDATE create_playlist_table
    SET size = CASE WHEN size > 0 THEN size - 1 ELSE 0 END,
        totalTime = CASE WHEN totalTime > :videoDuration THEN totalTime - :videoDuration ELSE 0 END,
        totalSize = CASE WHEN totalSize > :videoSize THEN totalSize - :videoSize ELSE 0 END
    WHERE id = :playListId
""")
    fun updatePlayListAfterDeletion(playListId: Long, videoDuration: Long, videoSize: Long)

}
