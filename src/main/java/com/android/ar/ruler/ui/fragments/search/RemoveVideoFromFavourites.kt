/*
 * Removes a video from favourites by deleting its database record, keyed by video title, through
 * the fragment's view model, then shows a short confirmation toast.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMediaFromDb

fun removeVideoFromFavourites(
    fragment: SearchFragment,
    item: VideosModelClass,
) {
    deleteMediaFromDb(fragment.viewModel, item.videoTitle)
    Toast.makeText(
        fragment.requireContext(),
        "Removed from Favourites successfully.",
        Toast.LENGTH_SHORT
    ).show()
}
