/*
 * Shows a short toast saying the item was added to Favourites.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast

private suspend fun SearchFragment.showAddedToFavouritesToast() {
    Toast.makeText(requireContext(), "Added to Favourites", Toast.LENGTH_SHORT).show()
}
