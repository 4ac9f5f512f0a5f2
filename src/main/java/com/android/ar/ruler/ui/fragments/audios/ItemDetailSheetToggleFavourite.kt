/*
 * Toggles an audio's favourite state, keyed by its title and artist, and confirms the result with
 * a toast.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.MusicModelClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemDetailSheetToggleFavourite(
    private val fragment: AudiosInArtistFragment,
    private val item: MusicModelClass,
) {
    suspend operator fun invoke() {
        if (!fragment.viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
            fragment.addToFav(item)
            // Only the toast moves to the main thread; the checks and writes stay on the caller's
            // dispatcher.
            withContext(Dispatchers.Main) {
                ItemDetailSheetAddedToast(fragment).invoke()
            }
        } else {
            // Presence is checked again before deleting; the removed toast shows either way.
            if (fragment.viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
                fragment.viewModel.deleteFavItem(item.audioTitle, item.audioArtist)
            }
            withContext(Dispatchers.Main) {
                ItemDetailSheetRemovedToast(fragment).invoke()
            }
        }
    }
}
