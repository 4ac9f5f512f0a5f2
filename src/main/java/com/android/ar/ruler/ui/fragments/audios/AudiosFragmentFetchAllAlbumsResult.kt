/*
 * Applies a loaded album list: hides the progress bar, stores the albums in the view model and
 * adapter, updates ads, then switches to list view.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.repositories.Album
import com.android.ar.ruler.utils.Extensions

internal fun AudiosFragment.showAllAlbums(albums: List<Album>) {
    Extensions.gone(binding.btnProgressBar)
    viewModel.setAllAudioAlbums(albums)
    audioAdapter.loadAlbums(albums)
    hideOrShowNativeAd(albums)
    setListView()
}
