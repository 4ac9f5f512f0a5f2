/*
 * Applies a loaded artist list: hides the progress bar, stores the artists in the view model and
 * adapter, updates ads, then switches to list view.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.repositories.Artist
import com.android.ar.ruler.utils.Extensions

internal fun AudiosFragment.showAllArtists(artists: List<Artist>) {
    Extensions.gone(binding.btnProgressBar)
    viewModel.setAllAudioArtist(artists)
    audioAdapter.loadArtist(artists)
    hideOrShowNativeAd(artists)
    setListView()

}
