/*
 * Adds the chosen videos to an existing playlist and skips any whose path is already stored under
 * it. After each insert it rewrites the playlist's count, duration, icon and folder size. The work
 * runs on the IO dispatcher with the mutex taken once per video. Main then hides the loading
 * dialog, flags the videos screen for reload, dismisses the bottom sheet and may pop the back
 * stack. totalDuration and totalVideos are refs owned by the caller that this function writes
 * into.
 */
package com.android.ar.ruler.ui.fragments.selection

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.fragments.videos.VideosFragment
import com.android.ar.ruler.ui.dialogs.LoadingDialog
import com.android.ar.ruler.utils.convertSizeToBytes
import com.android.ar.ruler.utils.parseDuration
import com.android.ar.ruler.utils.parseSizeString
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend  fun MediaSelectionFragment.addVideosToPlaylist(
    currentActivity: FragmentActivity,
    list: List<VideosModelClass>,
    mutex: Mutex,
    playList: List<ModelPlayList>,
    currentPosition: Int,
    totalDuration: Ref.LongRef,
    totalVideos: Ref.LongRef
) {
    // Show loading dialog
    LoadingDialog.showLoadingDialog(currentActivity)

    // Switch to the IO thread for database work
    withContext(Dispatchers.IO) {
        // These are running sums over inserted items only, so each write in the non-empty branch
        // is the base snapshot plus everything added so far.
        var addedDuration = 0L
        var addedFiles = 0L
        for (index in list) {
            // The lock is taken and released for each video, so other holders of this mutex can
            // run between items but not during one item's check, insert and updates.
            mutex.withLock {
                val duration: Long = parseDuration(index.videoDuration)
                // Duplicates are matched by URI path string and playlist id. A match skips both
                // the insert and every total for that item.
                val isExist = playListFileDBModel.isExist(
                    index.uri.path.toString(),
                    playList[currentPosition].id
                )

                if (!isExist) {
                    // Parse size and insert data into the database
                    val parseSizeString = parseSizeString(index.videoSize)
                    val size: Double = parseSizeString.first
                    val type: String = parseSizeString.second

                    playListFileDBModel.insertPlayList(
                        ModelPlayListFiles(
                            play_list_id = 0,
                            play_list_foreign = playList[currentPosition].id,
                            name = index.videoTitle,
                            fileId = "",
                            videoResolution = index.videoResolution,
                            videoDuration = duration,
                            videoSize = convertSizeToBytes(size, type),
                            file_path = index.uri.path.toString(),
                            file_type = "video",
                            file_added_at = System.currentTimeMillis(),
                            last_play_at = 0,
                            file_resume = 0,
                            file_is_added = true,
                            file_favorite = false
                        )
                    )

                    // Update the playlist and calculate totals
                    playListModel = playList[currentPosition]
                    playListIcon = index.uri.toString()

                    // total_files and playlist_duration come from the list entry, which this loop
                    // doesn't change, so every item takes the same branch and the base stays
                    // fixed.
                    playListModel?.apply {
                        // A playlist that holds files is added to. Otherwise its count, duration
                        // and size are written from this item and this list alone.
                        if (total_files > 0) {
                            // Adding to the fixed snapshot, not the stored value, keeps earlier
                            // items from being counted twice. For example, playlist_duration 1000
                            // with inserted durations 200 then 300 writes 1200, then 1500.
                            addedDuration += duration
                            addedFiles++
                            totalDuration.element = playlist_duration + addedDuration
                            // This adds one per item inserted so far. For example,
                            // total_files 4 and 3 inserted items gives 7.
                            totalVideos.element = total_files +  addedFiles
                            Log.d("addVideosToPlaylist", "addVideosToPlaylist: ${totalVideos.element} => ${totalDuration.element}")

                            playListDBModel.updateFilesCountAt(totalVideos.element, this.id)
                            playListDBModel.updateFilesDurationAt(totalDuration.element, this.id)
                            playListDBModel.updatePlayListIconAt(playListIcon, this.id)
                            // The folder size written is this item's converted bytes alone.
                            playListDBModel.updatePlayListFolderSize(convertSizeToBytes(size, type), playListId = this.id)

                            playListIcon = ""
                        } else {
                            // Here the sum starts from whatever the caller put in totalDuration,
                            // and totalVideos is left unchanged.
                            totalDuration.element += duration
                            // list.size counts every selected video, including ones skipped above
                            // as already present.
                            playListDBModel.updateFilesCountAt(list.size.toLong(), this.id)
                            playListDBModel.updateFilesDurationAt(totalDuration.element, this.id)
                            playListDBModel.updatePlayListIconAt(playListIcon, this.id)
                            playListDBModel.updatePlayListFolderSize(convertSizeToBytes(size, type), playListId = this.id)

                            playListIcon = ""
                        }
                    }
                }
                // This is cleared after every item, inserted or skipped.
                playListModel = null
            }
        }
    }

    // Update UI on the Main thread
    withContext(Dispatchers.Main) {
        LoadingDialog.hideLoadingDialog()
        // The flag is set before the 500 ms pause and the sheet dismiss.
        VideosFragment.loadDataAgain = true

        delay(500)
        bottomSheetDialog?.dismiss()

        // Navigate back if the current entry is resumed
        sharedViewModel.findNavController?.let { navController ->
            val currentDestination = navController.currentBackStackEntry?.lifecycle
            // A null entry or lifecycle gives false, so nothing is popped.
            val isResumed = currentDestination?.currentState == Lifecycle.State.RESUMED
            Log.d("addVideosToPlaylist12345", "addVideosToPlaylist: called")
            if (isResumed) {
                // The controller is read again from the view model, so a null at this point skips
                // the pop.
                sharedViewModel.findNavController?.popBackStack()
            }
        }
    }
}
