/*
 * Confirms a playlist addition with a short toast, then dismisses the playlist sheet, both on the
 * main thread.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.showPlaylistToast(activity: FragmentActivity) {
    withContext(Dispatchers.Main) {
        Toast.makeText(
            activity,
            resources.getString(R.string.added_to_playlist_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }
    // The caller stays suspended through the 500 ms dismissal delay.
    withContext(Dispatchers.Main) { dismissPlaylistDialog() }
}
