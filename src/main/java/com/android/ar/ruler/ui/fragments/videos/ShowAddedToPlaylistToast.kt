/*
 * Shows the added-to-playlist toast, then on the main thread waits 500 milliseconds and dismisses
 * the fragment's bottom sheet.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showAddedToPlaylistToast(activity: FragmentActivity, fragment: VideosFragment) {
    Toast.makeText(activity, fragment.resources.getString(R.string.added_to_playlist_successfully), Toast.LENGTH_SHORT).show()

    // This call returns only after the delay and dismissal finish.
    withContext(Dispatchers.Main) {
        dismissAddToPlaylistSheetAfterDelay(fragment)
    }
}
