/*
 * Toggles an audio's favourite state keyed by title and artist, saving or deleting it, then shows
 * a toast on Main.
 */
package com.android.ar.ruler.ui.fragments.search

import com.android.ar.ruler.room.models.MusicModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.toggleAudioFavorite(
    item: MusicModelClass
) {
    if (!viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
        addToFav(item)

        withContext(Dispatchers.Main) {
            showAudioAddedToast()
        }

    } else {

        // The delete runs only if a second lookup still finds the pair, but the toast shows either
        // way.
        if (viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
            viewModel.deleteFavItem(item.audioTitle, item.audioArtist)
        }

        withContext(Dispatchers.Main) {
            showAudioRemovedToast()
        }
    }
}
