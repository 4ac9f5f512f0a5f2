/*
 * Rebuilds the fragment's favourite videos list from stored video entities. Each entity is mapped
 * to a VideosModelClass with a null first field and a URI parsed from its string. The function
 * then switches to the main thread to update the UI. Only while the videos toggle is tagged
 * SELECTED does it toggle the placeholder and ad container, refresh the ad, and load the adapter.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.net.Uri
import android.widget.Toast
import com.android.ar.ruler.enums.ToggleState
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.room.models.VideosModelClassEntity
import com.android.ar.ruler.utils.Extensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFavVideos(
    fragment: FavouriteFragment,
    it: List<VideosModelClassEntity>,
) {
    // The list is replaced rather than appended to, so it holds exactly the entities passed in.
    fragment.favVideosList.clear()
    it.forEach { videoEntity ->
        fragment.favVideosList.add(
            VideosModelClass(
                null,
                videoEntity.mediaTitle,
                videoEntity.mediaDate,
                videoEntity.mediaSize,
                videoEntity.mediaQuality,
                Uri.parse(videoEntity.mediaUri),
                videoEntity.mediaDuration,
                videoEntity.mediaResolution,
            ),
        )
    }
    // The toast and view changes below must run on the main thread.
    withContext(Dispatchers.Main) {
        if (it == null) {
            Toast
                .makeText(fragment.context, "Data Not Found", Toast.LENGTH_SHORT)
                .show()
        }
        if ((fragment.binding.btnVideos.tag == ToggleState.SELECTED)) {
            // With zero videos, the placeholder shows and the ad container hides; with one or
            // more, the reverse happens.
            if (fragment.favVideosList.isEmpty()) {
                Extensions.visible(fragment.binding.btnEmptyPlaceholder)
                Extensions.gone(fragment.binding.nativeContainer)
            } else {
                Extensions.gone(fragment.binding.btnEmptyPlaceholder)
                Extensions.visible(fragment.binding.nativeContainer)
            }
            fragment.hideOrShowNativeAd(fragment.favVideosList)
            fragment.videosListAdapter.loadData(fragment.favVideosList)
        }
    }
}
