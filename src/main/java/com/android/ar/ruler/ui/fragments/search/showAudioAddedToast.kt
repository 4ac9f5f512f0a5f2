/*
 * Shows a short toast confirming an audio was added to favourites.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast

internal fun SearchFragment.showAudioAddedToast() {
    Toast.makeText(
        requireContext(),
        "Audio added to favorite",
        Toast.LENGTH_SHORT
    ).show()
}
