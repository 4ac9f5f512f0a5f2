/*
 * Decides whether the audio screen shows its native ad and banner, based on how many items were
 * loaded, whether the network is available and whether a purchase was made. Input that is not a
 * list, or a list of mixed types, leaves both ads as they are.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.util.Log

import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.repositories.Album
import com.android.ar.ruler.room.repositories.Artist
import com.android.ar.ruler.utils.Extensions

internal fun AudiosFragment.updateNativeAdVisibility(audios: Any?) {
    // Only a list made up entirely of songs, albums or artists affects the ad
    if (audios is MutableList<*>
        && (
                (audios.all { it is MusicModelClass }) ||
                        (audios.all { it is Album }) ||
                        (audios.all { it is Artist })
                )
    ) {
        // If there are three or more items, the device is online, nothing was purchased and
        // isAudioNativeAdShown is false, this branch loads the ad with nativeAd(), shows the
        // banner and returns.
        if (audios.size >= 3 && !isAudioNativeAdShown) {
            if (context?.let { isNetworkAvailable(it) } == true && !MyBillingUtilsAP.isPurchased()) {
                nativeAd()
                showBanner()
                return
            }
        }
        // Under the same conditions but with the ad already marked shown, this branch makes the
        // existing container visible instead of loading another ad.
        if (audios.size >= 3 && isAudioNativeAdShown) {
            if (context?.let { isNetworkAvailable(it) } == true && !MyBillingUtilsAP.isPurchased()) {
                Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 1")
                Extensions.visible(binding.nativeContainer)
                showBanner()
                return
            }
        }
        // Reached when there are fewer than three items, there is no network or a purchase was
        // made. For example, an empty list passes every all() check but has size 0, so both ads
        // are hidden.
        Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 2")
        Extensions.gone(binding.nativeContainer)
        hideBanner()
    }
}
