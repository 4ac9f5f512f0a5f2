/*
 * Copies the album audios into audioList and the adapter, then shows the adapter's item count.
 */
package com.android.ar.ruler.ui.fragments.search

internal fun SearchFragment.refreshAlbumAudioList() {
    audioList.clear()
    viewModel.audiosListInAlbum?.let { audioList.addAll(it) }

    viewModel.audiosListInAlbum?.let { audioAdapter.loadData(it) }
    binding.searchResults.text = "Results (${audioAdapter.itemCount})"
}
