package com.android.ar.ruler.ui.fragments.selection

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import com.android.ar.ruler.ui.fragments.videos.VideosFragment

import kotlinx.coroutines.delay

/**
 * Shows a Toast and dismisses the dialog, so it must run on the main thread; callers switch to
 * Dispatchers.Main first.
 */
suspend fun finishDeleteConfirmation(
    context: Context,
    fragment: MediaSelectionFragment
) {
    // Waits half a second before any feedback appears.
    delay(500)
    Log.d("withContext", "deleteConfirmationSheet: 12345")

    Toast.makeText(context, "Successfully Deleted", Toast.LENGTH_SHORT).show()
    // The Videos tab reloads its list when it shows again, as after adding to a playlist.
    VideosFragment.loadDataAgain = true
    fragment.bottomSheetDialog?.dismiss()

    // Only pop when the current destination is in the foreground
    fragment.sharedViewModel.findNavController?.let { navController ->
        if (navController.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            fragment.sharedViewModel.findNavController?.popBackStack()
        }
    }
}
