/*
 * Shows a short toast that removal from favourites succeeded; it needs an attached fragment and
 * the main thread.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

class ItemDetailSheetRemovedToast(private val fragment: AudiosInArtistFragment) {
    suspend operator fun invoke() {
        Toast.makeText(
            fragment.requireContext(),
            "Removed from Favourites successfully.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
