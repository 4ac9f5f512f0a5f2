/*
 * Stores the adapter's current video list as the player list, then opens the video at pos on the
 * main dispatcher.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.utils.setPlayerListVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setPlayerListAndOpenVideo(fragment: VideosFragment, pos: Int) {
    // Without a context the list is not stored, but openVideoAfterFinish still runs.
    fragment.context?.let {
        setPlayerListVideo(
            it,
            fragment.videosListAdapter.getVideoList()
        )
    }
    withContext(Dispatchers.Main) {
        openVideoAfterFinish(fragment, pos)
    }
}
