/*
 * Maps favourite video entities into display models and rewrites the fragment's favVideosList in
 * their given order, without sorting them itself. Only the view updates run on the main thread,
 * after the list is filled, and they apply only while the videos toggle is selected.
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

// Rebuilds the favourite video list, then updates the UI on the main thread.
internal class SortedByDateDescVideosLoader(
    private val fragment: FavouriteFragment,
    private val videos: List<VideosModelClassEntity>?,
) {

    suspend operator fun invoke() {
        // The clear runs before the null check, so null input also empties the list and drops
        // earlier results.
        fragment.favVideosList.clear()
        for (item in videos.orEmpty()) {
            val videoUri = Uri.parse(item.mediaUri)
            val videoModel = VideosModelClass(
                videoTitle = item.mediaTitle,
                videoDate = item.mediaDate,
                videoSize = item.mediaSize,
                videoQuality = item.mediaQuality,
                uri = videoUri,
                videoDuration = item.mediaDuration,
                videoResolution = item.mediaResolution
            )
            fragment.favVideosList.add(videoModel)
        }
        withContext(Dispatchers.Main) {
            // A null list triggers the toast, while an empty non-null list only shows the
            // placeholder.
            if (videos == null) Toast.makeText(fragment.context, "Data Not Found", Toast.LENGTH_SHORT).show()
            // The tag holds the toggle state; a non-selected videos button skips every UI update
            // below.
            if (fragment.binding.btnVideos.tag == ToggleState.SELECTED) {
                if (fragment.favVideosList.isEmpty()) fragment.binding.btnEmptyPlaceholder.visible() else fragment.binding.btnEmptyPlaceholder.gone()
                // The name refers to the fragment's own list object rather than a copy.
                val videoList: MutableList<VideosModelClass> = fragment.favVideosList
                fragment.hideOrShowNativeAd(videoList)
                fragment.videosListAdapter.loadData(videoList)
            }
        }
    }
}
