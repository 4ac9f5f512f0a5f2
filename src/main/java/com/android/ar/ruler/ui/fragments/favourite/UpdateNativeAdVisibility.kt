/*
 * Loads, shows or hides the native ad container based on list size, network, purchase state and
 * whether an ad was already shown.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.util.Log
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.Extensions

fun FavouriteFragment.updateNativeAdVisibility(videos: Any) {
    // Lists mixing item types return early, but an empty list passes both all checks and, being
    // under three, gets hidden.
    if (videos is MutableList<*>) {
        val isVideoListOrMusic =
            (videos.all { it is VideosModelClass } || videos.all { it is MusicModelClass })
        if (!isVideoListOrMusic) return

        // For example, three videos while online and unpurchased with no ad yet request a new ad,
        // while two videos hide the container.
        if (videos.size >= 3 && !isVideoNativeAdShown && context?.let {
                isNetworkAvailable(it)
            } == true && !MyBillingUtilsAP.isPurchased()
        ) {
            nativeAd()
        } else if (videos.size >= 3 && isVideoNativeAdShown && context?.let {
                isNetworkAvailable(it)
            } == true && !MyBillingUtilsAP.isPurchased()
        ) {
            Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 1")
            Extensions.visible(binding.nativeContainer)
        } else {
            Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 2")
            Extensions.gone(binding.nativeContainer)
        }
    }
}
