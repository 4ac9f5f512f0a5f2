/*
 * Passes the adapter's current videos to the player list, then on the main thread broadcasts
 * finish_activity and asks PremiumHelper to open the video at pos.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.content.Intent
import com.android.ar.ruler.utils.PremiumHelper
import com.android.ar.ruler.utils.setPlayerListVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavouriteFragment.setupVideoPlayer(pos: Int) {
    val context = requireContext()
    setPlayerListVideo(context, videosListAdapter.getVideoList())

    withContext(Dispatchers.Main) {
        activity?.sendBroadcast(Intent("finish_activity"))
        activity?.let {
            // The call is skipped when the fragment has no activity or context.
            this@setupVideoPlayer.context?.let { currentContext ->
                PremiumHelper.checkForPremiumAndVideo(it, currentContext, pos, false)
            }
        }
    }
}
