/*
 * Wraps an injected playlist DAO and forwards every call to it, without caching or changing the
 * results. Observable reads come back as LiveData or Flow, while writes and one-shot queries are
 * suspend functions that must run inside a coroutine. Most updates address a row by playListId, so
 * callers need an id from an earlier read such as selectModel. The only state kept is the DAO
 * reference and the two stream properties.
 */
package com.android.ar.ruler.room.repositories

import android.util.Log
import androidx.lifecycle.LiveData
import com.android.ar.ruler.room.dao.PlayListFoldersDao
import com.android.ar.ruler.room.models.ModelPlayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PlayListRepository @Inject constructor(private val playListFolders: PlayListFoldersDao)  {


    /**
     * Both streams are requested from the DAO once, when the repository is built, so every caller
     * shares the same LiveData and Flow objects.
     */
    val allPlayListList: LiveData<List<ModelPlayList>> = playListFolders.allPlayListList()
    val allPlayListFlow: Flow<List<ModelPlayList>> = playListFolders.allPlayListFlow()

    /**
     * A null model is dropped silently, and the call returns normally without reaching the DAO.
     */
    suspend fun insertPlayList(modelPlatList: ModelPlayList?) {
        if (modelPlatList != null)
            playListFolders.insertPlayList(modelPlatList)
    }

    /**
     * The flag goes straight to the DAO query, which decides what it filters on.
     */
    fun allFavePlayList(isTrue: Boolean): LiveData<List<ModelPlayList>> =
        playListFolders.allFavePlayList(isTrue)


    suspend fun deleteAllPlayList() = playListFolders.deleteAllPlayList()

    suspend fun updateLastChangeAt(date: Long, playListId: Long) {
        playListFolders.updateLastChangeAt(date, playListId)
    }

    suspend fun updateFavoriteAt(setRecent: Boolean, playListId: Long) {
        playListFolders.updateFavoriteAt(setRecent, playListId)
    }

    suspend fun updateFilesCountAt(filesCount: Long, playListId: Long) {
        playListFolders.updateFilesCountAt(filesCount, playListId)
    }
    /**
     * The update and increment variants take the same arguments in the same order, so picking the
     * right method is the only thing that separates them.
     */
    suspend fun incrementFilesCountAt(filesCount: Long, playListId: Long) {
        playListFolders.incrementFilesCountAt(filesCount, playListId)
    }

    suspend fun updatePlayListName(playListName: String, playListId: Long) {
        playListFolders.updatePlayListName(playListName, playListId)
    }

    suspend fun updateFilesDurationAt(filesDurations: Long, playListId: Long) {
        playListFolders.updateFilesDurationAt(filesDurations, playListId)
    }
    suspend fun incrementFilesDurationAt(filesDurations: Long, playListId: Long) {
        playListFolders.incrementFilesDurationAt(filesDurations, playListId)
    }

    suspend fun updatePlayListIconAt(playListIcon: String, playListId: Long) {
        playListFolders.updatePlayListIconAt(playListIcon, playListId)
    }

    suspend fun updatePlayListFolderSize(playListFolderSze: Long, playListId: Long) {
        playListFolders.updatePlayListFolderSize(playListFolderSze, playListId)
    }
    suspend fun decreasePlayListFolderSize(playListFolderSze: Long, playListId: Long) {
        playListFolders.decreasePlayListFolderSize(playListFolderSze, playListId)
    }

    /**
     * The Long named setFavorite is passed unchanged as the first argument of the DAO's
     * updateRecentAt.
     */
    suspend fun updateRecentAt(setFavorite: Long, playListId: Long) {
        playListFolders.updateRecentAt(setFavorite, playListId)
    }

    suspend fun deleteSingleWithDir(playListId: Long) {
        playListFolders.deleteSingleWithDir(playListId)
    }

    /**
     * Unlike insertPlayList and deleteSingle, a null model here makes the !! assertion throw
     * NullPointerException before the DAO is reached.
     */
    suspend fun updatePlayList(modelPlatList: ModelPlayList?) {
        playListFolders.update(modelPlatList!!)
    }

    suspend fun existsInRoom(playListName: String) = playListFolders.existsInRoom(playListName)
    suspend fun selectModel(playListId: Long) =playListFolders.selectModel(playListId)


    suspend fun isPlayListFoldersEmpty() = playListFolders.isPlayListFoldersEmpty()


    suspend fun deleteSingle(modelPlatList: ModelPlayList?) {
        if (modelPlatList != null)
            playListFolders.deleteSingle(modelPlatList)
    }
    /**
     * Only fromDate is logged; the playlists the DAO finds are handed back.
     */
    suspend fun findUpdatedFromTo(fromDate: Long, toDate: Long): List<ModelPlayList> {
        Log.d("UpdatingDB", " updateStatusByWorkId  $fromDate")
        return playListFolders.findUpdatedFromTo(fromDate, toDate)
    }

    /**
     * Logs fromDate under the same UpdatingDB tag as findUpdatedFromTo and returns the DAO's list
     * unchanged.
     */
    suspend fun findDateFromTo(fromDate: Long, toDate: Long): List<ModelPlayList> {
        Log.d("UpdatingDB", " updateStatusImage  $fromDate")
        return playListFolders.findDateFromTo(fromDate, toDate)
    }

    /**
     * Each sort order is a separate DAO query with its own LiveData, so changing the order means
     * observing a different object.
     */
    fun getAllPlaylistsFoldersASC(): LiveData<List<ModelPlayList>> = playListFolders.getAllPlaylistsFoldersASC()

    fun getAllPlaylistsFoldersDec(): LiveData<List<ModelPlayList>> = playListFolders.getAllPlaylistsFoldersDec()

    fun getAllPlaylistsSizeAsc(): LiveData<List<ModelPlayList>> = playListFolders.getAllPlaylistsSizeAsc()

    fun getAllPlaylistsSizeDesc(): LiveData<List<ModelPlayList>> = playListFolders.getAllPlaylistsSizeDesc()

    fun getAllPlaylistsDateAsc(): LiveData<List<ModelPlayList>> = playListFolders.getAllPlaylistsDateAsc()

    fun getAllPlaylistsDateDesc(): LiveData<List<ModelPlayList>> = playListFolders.getAllPlaylistsDateDesc()

}
