/*
 * Adds the item to favourites when no entry matches its title and artist; otherwise it deletes
 * that entry. It then shows the matching toast.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.MusicModelClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudiosInAlbumFragment.toggleFavourite(item: MusicModelClass) {
    if (viewModel.checkFavItem(item.audioTitle, item.audioArtist).not()) {
        addToFav(item)
        // Toasts must be shown on the main thread, but this suspend function may be running on
        // another dispatcher.
        withContext(Dispatchers.Main) {
            showAudioAddedToFavToast()
        }
    } else {
        if (viewModel.checkFavItem(
                item.audioTitle, item.audioArtist
            )
        ) {
            viewModel.deleteFavItem(item.audioTitle, item.audioArtist)
        }
        withContext(Dispatchers.Main) {
            showRemovedFromFavToast()
        }
    }
}
