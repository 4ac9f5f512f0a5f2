/*
 * Shows a brief added-to-favourites toast; requireContext throws if the fragment is detached.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

fun AudiosInAlbumFragment.showAddedToFavToast() {
    Toast.makeText(
        requireContext(),
        "Added to Favourites",
        Toast.LENGTH_SHORT
    ).show()
}
