/*
 * Shows a short success toast on the activity, then on the main thread dismisses the fragment's
 * playlist bottom sheet after a brief delay.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlaylistAddedNotifier(
    private val activity: FragmentActivity,
    private val fragment: VideosInFolderFragment
) {
    suspend fun announce() {
        // The toast is made on the calling dispatcher, so announce must run on a thread with a
        // Looper.
        Toast.makeText(
            activity,
            fragment.resources.getString(R.string.added_to_playlist_successfully),
            Toast.LENGTH_SHORT
        ).show()
        withContext(Dispatchers.Main) {
            PlaylistDialogDismisser(fragment).dismiss()
        }
    }
}
