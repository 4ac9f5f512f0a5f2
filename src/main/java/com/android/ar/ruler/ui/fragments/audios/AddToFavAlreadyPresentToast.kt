/*
 * Shows a short toast saying the item is already in favourites; requireContext throws if the
 * fragment is detached.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

class AddToFavAlreadyPresentToast(private val fragment: AudiosInArtistFragment) {
    suspend operator fun invoke() {
        Toast.makeText(
            fragment.requireContext(),
            "Already present in Favourites",
            Toast.LENGTH_SHORT
        ).show()
    }
}
