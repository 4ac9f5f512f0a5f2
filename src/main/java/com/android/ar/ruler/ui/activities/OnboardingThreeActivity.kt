/*
 * Third onboarding screen: it applies the stored language to the context, inflates the layout,
 * sends analytics events, shows or hides a native ad, pads the root for the system bars, loads a
 * feature image, and opens MainActivity from the next button. attachBaseContext runs before
 * onCreate, so the chosen locale is already in place when the layout is inflated. The ad path
 * either reuses an ad already held in NativeHelper or asks NativeHelper to load one, and both
 * paths fill the same two containers.
 */
package com.android.ar.ruler.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.ActivityOnboardingThreeBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.MyContextWrapper
import com.android.ar.ruler.utils.MyPreferences
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingThreeActivity : Hilt_OnboardingThreeActivity() {
    private lateinit var binding: ActivityOnboardingThreeBinding

    @Inject
    lateinit var pref: MyPreferences
    /**
     * Falls back to the device language when no language choice has been saved, so languageCode is
     * non-null on first launch.
     */
    override fun attachBaseContext(context: Context) {
        val sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val languageCode =
            sharedPreferences.getString(Constants.CHANGE_LANGUAGE, Locale.getDefault().language)

        // The wrapped context becomes baseContext, which the lines below then adjust in place.
        super.attachBaseContext(MyContextWrapper.wrap(context, languageCode!!))

        // Apply the stored language to the base context's configuration
        val locale = Locale(languageCode)
        val config = baseContext.resources.configuration
        config.setLocale(locale)

        // Writes the locale into the existing Resources object so strings read through baseContext
        // also resolve in the stored language.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    /**
     * Starts true and is never set false in this class, so onBackPressed never calls through to
     * the default back handling.
     */
    private var isBackPressDisable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars; showFullScreen
        // then adds padding back where it is needed.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingThreeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        postFragNameAnalytic("third_onboarding_fragment")
        postAnalytic("third_onboarding_fragment_onCreate_called")

        nativeAd()
        configureBackPress {
        }

        showFullScreen()
        clickEvents()

        setFeatureImage()
    }

    private fun clickEvents() {
        binding.btnNextScreen.setOnOneClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes this screen from the back stack, so going back from MainActivity
            // does not return to onboarding.
            finish()
        }
    }

    private fun showFullScreen() {
        // Top padding stays 0 so content can sit under the status bar, while the sides and bottom
        // clear the system bars; the insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout)) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBarsInsets.left, 0, systemBarsInsets.right, systemBarsInsets.bottom)
            insets
        }
    }

    private fun setFeatureImage() {
        // The drawable is routed through Glide to get centerCrop plus the placeholder and error
        // fallbacks.
        Glide.with(this)
            .load(
                ContextCompat.getDrawable(this, R.drawable.ic_feature_three_bg)
            )
            .centerCrop()
            .placeholder(R.drawable.ic_audio_placeholder)
            .error(R.drawable.ic_audio_placeholder)
            .into(binding.imgFeature)
    }

    override fun onBackPressed() {
        if (!isBackPressDisable) {
            super.onBackPressed()
        }
    }

    private fun nativeAd() {
        val isPurchased = MyBillingUtilsAP.isPurchased()
        // Any one condition hides the ad: a purchase, no network, or the remote flag being off;
        // for example, a buyer with the flag on still sees no ad.
        if (isPurchased || !isNetworkAvailable(this) || !RemoteConfig.show_third_feature_native_ad) {
            binding.nativeContainer.visibility = View.GONE // Hide the ad container
        } else {
            binding.nativeContainer.visibility = View.VISIBLE
            // Reuses an ad already held in NativeHelper instead of making a new request.
            if (NativeHelper.adMobThirdFeatureNativeAd != null) {
                lifecycleScope.launch {
                    // After the 250 ms wait the activity may already be finishing, so the check
                    // below keeps the views from being filled after that.
                    delay(250)
                    // Check if the activity is still valid
                    if (isDestroyed || isFinishing) return@launch
                    // On impression, the shared reference is cleared so the same ad object is not
                    // filled into a later screen again.
                    NativeHelper.populateUnifiedNativeAdView(
                        this@OnboardingThreeActivity,
                        NativeHelper.adMobThirdFeatureNativeAd,
                        binding.nativeContainer,
                        binding.admobContainer,
                        50
                    ) { impression ->
                        NativeHelper.adMobThirdFeatureNativeAd = null
                        Log.d("MyNativeAdTag", "Ad impression: $impression")
                    }
                }
            } else {
                // No ad was held, so a new one is requested with the remote-configured ad id; the
                // callback reports whether loading succeeded.
                NativeHelper.loadAdsWithConfiguration(
                    activity = this,
                    nativeContainer = binding.nativeContainer,
                    admobContainer = binding.admobContainer,
                    bannerHeight = 50,
                    adMobAdId = RemoteConfig.native_third_feature_ad,
                    applovinNativeID = ""
                ) { isLoaded ->
                    if (isLoaded) {
                        // The load callback can arrive after the activity has gone, so the views
                        // are left untouched in that case.
                        if (isDestroyed || isFinishing) return@loadAdsWithConfiguration
                        NativeHelper.populateUnifiedNativeAdView(
                            this@OnboardingThreeActivity,
                            NativeHelper.adMobNativeAd,
                            binding.nativeContainer,
                            binding.admobContainer,
                            50
                        ) { impression ->
                            Log.d("MyNativeAdTag", "Ad impression: $impression")
                        }
                    } else {
                        // Collapses the container that was made visible before the request when
                        // loading fails.
                        binding.nativeContainer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
