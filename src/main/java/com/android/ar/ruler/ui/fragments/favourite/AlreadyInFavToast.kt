/*
 * Shows a short toast saying the item is already a favourite; the fragment must be attached.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.widget.Toast

class AlreadyInFavToast(private val fragment: FavouriteFragment) {
    fun show() {
        Toast.makeText(
            fragment.requireContext(),
            "Already present in Favourites",
            Toast.LENGTH_SHORT
        ).show()
    }
}
