package com.android.ar.ruler.ui.fragments.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reloads the songs of the current folder, then refreshes the list on the main thread.
internal suspend fun SearchFragment.loadArtistAudios() {
    // With no folder name the list becomes null and no query runs.
    viewModel.audiosListInArtist = viewModel.folderName?.let { folderName ->
        viewModel.getAllSongsFromAlbum(
            requireContext(),
            sharedViewModel.audioSortedOrder,
            sharedViewModel.audioSortedType,
            folderName
        )
    }

    // View updates must run on the main thread.
    withContext(Dispatchers.Main) {
        updateSearchResults()
    }
}
