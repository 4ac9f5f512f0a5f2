/*
 * Performs the same steps as FirstNativeAdImpressionCallback on an impression: it copies the
 * native ad into the video slot, flags it shown, and logs.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.util.Log
import com.android.ar.ruler.advertisement.NativeHelper

internal class SecondNativeAdImpressionCallback(
    private val fragment: FavouriteFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(ad: Boolean) {
        NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd
        fragment.isVideoNativeAdShown = true
        Log.d("MyNativeAdTag", "Ad impression hOME: $ad")
    }
}
