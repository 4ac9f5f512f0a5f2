/*
 * Shows a success toast on the given activity, then switches to the main thread to close the sheet
 * after a short delay.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SearchFragment.showAddedToPlaylistToast(act: FragmentActivity) {
    Toast.makeText(
        act,
        resources.getString(R.string.added_to_playlist_successfully),
        Toast.LENGTH_SHORT
    ).show()
    withContext(Dispatchers.Main) {
        dismissSheetAfterDelay()
    }
}
