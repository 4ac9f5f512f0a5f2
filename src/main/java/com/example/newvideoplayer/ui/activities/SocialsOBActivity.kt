/*
 * Shows a screen built around a ViewPager2 with a dots indicator, a close button that finishes the
 * activity, and optional banner and native ads. The locale is applied in attachBaseContext before
 * any view exists, so the lazily inflated binding uses the wrapped context. onCreate makes
 * separate connectivity and config checks for the banner and the native ad, then sets up the
 * pager's transformers and indicator. The banner AdView is kept in a field so that onDestroy can
 * release it and updateBottomAdVisibility can decide whether the bottom bar may be shown.
 */
package com.example.newvideoplayer.ui.activities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.CompositePageTransformer
import databinding.SocialsBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.video.musicplayer.videoplayer.player.R
import base.BackPressCallback
import base.BaseActivity
import base.NativeAdCallback
import base.AdListenerAdapter
import base.PageTransformerLink
import extensions.setSafeClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pager.IndicatorPageChangeCallback
import pager.SlidePageTransformer
import prefs.LocaleHelper
import prefs.PrefsStore
import config.AppConfig
import ads.AdsConfigFlags
import ads.NativeAdLoader
import java.util.Locale

class SocialsOBActivity : BaseActivity() {
    lateinit var backPressCallback: BackPressCallback
    /**
     * Inflated on first access, which is setContentView in onCreate, so it always sees the locale
     * set in attachBaseContext.
     */
    val binding: SocialsBinding by lazy { SocialsBinding.inflate(layoutInflater) }
    /**
     * Stays null unless the banner branch in onCreate ran; updateBottomAdVisibility treats null as
     * "no banner" and hides the bar.
     */
    var bannerAdView: AdView? = null
    var adRequest: AdRequest? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    var initialPage: Int = DEFAULT_POSITION

    override fun attachBaseContext(newBase: Context) {
        val prefs = PrefsStore(newBase)
        val savedLang = prefs.getString("NewVideoPlayerLocale")
        // When no language is stored, the device's default language is used.
        val lang = savedLang ?: Locale.getDefault().language
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Reset on every creation of this screen, including recreation after a configuration
        // change.
        AppConfig.adCounter = 0

        if (!AdsConfigFlags.isAdFree) {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

            // True only if the active network reports a Wi-Fi, cellular or Ethernet transport;
            // with no active network, capabilities is null and every check yields false.
            val isConnected =
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

            if (isConnected && AppConfig.showBannerAd) {
                binding.llBottom.root.apply {
                    visibility = View.VISIBLE
                    bannerAdView = AdView(this@SocialsOBActivity)
                    bannerAdView?.adUnitId = AppConfig.bannerAdUnitId
                    binding.llBottom.adViewContainer.removeAllViews()
                    binding.llBottom.adViewContainer.addView(bannerAdView)
                    // In onCreate the container has usually not been measured yet, so its width is
                    // 0 and the fallback below applies.
                    val adWidthPixels = binding.llBottom.adViewContainer.width.toFloat()
                    val display = windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)
                    val screenWidthPixels = outMetrics.widthPixels.toFloat()
                    val density = outMetrics.density
                    // Falls back to the screen width while the container is not laid out yet
                    val adWidth = (if (adWidthPixels == 0f) screenWidthPixels else adWidthPixels) / density

                    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        this@SocialsOBActivity,
                        adWidth.toInt()
                    )
                    bannerAdView?.setAdSize(adSize)
                    // The request is kept in a field, but only the banner load below uses it.
                    adRequest = AdRequest.Builder().build()
                    Log.d(
                        "banner_ad_log",
                        "Ad Call with ID: " + AppConfig.bannerAdUnitId
                    )
                    bannerAdView?.adListener = AdListenerAdapter(this@SocialsOBActivity, 1)
                    adRequest?.let {
                        bannerAdView?.loadAd(it)
                    }
                }
            } else {
                binding.llBottom.root.visibility = View.GONE
            }
        } else {
            binding.llBottom.root.visibility = View.GONE
        }

        BaseActivity.isAdShowing = false

        // The native ad makes its own connectivity check and depends on showNativeAd, so it is
        // shown or hidden independently of the banner.
        if (!AdsConfigFlags.isAdFree) {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected =
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

            if (isConnected && AppConfig.showNativeAd) {
                binding.nativeContainer.visibility = View.VISIBLE
                // In mode 1 the tint comes from a colour string in config; Color.parseColor throws
                // IllegalArgumentException if that string cannot be parsed. Any other mode uses
                // the light resource colour.
                if (AppConfig.nativeBackgroundMode == 1) {
                    binding.nativeContainer.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(AppConfig.nativeBackgroundColor)
                    )
                } else {
                    binding.nativeContainer.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.background_nativead_light)
                    )
                }
                NativeAdLoader.load(this, binding.nativeContainer, binding.admobContainer,
                    123, AppConfig.nativeAdUnitId, "", NativeAdCallback(this, 0))
            } else {
                binding.nativeContainer.visibility = View.GONE
            }
        } else {
            binding.nativeContainer.visibility = View.GONE
        }

        // Any exception here is swallowed and can leave backPressCallback uninitialized, which is
        // why onDestroy checks isInitialized first.
        try {
            backPressCallback = BackPressCallback(2)
            onBackPressedDispatcher.addCallback(this, backPressCallback)
        } catch (exception: Exception) {
        }

        binding.ivNextbtn.setSafeClickListener {
            finish()
        }

        var pageCount = 0
        val viewPager = binding.pager2.apply {
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false
            isSaveEnabled = true
        }

        CompositePageTransformer().apply {
            addTransformer(SlidePageTransformer())
            addTransformer(PageTransformerLink())
            binding.pager2.setPageTransformer(this)
        }

        val indicatorView = binding.dotsIndicator

        // A launch on Dispatchers.Main from the main thread runs in a later dispatch, after
        // onCreate returns. A null adapter gives the indicator a page count of 0.
        CoroutineScope(Dispatchers.Main).launch {
            pageCount = viewPager.adapter?.itemCount ?: 0
            indicatorView.setPageSize(pageCount)
            indicatorView.notifyDataChanged()
        }

        // Page changes are passed to the indicator so its selected dot follows the pager.
        viewPager.registerOnPageChangeCallback(IndicatorPageChangeCallback(indicatorView, this))
    }

    override fun onDestroy() {
        // Released before super.onDestroy; the field is null if no banner was created, so this is
        // skipped.
        bannerAdView?.destroy()
        super.onDestroy()
        if (::backPressCallback.isInitialized) {
            backPressCallback.isEnabled = false
            backPressCallback.b()
        }
    }

    /**
     * Shows the bottom bar only when a banner was created and the caller allows it. For example,
     * passing true when bannerAdView is null still hides it. On ad-free builds only the inner ad
     * container is hidden, not the bar's root.
     */
    fun updateBottomAdVisibility(shouldShowAd: Boolean) {
        if (!AdsConfigFlags.isAdFree) {
            binding.llBottom.root.visibility = if (bannerAdView != null && shouldShowAd) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.llBottom.adViewContainer.visibility = View.GONE
        }
    }
}
