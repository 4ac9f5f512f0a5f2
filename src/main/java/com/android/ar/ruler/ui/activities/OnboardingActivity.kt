/*
 * Runs the first onboarding screen: it applies the saved language, draws edge to edge, posts
 * analytics events, shows a feature image and, when allowed, a native ad whose outcome sets the
 * Next button's text colour. The ad comes from NativeHelper, using a preloaded ad when one is
 * cached and loading one otherwise. Next opens OnboardingTwoActivity and finishes this screen.
 */
package com.android.ar.ruler.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.ActivityOnboardingBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.MyContextWrapper
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Same locale handling as MainActivity: the saved language from prefs, or the device language,
     * is applied both through MyContextWrapper and to the base resources.
     */
    override fun attachBaseContext(context: Context) {
        val languageToLoad =
            context.getSharedPreferences("prefs", MODE_PRIVATE)
                .getString(Constants.CHANGE_LANGUAGE, Locale.getDefault().language)!!
        super.attachBaseContext(MyContextWrapper.wrap(context, languageToLoad))

        val locale = Locale(languageToLoad)
        val resources: Resources = baseContext.resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        postFragNameAnalytic("first_onboarding_fragment")
        postAnalytic("first_onboarding_fragment_onCreate_called")
        // The Next button text is blue once an ad impression is reported and grey when no ad is
        // shown.
        nativeAd {
            updateNextButtonTextColor(it)
        }
        configureBackPress {
        }
        showFullScreen()
        clickEvents()
        setFeatureImage()
    }

    private fun updateNextButtonTextColor(enabled: Boolean) {
        val textView = binding.btnNextScreen
        // enabled selects #0085FF; otherwise the default colour is used.
        if (enabled) updateTextViewColor(textView, "#0085FF") else updateTextViewColor(textView)
    }

    /**
     * The colour string goes through Color.parseColor, which throws on a value that is not a valid
     * colour.
     */
    private fun updateTextViewColor(textView: TextView, textColor: String = "#555555") {
        Log.d("textColor", textColor)
        textView.setTextColor(Color.parseColor(textColor))
    }

    private fun clickEvents() {
        // Finishing after the start means back from the next screen does not return here.
        binding.btnNextScreen.setOnOneClickListener {
            startActivity(Intent(this, OnboardingTwoActivity::class.java))
            finish()
        }
    }

    private fun showFullScreen() {
        // Pads the root for the system bars on the left, right and bottom but not the top, so
        // content draws under the status bar; a 48 px navigation bar gives 48 px of bottom
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setFeatureImage() {
        // The drawable goes through Glide for centre cropping, with the audio placeholder shown
        // while loading and on error.
        Glide.with(this)
            .load(ContextCompat.getDrawable(this, R.drawable.ic_feature_one_bg))
            .centerCrop()
            .placeholder(R.drawable.ic_audio_placeholder)
            .error(R.drawable.ic_audio_placeholder)
            .into(binding.imgFeature)
    }

    private fun nativeAd(adShown: (Boolean) -> Unit) {
        val subscribed = MyBillingUtilsAP.isPurchased()
        // The ad is shown only for non-purchasers with a network and the remote flag on; otherwise
        // the container is hidden and adShown(false) resets the button colour.
        if (!subscribed && isNetworkAvailable(this) && RemoteConfig.show_first_feature_native_ad) {
            binding.nativeContainer.visibility = View.VISIBLE
            // A cached first-feature ad is shown after a 250 ms delay instead of loading a new
            // one.
            if (NativeHelper.adMobFirstFeatureNativeAd != null) {
                lifecycleScope.launch {
                    delay(250)
                    // The activity may be finishing by the time the delay ends, for example after
                    // Next was tapped, so the ad is not populated then.
                    if (!isDestroyed && !isFinishing) {
                        NativeHelper.populateUnifiedNativeAdView(
                            this@OnboardingActivity,
                            NativeHelper.adMobFirstFeatureNativeAd,
                            binding.nativeContainer,
                            binding.admobContainer,
                            50,
                        ) {
                            adShown(true)
                            // Clearing the cached ad after its impression means a later pass
                            // through this method loads a fresh ad instead.
                            NativeHelper.adMobFirstFeatureNativeAd = null
                            Log.d("MyNativeAdTag", "Ad impression: $it")
                        }
                    }
                }
            } else {
                // Without a cached ad one is loaded with the first-feature id, and the callback
                // reports whether it loaded.
                NativeHelper.loadAdsWithConfiguration(
                    activity = this@OnboardingActivity,
                    nativeContainer = binding.nativeContainer,
                    admobContainer = binding.admobContainer,
                    bannerHeight = 50,
                    adMobAdId = RemoteConfig.native_first_feature_ad,
                    applovinNativeID = "",
                ) { adLoaded ->
                    if (adLoaded) {
                        // The load may complete after the activity is gone, so population is
                        // skipped in that case.
                        if (!isDestroyed && !isFinishing) {
                            NativeHelper.populateUnifiedNativeAdView(
                                this@OnboardingActivity,
                                NativeHelper.adMobNativeAd,
                                binding.nativeContainer,
                                binding.admobContainer,
                                50,
                            ) {
                                adShown(true)
                                Log.d("MyNativeAdTag", "Ad impression: $it")
                            }
                        }
                    } else {
                        // A failed load hides the container so no empty space is left in the
                        // layout.
                        adShown(false)
                        binding.nativeContainer.visibility = View.GONE
                    }
                }
            }
        } else {
            adShown(false)
            binding.nativeContainer.visibility = View.GONE
        }
    }
}
