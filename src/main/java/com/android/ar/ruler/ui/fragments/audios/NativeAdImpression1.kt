/*
 * Impression callback for a native ad: copies the current native ad into the shared video-ad slot
 * and marks the fragment's audio ad as shown.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.util.Log
import com.android.ar.ruler.advertisement.NativeHelper

class NativeAdImpression1(private val fragment: AudiosFragment) : (Boolean) -> Unit {
    override fun invoke(impression: Boolean) {
        NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd
        fragment.isAudioNativeAdShown = true
        Log.d("MyNativeAdTag", "Ad impression hOME: $impression")
    }
}
