/*
 * Shows the added-to-playlist toast on the receiving activity, then switches to the main
 * dispatcher to run dismissAddVideosSheetAfterDelay for the fragment.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FragmentActivity.notifyPlaylistAdded(fragment: VideosFragment) {
    Toast.makeText(
        this,
        fragment.resources.getString(R.string.added_to_playlist_successfully),
        Toast.LENGTH_SHORT
    ).show()
    withContext(Dispatchers.Main) {
        dismissAddVideosSheetAfterDelay(fragment)
    }
}
