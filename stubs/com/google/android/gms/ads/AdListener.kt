// Stand-in for Google Mobile Ads (play-services-ads): callbacks of banner and native loads.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
}
