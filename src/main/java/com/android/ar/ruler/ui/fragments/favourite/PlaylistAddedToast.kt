/*
 * Shows a short success toast, then after a 500 ms pause dismisses the fragment's bottom sheet
 * dialog when it is not null.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun FavouriteFragment.showPlaylistAddedToast(activity: FragmentActivity) {
    Toast.makeText(
        activity,
        resources.getString(R.string.added_to_playlist_successfully),
        Toast.LENGTH_SHORT
    ).show()

    // Dismissal runs on the main dispatcher, where dialog calls belong.
    withContext(Dispatchers.Main) {
        delay(500)
        bottomSheetDialog?.dismiss()
    }
}
