/*
 * Removes a favourite song matched by title and artist if it exists, then shows a short toast on
 * the main thread, whether or not a match was found.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.widget.Toast
import com.android.ar.ruler.room.models.MusicModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteFavouriteSong(
    fragment: FavouriteFragment,
    item: MusicModelClass,
) {
    // Deletes only the favourite with this title and artist.
    if (fragment.viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
        fragment.viewModel.deleteFavItem(item.audioTitle, item.audioArtist)
    }
    // Toast must be created on the main thread, so this switches there from whatever dispatcher
    // the caller uses.
    withContext(Dispatchers.Main) {
        Toast
            .makeText(
                fragment.requireContext(),
                "Removed from Favourites successfully.",
                Toast.LENGTH_SHORT,
            ).show()
    }
}
