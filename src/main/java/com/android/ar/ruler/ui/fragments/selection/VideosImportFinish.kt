/*
 * Runs once a video import ends. It hides the loading dialog, flags the videos screen to reload,
 * closes the selection sheet and, after a 200 ms pause, pops the current screen off the back
 * stack.
 */
package com.android.ar.ruler.ui.fragments.selection

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.android.ar.ruler.ui.fragments.videos.VideosFragment
import com.android.ar.ruler.ui.dialogs.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VideosImportFinish(
    private val activity: FragmentActivity,
    private val fragment: MediaSelectionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        LoadingDialog.hideLoadingDialog()
        Log.d("loadDataAgain", "loadDataAgain: 00")
        // The static flag is set before any navigation happens below.
        VideosFragment.loadDataAgain = true
        fragment.bottomSheetDialog?.dismiss()
        delay(200)
        fragment.sharedViewModel.findNavController?.let { navController ->
            val currentState = navController.currentBackStackEntry?.lifecycle?.currentState
            val isResumed = currentState == Lifecycle.State.RESUMED
            Log.d("addVideosToPlaylist12345", "addVideosToPlaylist 01: called")
            // Pops only when the top back-stack entry is RESUMED; a null controller, a missing
            // entry or any other lifecycle state leaves navigation unchanged.
            if (isResumed) {
                fragment.sharedViewModel.findNavController?.popBackStack()
            }
        }

    }
}
