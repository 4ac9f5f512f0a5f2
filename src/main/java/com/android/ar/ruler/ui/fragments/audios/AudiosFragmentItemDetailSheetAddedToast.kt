/*
 * Shows a short toast confirming an audio was added to favourites.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast

internal fun AudiosFragment.showAudioAddedToFavourites() {
    Toast.makeText(requireContext(), "Audio added to favorite", Toast.LENGTH_SHORT).show()
}
