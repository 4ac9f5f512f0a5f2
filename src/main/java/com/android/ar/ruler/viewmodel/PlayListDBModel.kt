/*
 * Sits between the UI and the playlist repository, passing each call straight to the injected
 * PlayListRepository. Writes run as coroutines in viewModelScope and return a Job at once, so they
 * are cancelled when the view model is cleared, and a caller that needs them finished must join
 * that Job. Three lookups instead block the calling thread with runBlocking and return a plain
 * value. Two range queries are suspend functions, and the lists are exposed as properties taken
 * from the repository.
 */
package com.android.ar.ruler.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.repositories.PlayListRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PlayListDBModel @Inject constructor(
    private val playListRepository: PlayListRepository,
) : ViewModel() {

    /**
     * Each write starts its own coroutine and nothing here awaits one before another, so two
     * back-to-back calls are sequenced only by the repository.
     */
    fun insertPlayList(modelPlayListFolder: ModelPlayList) = viewModelScope.launch {
        playListRepository.insertPlayList(modelPlayListFolder)
    }


    fun updateLastChangeAt(date: Long, playListId: Long) = viewModelScope.launch {
        playListRepository.updateLastChangeAt(date, playListId)
    }

    fun updateFavoriteAt(setFavorite: Boolean, playListId: Long) = viewModelScope.launch {
        playListRepository.updateFavoriteAt(setFavorite, playListId)
    }

    fun updateFilesCountAt(filesCount: Long, playListId: Long) = viewModelScope.launch {
        playListRepository.updateFilesCountAt(filesCount, playListId)
    }

    fun incrementFilesCountAt(filesCount: Long, playListId: Long) = viewModelScope.launch {
        playListRepository.incrementFilesCountAt(filesCount, playListId)
    }


    fun updatePlayListName(playListName: String, playListId: Long) = viewModelScope.launch {
        playListRepository.updatePlayListName(playListName, playListId)
    }

    fun updateFilesDurationAt(filesDurations: Long, playListId: Long) = viewModelScope.launch {
        playListRepository.updateFilesDurationAt(filesDurations, playListId)
    }

    fun incrementFilesDurationAt(filesDurations: Long, playListId: Long) = viewModelScope.launch {
        playListRepository.incrementFilesDurationAt(filesDurations, playListId)
    }

    fun updatePlayListIconAt(playListIcon: String, playListId: Long) = viewModelScope.launch {
        playListRepository.updatePlayListIconAt(playListIcon, playListId)
    }

    fun updatePlayListFolderSize(playListFolderSze: Long, playListId: Long) =
        viewModelScope.launch {
            playListRepository.updatePlayListFolderSize(playListFolderSze, playListId)
        }

    fun decreasePlayListFolderSize(playListFolderSze: Long, playListId: Long) =
        viewModelScope.launch {
            playListRepository.decreasePlayListFolderSize(playListFolderSze, playListId)
        }

    /**
     * Calls the same repository method as updateFilesDurationAt, so the two behave identically for
     * callers.
     */
    fun updateFilesDuration(filesDurations: Long, playListId: Long) = viewModelScope.launch {
        playListRepository.updateFilesDurationAt(filesDurations, playListId)
    }


    fun updateRecentAt(setRecent: Long, playListId: Long) = viewModelScope.launch {
        playListRepository.updateRecentAt(setRecent, playListId)
    }

    /**
     * Suspends instead of launching, so the caller's coroutine gets the repository result directly
     * for the fromDate to toDate range.
     */
    suspend fun findUpdatedFromTo(fromDate: Long, toDate: Long) =
        playListRepository.findUpdatedFromTo(fromDate, toDate)

    suspend fun findDateFromTo(fromDate: Long, toDate: Long) =
        playListRepository.findDateFromTo(fromDate, toDate)

    fun updatePlayList(modelPlayListFolder: ModelPlayList) = viewModelScope.launch {
        playListRepository.updatePlayList(modelPlayListFolder)
    }

    fun  deleteAllPlayList () = viewModelScope.launch {
        playListRepository.deleteAllPlayList()
    }

    fun  deleteSingle (modelPlayListFolder: ModelPlayList) = viewModelScope.launch {
        playListRepository.deleteSingle(modelPlayListFolder)
    }


    fun deleteSingleWithDir(playListId: Long) = viewModelScope.launch {
        playListRepository.deleteSingleWithDir(playListId)
    }

    /**
     * Read from the repository once, when the view model is built, so every observer shares that
     * one object.
     */
    val allPlayListList = playListRepository.allPlayListList

    /**
     * runBlocking holds the calling thread until the lookup on Dispatchers.Default returns, and
     * the inner withContext targets the same dispatcher; the cast throws if the result is not a
     * Boolean.
     */
    fun isExist(playListName: String): Boolean = runBlocking(Dispatchers.Default) {
        withContext(Dispatchers.Default) {
            playListRepository.existsInRoom(playListName)
        } as Boolean
    }


    /**
     * Same blocking pattern as isExist; the cast to the non-null ModelPlayList throws if the
     * repository gives null for playListId.
     */
    fun selectModel(playListId: Long): ModelPlayList = runBlocking(Dispatchers.Default) {
        withContext(Dispatchers.Default) {
           playListRepository.selectModel(playListId)
        } as ModelPlayList
    }


    /**
     * A getter rather than a stored value, so each read calls the repository again instead of
     * reusing one object as allPlayListList does.
     */
    val allPlaylistsFoldersASC: LiveData<List<ModelPlayList>>
        get() = playListRepository.getAllPlaylistsFoldersASC()

    val allPlaylistsFoldersDec: LiveData<List<ModelPlayList>>
        get() = playListRepository.getAllPlaylistsFoldersDec()

    val allPlaylistsSizeAsc: LiveData<List<ModelPlayList>>
        get() = playListRepository.getAllPlaylistsSizeAsc()

    val allPlaylistsSizeDesc: LiveData<List<ModelPlayList>>
        get() = playListRepository.getAllPlaylistsSizeDesc()


    val allPlaylistsDateAsc: LiveData<List<ModelPlayList>>
        get() = playListRepository.getAllPlaylistsDateAsc()

    val allPlaylistsDateDesc: LiveData<List<ModelPlayList>>
        get() = playListRepository.getAllPlaylistsDateDesc()


    /**
     * Blocks the caller the same way as isExist, giving an immediate answer outside a coroutine.
     */
    fun isPlayListFoldersEmpty() : Boolean = runBlocking(Dispatchers.Default) {
        withContext(Dispatchers.Default) {
            playListRepository.isPlayListFoldersEmpty()
        } as Boolean
    }

    /**
     * Calls the repository with true once, at construction, and keeps that single result.
     */
    val allFavePlayList = playListRepository.allFavePlayList(true)

    val allPlayListFlow = playListRepository.allPlayListFlow


}
