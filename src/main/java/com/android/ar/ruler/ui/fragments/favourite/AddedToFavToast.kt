/*
 * Shows a short toast confirming a new favourite, using the fragment's context.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.widget.Toast

class AddedToFavToast(private val fragment: FavouriteFragment) {
    fun show() {
        Toast.makeText(fragment.requireContext(), "Added to Favourites", Toast.LENGTH_SHORT).show()
    }
}
