/*
 * Shows a brief toast confirming removal from favourites, using the fragment's context.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

fun AudiosInAlbumFragment.showRemovedFromFavToast() {
    Toast.makeText(
        requireContext(),
        "Removed from Favourites successfully.",
        Toast.LENGTH_SHORT
    ).show()
}
