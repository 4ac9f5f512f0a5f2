/*
 * Shows the second onboarding screen and hands off to the third. It applies a saved language
 * before any resources are read, then inflates the layout, logs analytics, fills an optional
 * native ad slot, pads the root for system bars and loads a feature image. The ad slot is hidden
 * for purchasers, when offline, or when remote config turns it off. Otherwise it uses an ad
 * already held in NativeHelper or requests a new one. Both ad paths finish asynchronously, so each
 * checks that the activity is still alive before filling views.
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
import com.android.ar.ruler.databinding.ActivityOnboardingTwoBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.MyContextWrapper
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class OnboardingTwoActivity : Hilt_OnboardingTwoActivity() {

    private lateinit var binding: ActivityOnboardingTwoBinding

    /**
     * This runs before onCreate, so the language picked here applies to every string and layout
     * inflated later. With no stored choice it falls back to the device language, so a stored "fr"
     * gives Locale("fr").
     */
    override fun attachBaseContext(context: Context) {
        val selectedLanguage = context.getSharedPreferences("prefs", MODE_PRIVATE)
            .getString(Constants.CHANGE_LANGUAGE, Locale.getDefault().language)!!
        super.attachBaseContext(MyContextWrapper.wrap(context, selectedLanguage))
        // After wrapping, the locale is also written into the base context's resource
        // configuration. Resources read through baseContext then follow the chosen language as
        // well.
        val locale = Locale(selectedLanguage)
        val res = baseContext.resources
        val config = res.configuration
        config.setLocale(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityOnboardingTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        postFragNameAnalytic("second_onboarding_fragment")
        postAnalytic("second_onboarding_fragment_onCreate_called")

       nativeAd()

        showFullScreen()
        configureBackPress {
        }

        binding.apply {
            clickEvents()
        }

        setFeatureImage()
    }


    private fun clickEvents(){
        binding.apply {
            btnNextScreen.setOnOneClickListener {
                val intent = Intent(this@OnboardingTwoActivity, OnboardingThreeActivity::class.java)
                startActivity(intent)
                // Finishing here removes this screen from the back stack, so going back from the
                // third screen does not return to it.
                finish()
            }
        }
    }

    private fun showFullScreen() {
        // The root view must carry the id main_layout. Top padding stays 0 so content draws under
        // the status bar, while the left, right and bottom edges are inset.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
    }



    private fun setFeatureImage(){
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.ic_feature_two_bg)).centerCrop()
            .placeholder(R.drawable.ic_audio_placeholder)
            .error(R.drawable.ic_audio_placeholder)
            .into(binding.imgFeature)
    }

    private fun nativeAd(){
        // The conditions are checked in order and the first true one hides the slot, so a
        // purchaser never reaches the network or remote config checks.
        if (MyBillingUtilsAP.isPurchased() || (!isNetworkAvailable(this)
                || !RemoteConfig.show_second_feature_native_ad)){
            binding.nativeContainer.visibility = View.GONE
            return
        }
        binding.nativeContainer.visibility = View.VISIBLE
        // The preloaded ad lives in a shared field, so it can be filled in before or during this
        // screen.
        if (NativeHelper.adMobSecondFeatureNativeAd != null) {
            lifecycleScope.launch {
                // Short pause before showing the preloaded ad
                delay(250)
                if (isDestroyed || isFinishing) return@launch
                NativeHelper.populateUnifiedNativeAdView(this@OnboardingTwoActivity,
                    NativeHelper.adMobSecondFeatureNativeAd,
                    binding.nativeContainer,
                    binding.admobContainer,
                    50) { impression ->
                    NativeHelper.adMobSecondFeatureNativeAd = null
                    Log.d("MyNativeAdTag", "Ad impression: $impression")
                }
            }
        } else {
            NativeHelper.loadAdsWithConfiguration(this,
                binding.nativeContainer,
                binding.admobContainer,
                50,
                RemoteConfig.native_second_feature_ad,
                "") { loaded ->
                if (loaded) {
                    // The load callback can arrive after the user has left this screen, and
                    // populating a destroyed activity's views must be avoided.
                    if (isDestroyed || isFinishing) return@loadAdsWithConfiguration
                    NativeHelper.populateUnifiedNativeAdView(this@OnboardingTwoActivity,
                        NativeHelper.adMobNativeAd,
                        binding.nativeContainer,
                        binding.admobContainer,
                        50) { impression ->
                        Log.d("MyNativeAdTag", "Ad impression: $impression")
                    }
                } else {
                    // A failed load hides the container that was made visible above, so no empty
                    // slot is left on screen.
                    binding.nativeContainer.visibility = View.GONE
                }
            }
        }
    }
}
