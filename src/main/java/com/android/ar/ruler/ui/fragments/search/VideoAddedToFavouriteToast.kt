/*
 * Shows a short toast confirming that a video was favourited; requireContext needs the fragment to
 * be attached.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast

fun showVideoAddedToFavourite(fragment: SearchFragment) {
    Toast.makeText(
        fragment.requireContext(),
        "Video added to favorite",
        Toast.LENGTH_SHORT
    )
        .show()
}
