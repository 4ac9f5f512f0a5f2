/*
 * Rebuilds the favourite video list from stored entities. Then, on the main thread and only while
 * the videos toggle is selected, it updates the empty placeholder, native ad and adapter.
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

suspend fun FavouriteFragment.replaceFavVideos(list: List<VideosModelClassEntity>) {
    favVideosList.clear() // Clear existing favorites
    // Each entity becomes one VideosModelClass in input order, with its stored URI string parsed
    // to a Uri.
    list.forEach { entity ->
        favVideosList.add(
            VideosModelClass(
                null,
                entity.mediaTitle,
                entity.mediaDate,
                entity.mediaSize,
                entity.mediaQuality,
                Uri.parse(entity.mediaUri),entity.mediaDuration,entity.mediaResolution,false,
            )
        )
    }

    // Views are touched only on the main dispatcher, since callers may run this off it.
    withContext(Dispatchers.Main) {
        if (list == null) {
            Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show()
        }
        // With another toggle selected, the list is still replaced but the screen is left
        // unchanged.
        if (binding.btnVideos.tag == ToggleState.SELECTED) {
            if (favVideosList.isEmpty()) {
                Extensions.visible(binding.btnEmptyPlaceholder)
            } else {
                Extensions.gone(binding.btnEmptyPlaceholder)
            }

            hideOrShowNativeAd(favVideosList)
            videosListAdapter.loadData(favVideosList)
        }
    }
}
