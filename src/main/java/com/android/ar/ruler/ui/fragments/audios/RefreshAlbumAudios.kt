/*
 * Reloads the album's songs using the shared sort order and type, then rebuilds the adapter on the
 * main thread; a null folder name leaves the list null.
 */
package com.android.ar.ruler.ui.fragments.audios

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AudiosInAlbumFragment.refreshAlbumAudios() {
    viewModel.audiosListInAlbum = (viewModel.folderName?.let { folderName ->
        viewModel.getAllSongsFromAlbum(
            requireContext(), sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType, folderName
        )
    })
    withContext(Dispatchers.Main) {
        reloadAdapterAfterRename()
    }
}
