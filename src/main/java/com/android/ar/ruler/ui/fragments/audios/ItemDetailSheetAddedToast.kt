/*
 * Shows a short toast that an audio was added to favourites; it needs an attached fragment and the
 * main thread.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

class ItemDetailSheetAddedToast(private val fragment: AudiosInArtistFragment) {
    suspend operator fun invoke() {
        Toast.makeText(
            fragment.requireContext(),
            "Audio added to favorite",
            Toast.LENGTH_SHORT
        ).show()
    }
}
