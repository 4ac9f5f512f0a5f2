/*
 * Runs the app's splash screen. It applies the saved language, sets the night mode and starts the
 * ad and Firebase SDKs. It then loads a splash interstitial and, once remote config answers,
 * preloads native ads. After ad consent is gathered, a main-thread Handler loop fills a progress
 * bar, ending early once billing and the ads report ready. When the bar is full it shows the
 * interstitial and routes to the premium, onboarding or language screen. The loaded flags written
 * by background ad callbacks are the state the loop reads, and onPause/onResume stop and restart
 * the loop from the saved progress.
 */
package com.android.ar.ruler.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.advertisement.GoogleMobileAdsConsentManager
import com.android.ar.ruler.advertisement.InterstitialHelper
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.ActivitySplashBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.MyContextWrapper
import com.android.ar.ruler.utils.MyPreferences
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {
    /**
     * Stays 0 until setupCPM sets it to 1800 or 100; the tick loop and onResume compare the bar
     * against it.
     */
    private var maxProgress = 0
    lateinit var binding: ActivitySplashBinding

    /**
     * Both stay null until startHandler runs from the consent callback, so the ?. calls in onPause
     * and onResume do nothing before then.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Set true from completion callbacks of coroutines on Dispatchers.Default and cleared in
     * showADThenMoveNext; only the first-feature flag is read by the tick loop.
     */
    var isFirstFeatureNativeAdLoaded = false
    var isSecondFeatureNativeAdLoaded = false
    var isThirdFeatureNativeAdLoaded = false
    var isFirstTimeLanguageNativeAdLoaded = false

    private var nativeAdImpression = false
    /**
     * Written in onPause so that onResume can restart the loop at the same progress value.
     */
    private var isPaused = false
    private var pauseProgress = 0

    /**
     * Reads the language from the "prefs" file and falls back to the device's default language
     * when none is stored; the wrapped context is passed to super so resources resolve in that
     * language.
     */
    override fun attachBaseContext(context: Context) {
        val sharedPreferences = context.getSharedPreferences("prefs", MODE_PRIVATE)
        val savedLanguage = sharedPreferences.getString(
            Constants.CHANGE_LANGUAGE,
            Locale.getDefault().language
        )!!
        super.attachBaseContext(MyContextWrapper.wrap(context, savedLanguage))

        // baseContext exists only after super.attachBaseContext, so the locale is pushed into its
        // resources here as a second step.
        val locale = Locale(savedLanguage)
        val config = baseContext.resources.configuration
        config.apply { setLocale(locale) }
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }


    /**
     * Hilt fills this during super.onCreate, so it is only safe to use after that call.
     */
    @Inject
    lateinit var pref: MyPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        installSplashScreen()
        setContentView(binding.root)
        postFragNameAnalytic("splash_fragment")

        postAnalytic("splash_fragment_onCreate_called")
        val configuration = resources.configuration
        adjustFontScale(configuration)

        forceUpdate(this)
        NativeHelper.resetAds()
        // Sets the stored video counter back to 1 on every launch of this screen.
        resetVideoCount()

        configureBackPress {

        }
        listeners()

        // These calls run in order on the main thread; setupCPM is last, and the progress loop
        // starts only from its consent callback, not from here.
        lifecycleScope.launch(Dispatchers.Main) {
            init()
            fetchRemoteConfig()
            loadInterstitialAd()
            setupCPM()
        }
    }

    private fun init() {
        // Set true for as long as the splash is alive; onDestroy resets it to false.
        BaseActivity.doNotShowAppOpenAd = true
        RemoteConfig.isFromMainActivity = false
        try {
            // The SDK setup is launched on a background dispatcher, and the rest of init carries
            // on without waiting for it.
            lifecycleScope.launch(Dispatchers.Default) {
                MobileAds.initialize(this@StartActivity)
                FirebaseApp.initializeApp(this@StartActivity)

            }
            applicationClassCode()
            // A value of -1 (nothing stored) follows the system, 1 forces light and 2 forces dark;
            // any other value leaves the night mode as it is.
            val uiMode = pref.getIntPreferences(this, "UIMode", -1)
            if (uiMode != -1) {
                when (uiMode) {
                    1 -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }

                    2 -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                }
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        } catch (e: Exception)
        {

        } catch (e: VerifyError)
        {

        }


        window.statusBarColor = ContextCompat.getColor(this, R.color.activity_bg);
    }
    private fun fetchRemoteConfig() {
        // The native preload starts only when this callback fires, so it reads RemoteConfig's show
        // flags and ad ids at that point.
        RemoteConfig.remoteConfig(this) {
            loadPreloadNativeAds()
        }
    }

    private suspend fun loadAdsAsync() = withContext(Dispatchers.Main) {
        try {
            loadInterstitialAd()

        } catch (e: Exception) {
            Log.e("AdLoadError", "Error loading ads: ${e.message}")
        }
    }


    private fun changeBG() {
        when (MyPreferences(this).getIntPreferences(
            this,
            "UIMode",
            -1
        )) {
            -1 -> {

                if (isSystemDarkMode()) {
                    binding.mainLayout.setBackgroundResource(R.drawable.ic_splash_dark_bg)
                } else {
                    binding.mainLayout.setBackgroundResource(R.drawable.ic_splash_bg)
                }
            }

            1 -> {
                binding.mainLayout.setBackgroundResource(R.drawable.ic_splash_bg)
            }

            2 -> {
                binding.mainLayout.setBackgroundResource(R.drawable.ic_splash_dark_bg)
            }
        }
    }

    /**
     * The first resume after onCreate does nothing here because isPaused is still false. A bar
     * paused at max is not restarted.
     */
    override fun onResume() {
        super.onResume()
        if (isPaused && pauseProgress < maxProgress) {
            isPaused = false
            binding.pbStart.progress = pauseProgress
            runnable?.let {
                handler?.postDelayed(it, 1)
            }
        }
    }

    override fun onPause() {
        // Removing the pending tick stops the bar and keeps the screen from navigating while it is
        // in the background.
        super.onPause()
        isPaused = true
        pauseProgress = binding.pbStart.progress
        runnable?.let {
            handler?.removeCallbacks(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseActivity.doNotShowAppOpenAd = false
        nativeAdImpression = false
    }

    private fun applicationClassCode() {
        // If no Application is attached, the extra Firebase initialisation is skipped.
        val application = application ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            FirebaseApp.initializeApp(application.applicationContext)
        }
    }
    private fun isSystemDarkMode(): Boolean {
        // Reads the system-wide configuration, not the activity's, so the result reflects the
        // device setting even when AppCompat overrides night mode.
        val uiMode = Resources.getSystem().configuration.uiMode
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    private fun startHandler() {
        handler = Handler(Looper.getMainLooper())
        // Advances the progress bar every 10 ms and jumps to the end once the ads and billing are ready
        runnable = Runnable {
            // Each tick adds 1 and the next is posted 10 ms later. With max 1800 that is at least
            // about 18 s, and with max 100 about 1 s, unless the early exit below fires.
            binding.pbStart.progress += 1

            Log.d(
                "startTAG",
                "startHandler:${!MyBillingUtilsAP.isPurchased()}  ${InterstitialHelper.isSplashLoaded()} $isFirstFeatureNativeAdLoaded ${MyBillingUtilsAP.premiumInitialized}"
            )

            // Jumps straight to the end only if the user has not purchased, the splash
            // interstitial is loaded, the first-feature native ad is loaded and billing is
            // initialised. If the first-feature ad is turned off in remote config, its flag stays
            // false and the bar runs to its full length.
            if (!MyBillingUtilsAP.isPurchased() && InterstitialHelper.isSplashLoaded() && isFirstFeatureNativeAdLoaded && MyBillingUtilsAP.premiumInitialized) {
                binding.pbStart.progress = maxProgress
            }

            // Below max, the runnable posts itself again. At max it stops posting, so navigation
            // starts once.
            if (binding.pbStart.progress < maxProgress) {
                runnable?.let {
                    handler?.postDelayed(it, 10)
                }
            } else if (binding.pbStart.progress == maxProgress) {
                // The loading text is swapped for the ads notice just before the interstitial is
                // shown.
                binding.txtLoading.gone()
                binding.txtContainAds.visible()
                if (binding.pbStart.progress == maxProgress) {
                    postAnalytic("splash_fragment_btn_lets_start_clicked")
                    showADThenMoveNext()

                }
            } else if ((binding.pbStart.progress == maxProgress) && (binding.pbStart.progress == maxProgress)) {
                showADThenMoveNext()
            }
        }
        runnable?.let {
            handler?.postDelayed(it, 1)
        }
    }

    private fun showADThenMoveNext() {
        // Navigation happens inside this callback, so the next screen opens only after the
        // interstitial step is done.
        InterstitialHelper.showSplashInterstitial(this) {
            Log.d("Premium3Activity", "showADThenMoveNext: Start Activity 123")
                isFirstFeatureNativeAdLoaded = false
                isSecondFeatureNativeAdLoaded = false
                isThirdFeatureNativeAdLoaded = false
                // The callback can arrive after the activity is finishing or destroyed; starting
                // activities is skipped then.
                if (!isFinishing && !isDestroyed) {
                    // Once the home screen has been reached, a non-buyer goes to the premium
                    // screen with WEEKLY_TRIAL and a buyer goes to onboarding. Before that, every
                    // user goes to the language screen. finishAffinity clears the task, so back
                    // does not return to the splash.
                    if (pref.getBooleanPreferences(this, Constants.homeScreenReached, false)) {
                        if (!MyBillingUtilsAP.isPurchased()) {
                            Constants.premiumType = PremiumType.WEEKLY_TRIAL
                            Log.d("Premium3Activity", "showADThenMoveNext: Start Activity")
                            startActivity(Intent(this, PremiumThreeActivity::class.java))
                            finishAffinity()
                        } else {
                            startActivity(Intent(this@StartActivity, OnboardingActivity::class.java))
                            finishAffinity()
                        }
                    } else {
                        startActivity(Intent(this@StartActivity, LanguageActivity::class.java))
                        finishAffinity()
                    }
                }
        }
    }

    private fun setupCPM() {
        // Example: with no purchase and network, max is 1800, leaving time for ads to load. If the
        // user has bought or is offline, max is 100 and the bar fills in about a second.
        maxProgress = if (!MyBillingUtilsAP.isPurchased() && isNetworkAvailable(this)) {
            1800
        } else {
            100
        }
        binding.pbStart.progress = 0
        binding.pbStart.max = maxProgress
        val consentManager = GoogleMobileAdsConsentManager.getInstance(this)
        // The tick loop starts only after consent gathering calls back, so the bar stays at 0
        // until then.
        consentManager.gatherConsent(this) {
            startHandler()
        }
    }

    private fun loadInterstitialAd() {
        // Uses the same gate as setupCPM, so the interstitial is requested only when the longer
        // 1800 wait is in effect.
        if (!MyBillingUtilsAP.isPurchased() && isNetworkAvailable(this)) {
            InterstitialHelper.loadSplashInterstitialAd(this)
        }
    }

    private fun loadPreloadNativeAds() {
        if (!MyBillingUtilsAP.isPurchased() && isNetworkAvailable(this)) {
            // A standalone scope, not lifecycleScope, is used, so these loads are not cancelled
            // with the activity. Each enabled ad is launched as its own child coroutine, and the
            // loads run concurrently. Each completion stores the ad in NativeHelper and sets the
            // matching flag.
            CoroutineScope(Dispatchers.Default).launch {
                if (RemoteConfig.show_first_feature_native_ad) {
                    Log.d("loadPreloadNativeAds", "loadPreloadNativeAds: 1")
                    launch {
                        NativeHelper.loadAndSaveNativeAd(
                            this@StartActivity,
                            nativeId = RemoteConfig.native_first_feature_ad,
                            complete = {
                                NativeHelper.adMobFirstFeatureNativeAd = it
                                isFirstFeatureNativeAdLoaded = true
                            }
                        )
                    }
                }
                if (RemoteConfig.show_second_feature_native_ad) {
                    Log.d("loadPreloadNativeAds", "loadPreloadNativeAds: 2")
                    launch {
                        NativeHelper.loadAndSaveNativeAd(
                            this@StartActivity,
                            nativeId = RemoteConfig.native_second_feature_ad,
                            complete = {
                                NativeHelper.adMobSecondFeatureNativeAd = it
                                isSecondFeatureNativeAdLoaded = true
                            }
                        )
                    }
                }
                if (RemoteConfig.show_third_feature_native_ad) {
                    Log.d("loadPreloadNativeAds", "loadPreloadNativeAds: 3")
                    launch {
                        NativeHelper.loadAndSaveNativeAd(
                            this@StartActivity,
                            nativeId = RemoteConfig.native_third_feature_ad,
                            complete = {
                                NativeHelper.adMobThirdFeatureNativeAd = it
                                isThirdFeatureNativeAdLoaded = true
                            }
                        )
                    }
                }
                // The default here is false, so with no stored value this ad is loaded. The
                // check in showADThenMoveNext treats a missing value as false.
                if (RemoteConfig.show_first_time_language_native_ad && !pref.getBooleanPreferences(
                        this@StartActivity,
                        Constants.homeScreenReached,
                        false
                    )
                ) {
                    Log.d("loadPreloadNativeAds", "loadPreloadNativeAds: 4")
                    launch {
                        NativeHelper.loadAndSaveNativeAd(
                            this@StartActivity,
                            nativeId = RemoteConfig.native_language_ad,
                            complete = {
                                NativeHelper.adMobFirstTimeLangNativeAd = it
                                isFirstTimeLanguageNativeAdLoaded = true
                            }
                        )
                    }
                }
            }
        }
    }


    private fun resetVideoCount() {
        // The counter goes back to 1, not 0.
        pref.setIntPreferences(this, Constants.videoCounter, 1)
    }

    private fun listeners() {
    }
}
