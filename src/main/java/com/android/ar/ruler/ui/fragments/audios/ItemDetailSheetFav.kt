/*
 * Toggles a track's favourite status, keyed by title and artist: adds it and reports through the
 * fragment when absent, otherwise deletes it and shows a removal toast.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.widget.Toast
import com.android.ar.ruler.room.models.MusicModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun itemDetailSheetFav(fragment: AudiosFragment, item: MusicModelClass) {

    // Two items with the same title and artist count as one favourite, whatever their other
    // fields.
    if (!fragment.viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {

        fragment.apply {
            addToFav(item)
        }
        // Feedback is switched to the main thread because it touches views and toasts.
        withContext(Dispatchers.Main) {

            fragment.apply {
                showAudioAddedToFavourites()
            }
        }
    } else {
        if (fragment.viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {

            // Deletes by title and artist, so every favourite matching both goes.
            fragment.viewModel.deleteFavItem(item.audioTitle, item.audioArtist)
        }

        // The toast shows even when the second check found nothing to delete.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                fragment.requireContext(),
                "Removed from Favourites successfully.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
