/*
 * Copies favourite-video entities into favVideosList as VideosModelClass items in the same order
 * they are given. It parses each stored uri string into a Uri. It then, on the main thread, shows
 * a Toast for null input and, when the videos toggle is selected, updates the placeholder, the ad
 * and the adapter.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.net.Uri
import android.widget.Toast
import com.android.ar.ruler.enums.ToggleState
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.room.models.VideosModelClassEntity
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavouriteFragment.loadFavVideosSortedBySizeAsc(
    favList: List<VideosModelClassEntity>?,
) {

    // Without this clear, repeated calls would append duplicates of every favourite.
    favVideosList.clear()

    // A null favList leaves favVideosList empty.
    for (everyFav in favList.orEmpty()) {

        val model = VideosModelClass(
            videoTitle = everyFav.mediaTitle,
            videoDate = everyFav.mediaDate,
            videoSize = everyFav.mediaSize,
            videoQuality = everyFav.mediaQuality,
            uri = Uri.parse(everyFav.mediaUri),
            videoDuration = everyFav.mediaDuration,
            videoResolution = everyFav.mediaResolution
        )

        favVideosList.add(model)

    }

    // Toast and view changes require the main thread.
    withContext(Dispatchers.Main) {
        if (favList == null) {
            Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show()
        }
        if (binding.btnVideos.tag == ToggleState.SELECTED) {

            // The empty placeholder is shown exactly when no favourites were copied, for example
            // when favList was null or had zero entries.
            if (favVideosList.isEmpty()) {
                binding.btnEmptyPlaceholder.visible()
            } else {
                binding.btnEmptyPlaceholder.gone()
            }

            hideOrShowNativeAd(favVideosList)
            videosListAdapter.loadData(favVideosList)
        }
    }
}
