/*
 * Pushes loaded videos into the videos screen: hides the spinner, stores the full list in the view
 * model and bases ad visibility on the copy.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.Extensions

class ApplyVideosToAdapter(
    private val fragment: VideosFragment,
    private val videos: List<VideosModelClass>,
    private val videosCopy: List<VideosModelClass>
){
    fun run() {
        with(Extensions) { fragment.binding.btnProgressBar.gone() }
        fragment.viewModel.setAllVideos(videos)
        fragment.hideOrShowNativeAd(videosCopy)
        // The adapter is only refreshed when the copy holds no more items than the full list, e.g.
        // 3 against 5.
        if (videosCopy.size <= videos.size) {
            fragment.videosListAdapter.loadData(videosCopy)
        }

        fragment.setListView()
    }
}
