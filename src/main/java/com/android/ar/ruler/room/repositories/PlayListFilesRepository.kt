/*
 * Wraps the playlist-file DAO and the playlist-folder DAO. Simple reads and writes go straight to
 * the file DAO. Rename and delete operations first change the file rows, then reload each affected
 * folder row and write it back. Observable lists come back as LiveData, and everything else is a
 * suspend call that must run from a coroutine. Folder totals (playlist_duration, total_files,
 * playlist_icon_path) are stored only in the folder rows, so each file removal here also adjusts
 * those fields.
 */
package com.android.ar.ruler.room.repositories

import android.util.Log
import androidx.lifecycle.LiveData
import com.android.ar.ruler.room.dao.PlayListFilesDao
import com.android.ar.ruler.room.dao.PlayListFoldersDao
import com.android.ar.ruler.room.models.ModelPlayListFiles
import javax.inject.Inject

class PlayListFilesRepository @Inject constructor(
    private val playListFileDao: PlayListFilesDao, private val playListDao: PlayListFoldersDao
){
    companion object {
        const val TAG = "TAG-PlayListFilesRepository"
    }
    /**
     * Taken from the DAO once, when the repository is constructed, and the same LiveData instance
     * is shared by every caller.
     */
    val allPlayListFiles: LiveData<List<ModelPlayListFiles>> = playListFileDao.getAllPlayListFiles()

    suspend fun insertFile(modelPlatList: ModelPlayListFiles) {
        Log.i("TAG", "insertFile: $modelPlatList")
        playListFileDao.insertFile(modelPlatList)
    }



    fun allFavePlayListFiles(
        isFavorite: Boolean
    ): LiveData<List<ModelPlayListFiles>> =  playListFileDao.allFavePlayListFiles(isFavorite)
    fun selectedPlayListFiles(foreignKey: Long): LiveData<List<ModelPlayListFiles>> = playListFileDao.selectedPlayListFiles(foreignKey)

    suspend fun playListFiles(foreignKey: Long): List<ModelPlayListFiles> = playListFileDao.playListFiles(foreignKey)

    suspend fun deleteAllFiles() {playListFileDao.deleteAllFiles()}

    suspend fun updateLastChangeAt(date: Long, playListId: Long) { playListFileDao.updateLastChangeAt(date, playListId) }
    suspend fun updateFavoriteAt(setRecent: Boolean, playListId: Long) { playListFileDao.updateFavoriteAt(setRecent, playListId) }

    suspend fun updateRecentAt(setFavorite: Long, playListId: Long) { playListFileDao.updateRecentAt(setFavorite, playListId) }


    /**
     * Renames the file rows at fileDir, then visits every row still found at that path. A matching
     * row's folder gets newFileDir as its icon only when that folder still has files and
     * newFileDir is non-null. newFileDir itself is never passed to the file DAO.
     */
    suspend fun updateRenameFile(newFileDir:String?, newFileName:String?, fileDir: String) {

        // Once a playlist has matched the renamed path, later playlists are left untouched
        var isIconSet = false
        playListFileDao.updateRenameFile( newFileName, fileDir)
        // A null list ends the call after the rename, so no folder row is written.
        val modelList = playListFileDao.selectModelsListWithPath(fileDir) ?: return
        for (model in modelList){
            val modelPlayList = playListDao.selectModel(model.play_list_foreign)
            if (model.file_path == fileDir) {
                if ((playListFileDao.getCount(modelPlayList.id)) > 0 && newFileDir!=null){
                    modelPlayList.playlist_icon_path = newFileDir
                }
                isIconSet = true
                playListDao.update(modelPlayList)
            }
            // Before the first matching row, every visited folder is written back as loaded. After
            // a match, only the folders of matching rows are written.
            if (!isIconSet){
                playListDao.update(modelPlayList)
            }
        }
    }

    /**
     * Same walk as updateRenameFile, but no icon is changed, so each visited folder is reloaded
     * and written back as it was.
     */
    suspend fun renameFile(newFileName: String?, fileDir: String) {
        var isIconSet = false
        playListFileDao.renameFile(newFileName, fileDir)
        val modelList = playListFileDao.selectModelsListWithPath(fileDir)?:return
        for (model in modelList){
            val modelPlayList = playListDao.selectModel(model.play_list_foreign)
            if (model.file_path == fileDir) {
                isIconSet = true
                playListDao.update(modelPlayList)
            }
            if (!isIconSet){
                playListDao.update(modelPlayList)
            }
        }
    }

    suspend fun fetchFirstRow(playListId: Long) = playListFileDao.fetchFirstRow(playListId)

    suspend fun deleteSingleWithDir(playListFileDir: String) {
        Log.d(TAG, "deleteSingleWithDir() called function")
        var isIconSet = false
        // The rows are read before the delete on the next line. In the other order, the rows at
        // this path would no longer be there to read, and no folder totals would be adjusted.
        val modelList = playListFileDao.selectModelsListWithPath(playListFileDir) ?: return
        playListFileDao.deleteSingleWithDir(playListFileDir)

        for (model in modelList){
            isIconSet = false
            val currentModulePlayList = playListDao.selectModel(model.play_list_foreign)

            // Each deleted row subtracts its own duration and one file. For example, a folder at
            // 600 with 5 files that loses a 120 row becomes 480 with 4.
            currentModulePlayList.playlist_duration -= model.videoDuration
            currentModulePlayList.total_files -= 1

            // Here the icon path is compared with file_path exactly as stored. On a match, the
            // first remaining row's path becomes the icon, or an empty string if the folder has no
            // rows left.
            if (model.file_path == currentModulePlayList.playlist_icon_path){
                if (playListFileDao.getCount(currentModulePlayList.id)>0){
                    val currentFolder = playListFileDao.fetchFirstRow(currentModulePlayList.id)
                    currentModulePlayList.playlist_icon_path = currentFolder?.file_path ?: ""

                }else{
                    currentModulePlayList.playlist_icon_path = ""
                }
                isIconSet = true
                playListDao.update(currentModulePlayList)
            }
            // A playlist whose icon did not match is written here.
            if (!isIconSet){
                playListDao.update(currentModulePlayList)
            }
        }
    }

    suspend fun getPlaylistItemByName(playListFileName:String?) = playListFileDao.getPlaylistItemByName(playListFileName)
     /**
      * The !! makes a null argument throw a NullPointerException before the DAO is reached.
      */
     suspend fun updatePlayList(modelPlatList: ModelPlayListFiles?) { playListFileDao.update(modelPlatList!!) }
    suspend fun existsInRoom(filesDirectory: String?, foreignKey: Long) = playListFileDao.existsInRoom(filesDirectory,foreignKey)

    suspend fun existsInRoom(filesDirectory: String?): Boolean  = playListFileDao.existsInRoom(filesDirectory)

    suspend fun selectModel(filesDirectory: String, foreignKey: Long) = playListFileDao.selectModel(filesDirectory, foreignKey)

    /**
     * A null model is ignored. Otherwise the folder is loaded before the row is deleted, so its id
     * and icon path are still available.
     */
    suspend fun deleteSingle(modelPlatList: ModelPlayListFiles?) {
        if (modelPlatList==null){
            return
        }
        val playListFolder = playListDao.selectModel(modelPlatList.play_list_foreign)

        Log.d("deleteSingle", "Folder Name: ${playListFolder.name}")
        Log.d("deleteSingle", "Single Video Size: ${modelPlatList.videoSize}")
        Log.d("deleteSingle", "Folder Size: ${playListFolder.folderSize}")

        // Totals are adjusted first; the row is removed before the icon is chosen from the
        // remaining files.
        playListDao.updatePlayListAfterDeletion(
            playListFolder.id,
            modelPlatList.videoDuration,
            modelPlatList.videoSize
        )
        // Deleting before the count below means getCount and fetchFirstRow see only the remaining
        // files. For example, a folder with one file drops to 0 and its icon becomes an empty
        // string.
        playListFileDao.deleteSingle(modelPlatList)
        // The icon is the video's content uri ("content://media" + its file_path), as the add sheets store it.
        if ("content://media" + modelPlatList.file_path == playListFolder.playlist_icon_path){
            val filePath = if (playListFileDao.getCount(playListFolder.id)>0){
                val currentFolder = playListFileDao.fetchFirstRow(playListFolder.id)
                currentFolder?.let { "content://media" + it.file_path } ?: ""
            }else{
                ""
            }
            playListDao.updatePlayListIconPath(playListFolder.id,filePath)
        }
    }

    /**
     * The range bounds are passed through unchanged, and the DAO query decides whether they are
     * inclusive.
     */
    suspend fun findUpdatedFromTo(fromDate: Long, toDate: Long): List<ModelPlayListFiles> {
        Log.d("UpdatingDB", " updateStatusByWorkId  $fromDate")
        return playListFileDao.findUpdatedFromTo(fromDate, toDate)

    }

    suspend fun findDateFromTo(fromDate: Long, toDate: Long): List<ModelPlayListFiles> {
        Log.d("UpdatingDB", " updateStatusImage  $fromDate")
        return playListFileDao.findDateFromTo(fromDate, toDate)

    }

    /**
     * The files are cleared first. The folder is then reloaded, and its duration, file count and
     * icon are reset to match an empty playlist.
     */
    suspend fun clearSinglePlayList(playListId: Long) {
        Log.d("UpdatingDB", " updateStatusImage  $playListId")
        playListFileDao.clearSinglePlayList(playListId)
        val playList = playListDao.selectModel(playListId)
        playList.playlist_duration = 0
        playList.total_files = 0
        playList.playlist_icon_path = ""
        playListDao.update(playList)
    }


}
