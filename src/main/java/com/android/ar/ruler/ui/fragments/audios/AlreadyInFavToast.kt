/*
 * Shows a brief toast saying the item is already in favourites, using the fragment's context.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

fun AudiosInAlbumFragment.showAlreadyInFavToast() {
    Toast.makeText(
        requireContext(),
        "Already present in Favourites",
        Toast.LENGTH_SHORT
    ).show()
}
