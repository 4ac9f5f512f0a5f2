/*
 * Impression callback that copies the current AdMob native ad into the video ad slot, marks the
 * fragment's video ad as shown, and logs.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.util.Log
import com.android.ar.ruler.advertisement.NativeHelper

class NativeAdImpressionLoggerThree(
    private val fragment: VideosFragment
) : (Boolean) -> Unit {
    override fun invoke(isShown: Boolean) {
        NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd
        fragment.isVideoNativeAdShown = true
        Log.d("MyNativeAdTag", "Ad impression hOME: $isShown")
    }
}
