/*
 * Shows an app-open ad over the last started or resumed activity when the whole process returns to
 * the foreground. The constructor registers the instance for activity callbacks, which keep
 * currentActivity up to date, and for process lifecycle, whose onStart decides whether to show. A
 * qualifying foreground with no ad loaded only starts a load, and a later foreground shows that
 * ad. After the ad is dismissed or fails to show, it is dropped and another load begins.
 */
package com.android.ar.ruler.advertisement

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.BaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app-open ad when the app comes back to the foreground, unless the user has purchased, the splash asks
 * for none (BaseActivity.doNotShowAppOpenAd), or one was shown less than RemoteConfig.app_open_capping seconds ago.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var isShowingAd = false
    /**
     * Elapsed-realtime millis of the last show. Because it starts at 0, the first capping check
     * passes unless the device booted within the capping window.
     */
    private var lastShownAt = 0L

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        if (MyBillingUtilsAP.isPurchased || BaseActivity.doNotShowAppOpenAd || !RemoteConfig.show_app_open_ad || isShowingAd) return
        val ad = appOpenAd
        if (ad == null) {
            loadAd()
            return
        }
        // Example: a capping of 30 means 30000 ms. Coming back 12 s after the last show skips the
        // ad and keeps the loaded one for later.
        if (SystemClock.elapsedRealtime() - lastShownAt < RemoteConfig.app_open_capping * 1000L) return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                isShowingAd = false
                appOpenAd = null
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isShowingAd = false
                appOpenAd = null
                loadAd()
            }
        }
        // Set before show so that the ad's own activity starting and resuming does not replace
        // currentActivity.
        isShowingAd = true
        lastShownAt = SystemClock.elapsedRealtime()
        ad.show(activity)
    }

    private fun loadAd() {
        AppOpenAd.load(application, RemoteConfig.app_open_ad, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Only success is handled. After a failed load appOpenAd stays null, and the
                    // next onStart loads again.
                    appOpenAd = ad
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the held activity is the one being destroyed, so a destroyed activity
        // is not kept as host.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
