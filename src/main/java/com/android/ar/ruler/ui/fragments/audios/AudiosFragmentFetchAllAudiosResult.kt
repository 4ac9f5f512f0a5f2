/*
 * Applies a loaded song list: hides the progress bar and stores the songs, but updates the ads
 * before filling the adapter, then switches to list view.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.utils.Extensions

internal fun AudiosFragment.showAllAudios(audios: List<MusicModelClass>) {
    Extensions.gone(binding.btnProgressBar)
    viewModel.setAllAudios(audios)
    hideOrShowNativeAd(audios)
    audioAdapter.loadData(audios)
    setListView()
}
