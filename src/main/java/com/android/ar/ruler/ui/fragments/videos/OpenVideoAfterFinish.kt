/*
 * Broadcasts finish_activity, then passes the position to PremiumHelper.checkForPremiumAndVideo.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.content.Intent
import android.util.Log
import com.android.ar.ruler.utils.PremiumHelper

internal fun openVideoAfterFinish(fragment: VideosFragment, pos: Int) {
    fragment.activity?.sendBroadcast(
        Intent(
            "finish_activity"
        )
    )
    // Both activity and context must be non-null. If either is missing, nothing opens, although
    // the broadcast has already been sent.
    fragment.activity?.let { activity ->
        Log.d("VideosOpenFrag", "1")
        fragment.context?.let { context ->
            Log.d("VideosOpenFrag", "2")
            PremiumHelper.checkForPremiumAndVideo(activity, context, pos, false)
        }
    }
}
