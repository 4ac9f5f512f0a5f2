/*
 * Reloads the album's audios off the UI thread, then refreshes the list on Main.
 */
package com.android.ar.ruler.ui.fragments.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.loadAlbumAudios() {
    // A null folderName stores null, which leaves audioList empty on refresh.
    viewModel.audiosListInAlbum = viewModel.folderName?.let {
        viewModel.getAllSongsFromAlbum(
            requireContext(),
            sharedViewModel.audioSortedOrder,
            sharedViewModel.audioSortedType,
            it
        )
    }

    withContext(Dispatchers.Main) {
        refreshAlbumAudioList()
    }
}
