/*
 * Shows a short toast confirming an addition to favourites; it needs an attached fragment and the
 * main thread.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

class AddToFavAddedToast(private val fragment: AudiosInArtistFragment) {
    suspend operator fun invoke() {
        Toast.makeText(
            fragment.requireContext(),
            "Added to Favourites",
            Toast.LENGTH_SHORT
        ).show()
    }
}
