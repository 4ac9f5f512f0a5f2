/*
 * Reloads the fragment's video list after a playlist item is removed. It fetches all videos
 * through the view model, using the shared view model's current sort order and sort type. Both
 * branches do the same reload, so the list is refreshed whether deletion succeeded or not.
 */
package com.android.ar.ruler.ui.fragments.search

import android.content.Context
import com.android.ar.ruler.interfaces.DeletionCallback

class VideoDeleteCallback(
    private val fragment: SearchFragment,
    private val mContext: Context
) :
    DeletionCallback {
    override fun onDeleted(success: Boolean) {
        if (success) {
            fragment.videosListAdapter.loadData(
                fragment.viewModel.getAllVideos(
                    mContext,
                    fragment.sharedViewModel.videoSortedOrder,
                    fragment.sharedViewModel.videoSortedType
                )
            )
        } else {
            fragment.videosListAdapter.loadData(
                fragment.viewModel.getAllVideos(
                    mContext,
                    fragment.sharedViewModel.videoSortedOrder,
                    fragment.sharedViewModel.videoSortedType
                )
            )
        }
    }
}
