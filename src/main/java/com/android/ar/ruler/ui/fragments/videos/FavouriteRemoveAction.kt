/*
 * Removes a video from favourites by deleting the database record matched by its title through the
 * fragment's view model, then confirms with a short toast.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMediaFromDb

internal class FavouriteRemoveAction(
    private val fragment: VideosInFolderFragment,
    private val item: VideosModelClass,
) {
    fun execute() {
        deleteMediaFromDb(fragment.viewModel, item.videoTitle)
        Toast.makeText(
            fragment.requireContext(),
            "Removed from Favourites successfully.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
