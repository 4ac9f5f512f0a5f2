/*
 * Shows a brief toast confirming an audio was added to favourites, using the fragment's context.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

fun AudiosInAlbumFragment.showAudioAddedToFavToast() {
    Toast.makeText(
        requireContext(),
        "Audio added to favorite",
        Toast.LENGTH_SHORT
    ).show()
}
