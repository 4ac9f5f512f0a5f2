/*
 * Toggles a video's favourite state by title: a new title is saved with its metadata, and an
 * existing one goes to removeVideoFromFavourites.
 */
package com.android.ar.ruler.ui.fragments.search

import com.android.ar.ruler.room.models.VideosModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.addVideoToFavorites(item: VideosModelClass) {
    // The lookup uses the title alone, so two videos sharing a title count as one.
    val alreadyExist = viewModel.checkVideoAlreadyExist(item.videoTitle)
    if (!alreadyExist) {
        viewModel.createFavoriteVideos(
            item.videoTitle,
            item.uri.toString(),
            item.videoDuration, item.videoSize, item.videoDate,
            item.videoQuality, item.videoResolution
        )
        withContext(Dispatchers.Main) {
            showVideoAddedToFavourite(this@addVideoToFavorites)
        }
    } else {
        withContext(Dispatchers.Main) {
            removeVideoFromFavourites(this@addVideoToFavorites, item)
        }
    }
}
