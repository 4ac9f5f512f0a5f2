package com.android.ar.ruler.advertisement

import android.app.Activity
import android.os.SystemClock
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.remote.RemoteConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The splash interstitial and the inner one shown between screens. Every show ends in its callback, whether an ad
 * was shown (after it is dismissed) or not (at once), so the caller always moves on.
 */
object InterstitialHelper {
    private var splashAd: InterstitialAd? = null
    private var innerAd: InterstitialAd? = null
    private var isLoadingInner = false
    /** Time of the last inner ad shown; another waits RemoteConfig.interstitial_capping seconds. */
    private var lastShownAt = 0L

    fun loadSplashInterstitialAd(activity: Activity) {
        if (!RemoteConfig.show_splash_interstitial_ad || splashAd != null) return
        InterstitialAd.load(activity, RemoteConfig.inter_splash_ad, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    splashAd = interstitialAd
                }
            })
    }

    fun isSplashLoaded() = splashAd != null

    fun showSplashInterstitial(activity: Activity, onDone: () -> Unit) {
        val ad = splashAd
        splashAd = null
        show(activity, ad, onDone)
    }

    /** Shows the inner ad if one is loaded and the capping time has passed, then loads the next one. */
    fun showAndLoadInterstitial(activity: Activity, onDone: () -> Unit) {
        val cappingPassed = SystemClock.elapsedRealtime() - lastShownAt >= RemoteConfig.interstitial_capping * 1000L
        val ad = if (cappingPassed) innerAd else null
        if (ad != null) {
            innerAd = null
            lastShownAt = SystemClock.elapsedRealtime()
        }
        show(activity, ad, onDone)
        loadInnerAd(activity)
    }

    private fun loadInnerAd(activity: Activity) {
        if (MyBillingUtilsAP.isPurchased || !RemoteConfig.show_inner_interstitial_ad || innerAd != null || isLoadingInner) return
        isLoadingInner = true
        InterstitialAd.load(activity, RemoteConfig.inter_inner_ad, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    isLoadingInner = false
                    innerAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingInner = false
                }
            })
    }

    private fun show(activity: Activity, ad: InterstitialAd?, onDone: () -> Unit) {
        if (ad == null || activity.isFinishing) {
            onDone()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = onDone()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onDone()
        }
        ad.show(activity)
    }
}
