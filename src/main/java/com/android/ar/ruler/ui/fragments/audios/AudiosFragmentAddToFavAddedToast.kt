/*
 * Shows a short toast confirming an item was added to Favourites.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

internal fun AudiosFragment.showAddedToFavourites() {
    Toast.makeText(requireContext(), "Added to Favourites", Toast.LENGTH_SHORT).show()
}
