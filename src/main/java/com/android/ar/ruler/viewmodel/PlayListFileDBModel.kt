/*
 * Gives the UI access to playlist-file rows through the injected repository, which does all the
 * storage work. Reads come back in three ways: as LiveData that keeps updating, as suspend calls
 * for coroutines, or as blocking calls that hold the calling thread until they finish. Writes are
 * mostly launched in viewModelScope and return their Job, so they are cancelled once the ViewModel
 * is cleared. deleteSingle and deleteSingleWithDir block their caller instead.
 */
package com.android.ar.ruler.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.repositories.PlayListFilesRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PlayListFileDBModel @Inject constructor(private val playListFilesRepository: PlayListFilesRepository) :
    ViewModel() {

    /**
     * Both LiveData fields are built once, when the ViewModel is constructed, so every observer
     * shares the same stream.
     */
    val allPlayListFiles: LiveData<List<ModelPlayListFiles>> =
        playListFilesRepository.allPlayListFiles

    val allFavePlayListFiles: LiveData<List<ModelPlayListFiles>> =
        playListFilesRepository.allFavePlayListFiles(true)

    /**
     * Each call asks the repository again, so callers should keep the returned LiveData rather
     * than calling this on every refresh.
     */
    fun selectedPlayListFiles(foreignKey: Long): LiveData<List<ModelPlayListFiles>> =
        playListFilesRepository.selectedPlayListFiles(foreignKey)

    suspend fun playListFiles(foreignKey: Long): List<ModelPlayListFiles> =
        playListFilesRepository.playListFiles(foreignKey)

    /**
     * The Job runs on viewModelScope's default dispatcher, and callers can join or cancel it.
     */
    fun deleteAllPlayListFiles(): Job =
        viewModelScope.launch {
            playListFilesRepository.deleteAllFiles()
        }

    /**
     * runBlocking holds the calling thread until the delete finishes, and clearing the ViewModel
     * does not cancel it.
     */
    fun deleteSingle(modelPlayListFiles: ModelPlayListFiles): Unit =
        runBlocking(Dispatchers.IO) {
            playListFilesRepository.deleteSingle(modelPlayListFiles)
        }

    fun insertPlayList(modelPlayListFiles: ModelPlayListFiles): Job =
        viewModelScope.launch {
            playListFilesRepository.insertFile(modelPlayListFiles)
        }

    fun clearSinglePlayList(playListId: Long): Job =
        viewModelScope.launch {
            playListFilesRepository.clearSinglePlayList(playListId)
        }

    fun updateLastChangeAt(date: Long, playListId: Long): Job =
        viewModelScope.launch {
            playListFilesRepository.updateLastChangeAt(date, playListId)
        }

    @Throws(InterruptedException::class)
    fun deleteSingleWithDir(playListFilesRepositoryDir: String): Unit =
        runBlocking(Dispatchers.Default) {
            playListFilesRepository.deleteSingleWithDir(playListFilesRepositoryDir)
        }

    suspend fun getPlaylistItemByName(playListFileName: String?): ModelPlayListFiles? =
        playListFilesRepository.getPlaylistItemByName(playListFileName)

    fun updateRenameFile(newFileDir: String?, newFileName: String, fileDir: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            playListFilesRepository.updateRenameFile(newFileDir, newFileName, fileDir)
        }

    fun renameFile(newFileName: String, fileDir: String): Job =
        viewModelScope.launch {
            playListFilesRepository.renameFile(newFileName, fileDir)
        }

    @Throws(InterruptedException::class)
    fun fetchFirstRow(playListId: Long): ModelPlayListFiles? = runBlocking(Dispatchers.Default) {
        // The withContext keeps the same Default dispatcher that runBlocking already uses, so the
        // caller still waits for the full lookup.
        withContext(Dispatchers.Default) {
            playListFilesRepository.fetchFirstRow(playListId)
        }
    }

    /**
     * The return type is inferred as Job, as in updateRecentAt and updatePlayList.
     */
    fun updateFavoriteAt(setFavorite: Boolean, playListId: Long) =
        viewModelScope.launch {
            playListFilesRepository.updateFavoriteAt(setFavorite, playListId)
        }

    fun updateRecentAt(setRecent: Long, playListId: Long) =
        viewModelScope.launch {
            playListFilesRepository.updateRecentAt(setRecent, playListId)
        }

    /**
     * Both date-range queries are suspend functions, so they must be called from a coroutine.
     */
    suspend fun findUpdatedFromTo(fromDate: Long, toDate: Long) =
        playListFilesRepository.findUpdatedFromTo(fromDate, toDate)

    suspend fun findDateFromTo(fromDate: Long, toDate: Long) =
        playListFilesRepository.findDateFromTo(fromDate, toDate)

    fun updatePlayList(modelPlayListFiles: ModelPlayListFiles) = viewModelScope.launch {
        playListFilesRepository.updatePlayList(modelPlayListFiles)
    }

    fun isExist(filesDirectory: String, foreignKey: Long): Boolean =
        runBlocking(Dispatchers.Default) {
            val result = withContext(Dispatchers.Default) {
                playListFilesRepository.existsInRoom(filesDirectory, foreignKey)
            }
            // The cast throws unless the repository returns a Boolean, so callers only ever get
            // true or false.
            result as Boolean
        }

    /**
     * This overload checks only the directory and ignores the playlist key.
     */
    fun isExist(filesDirectory: String): Boolean = runBlocking(Dispatchers.Default) {
        val result = withContext(Dispatchers.Default) {
            playListFilesRepository.existsInRoom(filesDirectory)
        }
        result as Boolean
    }

    @Throws(InterruptedException::class)
    fun selectModel(filesDirectory: String, foreignKey: Long): ModelPlayListFiles =
        runBlocking(Dispatchers.Default) {
            val result = withContext(Dispatchers.Default) {
                playListFilesRepository.selectModel(filesDirectory, foreignKey)
            }
            // The cast throws when no matching model comes back, so callers never receive null.
            result as ModelPlayListFiles
        }

}
