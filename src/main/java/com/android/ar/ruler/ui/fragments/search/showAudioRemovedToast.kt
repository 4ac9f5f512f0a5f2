/*
 * Shows a short toast confirming removal from favourites, using the fragment's context.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast

internal fun SearchFragment.showAudioRemovedToast() {
    Toast.makeText(
        requireContext(),
        "Removed from Favourites successfully.",
        Toast.LENGTH_SHORT
    ).show()
}
