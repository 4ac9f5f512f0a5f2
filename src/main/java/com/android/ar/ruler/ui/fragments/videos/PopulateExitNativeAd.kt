/*
 * Fills the exit sheet's native ad containers with the already-loaded AdMob ad after a short
 * pause, and logs impressions.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.databinding.SheetExitBinding
import com.android.ar.ruler.remote.RemoteConfig
import kotlinx.coroutines.delay

internal suspend fun populateExitNativeAd(
    sheetBinding: SheetExitBinding,
    fragment: VideosFragment,
    currentActivity: FragmentActivity
) {
    // After this 250 ms wait, the ad is placed only if the sheet and the fragment are both still
    // shown; otherwise nothing happens.
    delay(250)

    if (sheetBinding.root.isShown && fragment.isVisible) {
        // Nothing is populated when NativeHelper holds no loaded ad.
        NativeHelper.adMobNativeAd?.let {
            NativeHelper.populateUnifiedNativeAdView(
                currentActivity,
                it,
                sheetBinding.nativeContainer,
                sheetBinding.admobContainer,
                250,
                RemoteConfig.cta_color_code_exit_native
            ) { isImp ->
                Log.d("MyNativeAdTag", "Ad impression: $isImp")
            }
        }
    }
}
