/*
 * Refills the result list and adapter from the view model's artist songs, then shows the adapter's
 * item count.
 */
package com.android.ar.ruler.ui.fragments.search

internal fun SearchFragment.updateSearchResults() {
    // This is cleared even when the view model's list is null, which leaves audioList empty.
    audioList.clear()
    viewModel.audiosListInArtist?.let { audioList.addAll(it) }
    viewModel.audiosListInArtist?.let { audioAdapter.loadData(it) }
    binding.searchResults.text = "Results (${audioAdapter.itemCount})"
}
