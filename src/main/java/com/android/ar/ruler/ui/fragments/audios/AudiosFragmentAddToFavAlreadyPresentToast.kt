/*
 * Shows a short toast saying the item is already in Favourites.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

internal fun AudiosFragment.showAlreadyInFavourites() {
    Toast.makeText(requireContext(), "Already present in Favourites", Toast.LENGTH_SHORT).show()
}
