/*
 * Shows the loading dialog, runs the import on the IO dispatcher, then runs the finishing step on
 * Main. Each withContext returns only when its block ends, so the finish always follows the
 * import.
 */
package com.android.ar.ruler.ui.fragments.selection

import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.dialogs.LoadingDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

internal suspend fun MediaSelectionFragment.addVideosToNewPlaylist(
    activity: FragmentActivity,
    list: List<VideosModelClass>,
    mutex: Mutex,
    newPlayList: ModelPlayList,
    totalDuration: Ref.LongRef,
    totalVideos: Ref.LongRef
) {
    // Show loading dialog
    LoadingDialog.showLoadingDialog(activity)

    // Perform background tasks
    withContext(Dispatchers.IO) {
        // The import object is built here, then invoked with the IO coroutine scope.
        VideosPlaylistImport(list, mutex, this@addVideosToNewPlaylist, newPlayList, totalDuration, totalVideos)(this)
    }

    // UI updates and post-processing
    withContext(Dispatchers.Main) {
        // This runs on the Main scope, only after the IO block above has returned.
        VideosImportFinish(activity, this@addVideosToNewPlaylist)(this)
    }
}
