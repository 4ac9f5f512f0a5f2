// Stand-in for Google Mobile Ads (play-services-ads): interstitial ads; every load fails with no fill.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

/**
 * Unlike in the real SDK, load here never reaches onAdLoaded, whatever the request or ad unit.
 */
abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(LoadAdError.noFill()) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
