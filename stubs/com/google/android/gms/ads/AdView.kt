// Stand-in for Google Mobile Ads (play-services-ads): a banner view whose every load fails with no fill.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var adSize: AdSize? = null
        private set

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }
}
