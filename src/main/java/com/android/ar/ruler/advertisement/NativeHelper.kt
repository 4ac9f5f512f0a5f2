/*
 * Keeps native ads in shared fields so that one screen can load an ad and another can draw it
 * later. loadAndSaveNativeAd reports one load through its callback. loadAdsWithConfiguration
 * stores that result in adMobNativeAd, replacing the earlier ad. populateUnifiedNativeAdView
 * inflates a template, fills it from an ad and swaps it into a container. Because this state lives
 * in one object, a load started by one screen overwrites what another screen stored.
 */
package com.android.ar.ruler.advertisement

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.ar.ruler.databinding.AdmobNative7bBinding
import com.android.ar.ruler.databinding.AdmobNative7bFeatureBinding
import com.android.ar.ruler.databinding.AdmobOrignalNativeBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Native ads: the ones preloaded for later screens, loading one on demand, and drawing one into a screen's
 * container. The layout code picks the template: 50 the feature card, 150 the list card, others the full ad.
 */
object NativeHelper {
    /**
     * Slots that screens read when drawing an ad; null means nothing is ready for that slot.
     */
    var adMobNativeAd: NativeAd? = null
    var adMobVideoNativeAd: NativeAd? = null
    var adMobAudioNativeAd: NativeAd? = null
    var adMobFirstFeatureNativeAd: NativeAd? = null
    var adMobSecondFeatureNativeAd: NativeAd? = null
    var adMobThirdFeatureNativeAd: NativeAd? = null
    var adMobFirstTimeLangNativeAd: NativeAd? = null

    fun resetAds() {
        adMobNativeAd?.destroy()
        adMobNativeAd = null
        adMobVideoNativeAd = null
        adMobAudioNativeAd = null
        adMobFirstFeatureNativeAd = null
        adMobSecondFeatureNativeAd = null
        adMobThirdFeatureNativeAd = null
        adMobFirstTimeLangNativeAd = null
    }

    /** Loads one native ad and hands it to [complete], or null when none could be loaded. */
    fun loadAndSaveNativeAd(activity: Activity, nativeId: String, complete: (NativeAd?) -> Unit) {
        // The result arrives through forNativeAd on success or as null through onAdFailedToLoad,
        // so the caller handles both outcomes in one callback.
        AdLoader.Builder(activity, nativeId)
            .forNativeAd { complete(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) = complete(null)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads a native ad into [adMobNativeAd] for the screen that owns [nativeContainer]; tells [callBackisAdShown]
     * whether one was loaded. On failure the container is hidden.
     */
    fun loadAdsWithConfiguration(
        activity: Activity,
        nativeContainer: ConstraintLayout,
        admobContainer: FrameLayout,
        bannerHeight: Int,
        adMobAdId: String,
        applovinNativeID: String,
        callBackisAdShown: (Boolean) -> Unit = {},
    ) {
        // The old ad is destroyed only when it is a different object, so a repeated result is not
        // destroyed while stored. A null result hides the container and reports false.
        loadAndSaveNativeAd(activity, adMobAdId) { ad ->
            adMobNativeAd?.takeIf { it !== ad }?.destroy()
            adMobNativeAd = ad
            if (ad == null) nativeContainer.visibility = View.GONE
            callBackisAdShown(ad != null)
        }
    }

    /** Draws [adMobNativeAd] into [admobContainer] with the template [mainLayout]; hides the container when there is none. */
    fun populateUnifiedNativeAdView(
        activity: Activity,
        adMobNativeAd: NativeAd?,
        nativeContainer: ConstraintLayout,
        admobContainer: FrameLayout,
        mainLayout: Int,
        ctaColorCode: String = RemoteConfig.cta_color_code,
        callBackisAdShown: (Boolean) -> Unit = {},
    ) {
        // On this path callBackisAdShown is not called, so callers hear only about ads that were
        // drawn.
        if (adMobNativeAd == null || activity.isFinishing) {
            nativeContainer.visibility = View.GONE
            return
        }
        val inflater = activity.layoutInflater
        // Assigned once in whichever branch runs. Kotlin accepts the deferred val because apply
        // runs its block in place exactly once.
        val adView: NativeAdView
        // Example: mainLayout 50 inflates the feature card and 150 the list card. Any other value,
        // such as 0, gets the full template, which is the only one that registers a media view.
        when (mainLayout) {
            50 -> AdmobNative7bFeatureBinding.inflate(inflater).apply {
                adView = root
                adView.headlineView = adHeadline
                adView.bodyView = adBody
                adView.callToActionView = adCallToAction
                adView.iconView = adAppIcon
            }
            150 -> AdmobNative7bBinding.inflate(inflater).apply {
                adView = root
                adView.headlineView = adHeadline
                adView.bodyView = adBody
                adView.callToActionView = adCallToAction
                adView.iconView = adAppIcon
            }
            else -> AdmobOrignalNativeBinding.inflate(inflater).apply {
                adView = root
                adView.headlineView = adHeadline
                adView.bodyView = adBody
                adView.callToActionView = adCallToAction
                adView.iconView = adAppIcon
                adView.mediaView = adMedia
            }
        }
        (adView.headlineView as? android.widget.TextView)?.text = adMobNativeAd.headline
        (adView.bodyView as? android.widget.TextView)?.text = adMobNativeAd.body
        // Without an icon drawable, the icon view keeps whatever the layout gives it.
        adMobNativeAd.icon?.drawable?.let { (adView.iconView as? android.widget.ImageView)?.setImageDrawable(it) }
        (adView.callToActionView as? android.widget.TextView)?.let { cta ->
            cta.text = adMobNativeAd.callToAction
            // A code that parseColor rejects, such as "abc", throws; runCatching drops the error
            // and the button keeps its layout tint.
            runCatching { Color.parseColor(ctaColorCode) }.onSuccess { cta.backgroundTintList = ColorStateList.valueOf(it) }
        }
        adView.setNativeAd(adMobNativeAd)
        // Clearing first leaves a single ad view in the container when the same screen is drawn
        // again.
        admobContainer.removeAllViews()
        admobContainer.addView(adView)
        nativeContainer.visibility = View.VISIBLE
        callBackisAdShown(true)
    }
}
