/*
 * Shows a short toast telling the user the item is already a favourite.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast

private suspend fun SearchFragment.showAlreadyPresentInFavouritesToast() {
    Toast.makeText(requireContext(), "Already present in Favourites", Toast.LENGTH_SHORT).show()
}
