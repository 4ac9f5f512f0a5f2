/*
 * Toggles a video's favourite state by its title. If no record with that title exists, one is
 * created from the video's fields; otherwise the record is deleted. Each branch then shows a short
 * toast.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMediaFromDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleVideoFavouriteAction(
    private val fragment: VideosFragment,
    private val item: VideosModelClass
) {
    suspend fun run() {
        // Only the title decides the match, so two videos with the same title share one favourite
        // entry.
        if (!fragment.viewModel.checkVideoAlreadyExist(item.videoTitle)) {
            fragment.viewModel.createFavoriteVideos(
                item.videoTitle,
                item.uri.toString(),
                item.videoDuration,
                item.videoSize,
                item.videoDate,
                item.videoQuality,
                item.videoResolution
            )
            // Toasts need the main thread, and this suspend function may run on another
            // dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    "Video added to favorite",
                    Toast.LENGTH_SHORT
                ).show()

            }
        } else {
            deleteMediaFromDb(fragment.viewModel, item.videoTitle)
            withContext(Dispatchers.Main) {

                Toast.makeText(
                    fragment.requireContext(),
                    "Removed from Favourites successfully.",
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
    }

}
