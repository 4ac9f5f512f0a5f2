/*
 * Lets the user pick an app language from the `languages` list, applies it to the activity and
 * application resources, and then moves on to the next screen. onCreate reads the saved code under
 * Constants.CHANGE_LANGUAGE in the "prefs" shared preferences, falling back to the device
 * language. It shows the matching entry in the top row with its flag and passes the remaining
 * entries to AdapterForLanguage. Tapping the top row clears the adapter selection; Apply saves a
 * picked entry, calls setLocale with the stored code, and then calls navigateNext. A native ad is
 * shown or loaded alongside, and back presses are swallowed.
 */
package com.android.ar.ruler.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.AdapterForLanguage
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.ActivityLanguageBinding
import com.android.ar.ruler.models.LanguagesModel
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.canShow
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.languages
import com.bumptech.glide.Glide
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {
    private lateinit var binding: ActivityLanguageBinding
    private lateinit var adapter: AdapterForLanguage
    private var pref: MyPreferences? = null
    /**
     * Holds every language except the current one, so a selected adapter position never points at
     * the language already in use.
     */
    private val myList = ArrayList<LanguagesModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = MyPreferences(this)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        val configuration: Configuration = resources.configuration
        adjustFontScale(configuration)

        setContentView(binding.root)
        postAnalytic("language_fragment_onCreate")
        postFragNameAnalytic("language_fragment")
        loadNative()
        binding.ivBack.canShow(false)
        // The "NightMode" flag picks the status bar icon style through setSystemBarTheme.
        pref?.let { it.getBooleanPreferences(this, "NightMode").let {
            setSystemBarTheme(this, it)
        } }
        window?.statusBarColor = ContextCompat.getColor(this, R.color.toolBarColor)
        // This stored name stays visible only when no entry in `languages` matches the saved code;
        // in that case no flag is loaded either.
        binding.tvLanguage.text = pref?.getStringPreferences(this, "LangName")
        val mo = getSharedPreferences("prefs", MODE_PRIVATE)

        // Cleared first so that building the list a second time cannot add duplicate rows.
        myList.clear()
        for (model in languages) {
            // For example, with "en" saved, English fills the top row and every other entry goes
            // into myList. With nothing saved on a French device, French fills the top row
            // instead.
            if (mo?.getString(
                    Constants.CHANGE_LANGUAGE,
                    Locale.getDefault().language
                ) != model.code
            ) {

                myList.add(model)
            } else {
                binding.tvLanguage.text = model.name
                Glide.with(binding.root).load(model.flagDrawable).centerCrop()
                    .into(binding.tvFlag)
            }
        }
        mo?.let {
            // The selection callback only switches the top-row indicator to the unselected icon,
            // so the two rows never both look selected.
            adapter = AdapterForLanguage(
                it,
                myList
            ) { model, position ->
                binding.selectedImage.setImageResource(R.drawable.ic_unselect)
            }
        }
        binding.recycler.adapter = adapter
        binding.tvLanguage.setOnOneClickListener {
            postAnalytic("language_fragment_btn_select_language_clicked")
            binding.selectedImage.setImageResource(R.drawable.ic_select)
            // A value of -1 means no list row is chosen, and Apply then keeps the current
            // language.
            adapter.isSelected = -1
            adapter.notifyDataSetChanged()
        }
        binding.selectedImage.setOnClickListener {
            // Tapping the indicator image goes through the same handler as tapping the top row.
            binding.tvLanguage.performClick()
        }

        binding.btnApply.setOnClickListener {
            // With no row picked, nothing new is saved. The code stored under CHANGE_LANGUAGE, or
            // the device language, is still applied before navigating.
            if (adapter.isSelected != -1) {
                pref?.setStringPreferences(
                    this,
                    "LangName",
                    adapter.getList()[adapter.isSelected].name
                )
                // apply() updates the in-memory preferences at once, so the getString calls below
                // already read the newly chosen code.
                mo?.edit()
                    ?.putString(Constants.CHANGE_LANGUAGE, adapter.getList()[adapter.isSelected].code)
                    ?.apply()

                // On the first visit the "ShowLanguageScreen" flag is reset to false. Both
                // branches then apply the stored code and navigate in the same way.
                if (pref?.getBooleanPreferences(this, "ShowLanguageScreen")==true)
                {
                    pref?.setBooleanPreferences(this, "ShowLanguageScreen",false)
                    mo?.getString(
                        Constants.CHANGE_LANGUAGE,
                        Locale.getDefault().language
                    )?.let { setLocale(it) }
                    navigateNext()
                } else {
                    mo?.getString(
                        Constants.CHANGE_LANGUAGE,
                        Locale.getDefault().language
                    )?.let { setLocale(it) }
                    navigateNext()
                }
            } else {

                if (pref?.getBooleanPreferences(this,"ShowLanguageScreen")==true){

                    pref?.setBooleanPreferences(this, "ShowLanguageScreen",false)
                    mo?.getString(
                        Constants.CHANGE_LANGUAGE,
                        Locale.getDefault().language
                    )?.let { setLocale(it) }
                    navigateNext()

                } else {
                    mo?.getString(
                        Constants.CHANGE_LANGUAGE,
                        Locale.getDefault().language
                    )?.let { setLocale(it) }
                    navigateNext()
                }
            }
        }
        // The callback is enabled and does nothing, so the back button is consumed and Apply is
        // the only way to leave this screen.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            // Back navigation is disabled on this screen
            override fun handleOnBackPressed() {
            }
        })

    }

    override fun onResume() {
        super.onResume()
        postAnalytic("language_fragment_onResume")
    }

    /**
     * Sets the JVM default locale and updates both the activity and application Resources, so
     * strings resolved through either context use the new language. It then sets the window's
     * layout direction from the locale: "ar" gives RTL, and "en" gives LTR.
     */
    private fun setLocale(langCode: String) {
        val locale = Locale(langCode)
        Locale.setDefault(locale)

        val resources = resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)

        val context = applicationContext
        val applicationResources = context.resources
        val applicationConfiguration: Configuration = applicationResources.configuration
        applicationConfiguration.setLocale(locale)

        resources.updateConfiguration(configuration, resources.displayMetrics)
        applicationResources.updateConfiguration(
            applicationConfiguration,
            applicationResources.displayMetrics
        )

        val direction = TextUtils.getLayoutDirectionFromLocale(locale)
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

    }

    /**
     * Users who have not purchased get the global premiumType set to WEEKLY_TRIAL before the
     * premium screen opens; purchasers go straight to onboarding. finish() keeps this screen off
     * the back stack in both cases.
     */
    private fun navigateNext() {
        if (!MyBillingUtilsAP.isPurchased() ) {
            Constants.premiumType = PremiumType.WEEKLY_TRIAL
            Log.d("Premium3Activity", "showADThenMoveNext: Language Activity")
            startActivity(Intent(this,PremiumThreeActivity::class.java))
            finish()
        }
        else{
            startActivity(Intent(this,OnboardingActivity::class.java))
            finish()
        }

    }


    /**
     * Only the light-status-bar bit is changed, and all other visibility flags are kept. With
     * pIsDark true the bit is cleared, giving light icons on a dark bar; with false it is set,
     * giving dark icons.
     */
    private fun setSystemBarTheme(pActivity: Activity, pIsDark: Boolean) {
        // Fetch the current flags.
        val systemUiVisibility = pActivity.window.decorView.systemUiVisibility

        // Update the SystemUiVisibility depending on whether we want a Light or Dark theme.
        pActivity.window.decorView.systemUiVisibility =
            if (pIsDark) systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun loadNative() {

        // The ad area is hidden for purchasers, when the network is unavailable, or when the
        // remote flag for the first-time language ad is off.
        if (MyBillingUtilsAP.isPurchased() || !isNetworkAvailable(this) || !RemoteConfig.show_first_time_language_native_ad) {
            binding.nativeContainer.visibility = View.GONE
        } else {
            binding.nativeContainer.visibility = View.VISIBLE
            // A first-time language ad that is already loaded is reused, and nothing new is
            // requested.
            if (NativeHelper.adMobFirstTimeLangNativeAd != null) {
                lifecycleScope.launch {
                    // After the 250 ms wait the activity may have been closed, so it is checked
                    // again before views are populated. The callback clears the shared static ad
                    // reference.
                    delay(250)
                    if (!isDestroyed && !isFinishing) {
                        NativeHelper.populateUnifiedNativeAdView(
                            this@LanguageActivity, NativeHelper.adMobFirstTimeLangNativeAd,
                            binding.nativeContainer, binding.admobContainer,
                            150
                        ) {
                            NativeHelper.adMobFirstTimeLangNativeAd = null
                            Log.d(
                                "MyNativeAdTag",
                                "Ad impression: $it"
                            )
                        }
                    }
                }

            } else {
                // Without a cached ad, a new one is requested with the remote native_language_ad
                // ID.
                NativeHelper.loadAdsWithConfiguration(
                    activity = this,
                    nativeContainer = binding.nativeContainer,
                    admobContainer = binding.admobContainer,
                    bannerHeight = 50,
                    adMobAdId = RemoteConfig.native_language_ad,
                    applovinNativeID = ""
                ) {

                    // On success the ad is rendered from NativeHelper.adMobNativeAd, not from the
                    // first-time slot; on failure the container is hidden so no empty space
                    // remains.
                    if (it) {
                        if (!isDestroyed && !isFinishing) {
                            NativeHelper.populateUnifiedNativeAdView(
                                this@LanguageActivity, NativeHelper.adMobNativeAd,
                                binding.nativeContainer, binding.admobContainer,
                                150
                            ) {

                                Log.d(
                                    "MyNativeAdTag",
                                    "Ad impression: $it"
                                )
                            }
                        }

                    } else {
                        binding.nativeContainer.visibility = View.GONE

                    }
                }
            }
        }
    }
}
