package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import com.android.ar.ruler.room.models.VideosModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the video to favourites unless an entry with the same title is already stored, then reports
 * which case happened in a toast. The toasts are switched to the main dispatcher, so callers may
 * run this on a background dispatcher; the view-model calls stay in the caller's context.
 */
suspend fun addVideoToFavorites(fragment: VideosInPlaylistFragment, item: VideosModelClass) {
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
        withContext(Dispatchers.Main) {
            Toast.makeText(fragment.requireContext(), "Video added to favorite", Toast.LENGTH_SHORT)
                .show()
        }
    } else {
        withContext(Dispatchers.Main) {
            Toast.makeText(fragment.requireContext(), "Media Already Present", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
