/*
 * Shows a weekly-subscription paywall in one of three layouts picked by
 * RemoteConfig.weekly_premium_screen. It fills the price and button texts from MyBillingUtilsAP
 * according to Constants.premiumType, and starts the matching purchase flow when the buy button is
 * tapped. onCreate inflates the layout, wires listeners and fills texts through updatePrice, which
 * also sets selectedPrice; then it registers the back handler and the premium observer and logs an
 * opening event. selectedPrice and the screen number together tag every event sent by
 * myCustomAnalytics, so updatePrice must run before any such event. The user leaves either after a
 * purchase, which redirects to StartActivity, or through the close and limited-version buttons,
 * which route through onCloseButtonPressed, sometimes behind an interstitial ad.
 */
package com.android.ar.ruler.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.android.ar.ruler.R
import com.android.ar.ruler.advertisement.InterstitialHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.ActivityPremiumThreeWeeklyOneBinding
import com.android.ar.ruler.databinding.ActivityPremiumThreeWeeklyThreeBinding
import com.android.ar.ruler.databinding.ActivityPremiumThreeWeeklyTwoBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.invisible
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.MyContextWrapper
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.SharedObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumThreeActivity : BaseActivity() {
    private lateinit var myPreferences: MyPreferences
    private lateinit var myFirebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: ViewBinding
    private lateinit var callback: OnBackPressedCallback
    /**
     * Which offer the price line shows: 0 is the full weekly price, 1 the discounted first week, 2
     * the free trial. Only updatePrice writes it and myCustomAnalytics reads it. It stays 0 when
     * premiumType is neither weekly variant, so events are then tagged as full price.
     */
    var selectedPrice = 0

    override fun attachBaseContext(context: Context) {
        // The language code comes from the "prefs" store under Constants.CHANGE_LANGUAGE and falls
        // back to the device's current language, so a user who never chose one gets the system
        // language.
        val language = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(
            Constants.CHANGE_LANGUAGE, Locale.getDefault().language
        )!!
        // super.attachBaseContext must run first because baseContext is only set by it, and the
        // lines below read baseContext's resources.
        super.attachBaseContext(MyContextWrapper.wrap(context, language))
        val locale = Locale(language)
        // The locale is also written into the base context's resource configuration, so strings
        // loaded through baseContext.resources follow the chosen language as well as those of the
        // wrapped context.
        val config = baseContext.resources.configuration
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        postAnalytic("player_activity_onCreate_called")

        // Initialize binding based on RemoteConfig
        binding = when (RemoteConfig.weekly_premium_screen) {
            // Each branch calls setContentView before the helpers because they act on the views of
            // the inflated layout, then runs listeners, texts and marquee in that order.
            // initializeInfoScreen* calls updatePrice, which sets selectedPrice before
            // myCustomAnalytics runs at the end of onCreate.
            1 -> {
                ActivityPremiumThreeWeeklyOneBinding.inflate(layoutInflater)
                    .also { specificBinding ->
                        setContentView(specificBinding.root)
                        screenOneListener(specificBinding)
                        initializeInfoScreenOne(specificBinding)
                        setupMarqueeScreenOne(specificBinding)
                    }
            }

            2 -> {
                ActivityPremiumThreeWeeklyTwoBinding.inflate(layoutInflater)
                    .also { specificBinding ->
                        setContentView(specificBinding.root)
                        screenTwoListener(specificBinding)
                        initializeInfoScreenTwo(specificBinding)
                        setupMarqueeScreenTwo(specificBinding)
                    }
            }

            // The third layout also loads its background bitmap, inside screenThreeListener.
            3 -> {
                ActivityPremiumThreeWeeklyThreeBinding.inflate(layoutInflater)
                    .also { specificBinding ->
                        setContentView(specificBinding.root)
                        screenThreeListener(specificBinding)
                        initializeInfoScreenThree(specificBinding)
                        setupMarqueeScreenThree(specificBinding)
                    }
            }

            else -> {
                // Any other value, for example 0 or 4, falls back to the first layout, matching
                // the S1 fallback in myCustomAnalytics.
                ActivityPremiumThreeWeeklyOneBinding.inflate(layoutInflater)
                    .also { specificBinding ->
                        setContentView(specificBinding.root)
                        screenOneListener(specificBinding)
                        initializeInfoScreenOne(specificBinding)
                        setupMarqueeScreenOne(specificBinding)
                    }
            }
        }


        // From here on system back presses are captured; see backPressButton.
        backPressButton()
        // These two are assigned after the layout setup. That works because the code reading them,
        // onCloseButtonPressed and myPostAnalytic, only runs from later clicks.
        myPreferences = MyPreferences(this)
        myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        doNotShowAppOpenAd = true

        observers()
        // Tagged with the screen number and the selectedPrice set above, e.g. layout 2 showing a
        // trial logs Week_Trial_S2_premium_activity_onCreate.
        myCustomAnalytics("premium_activity_onCreate")
    }

    private fun observers() {
        // Observed with this activity as lifecycle owner, so values arrive only while it is at
        // least started and the observer is dropped on destroy. LiveData also delivers its current
        // value when the observer becomes active, so a value that is already true triggers the
        // redirect as well.
        MyBillingUtilsAP.isPremium.observe(this) { isPaid ->
            if (isPaid) {
                Log.d("Premium3Activity", "observers 1: called ")
                purchaseAnalytics()

                // After 1000 ms the app restarts at StartActivity with "perm" set to true and no
                // transition animation. finishAffinity closes this activity and those below it in
                // the task, so back cannot return to the paywall.
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(
                        Intent(
                            this@PremiumThreeActivity, StartActivity::class.java
                        ).putExtra(
                            "perm",
                            true
                        )
                    )
                    overridePendingTransition(0, 0)
                    finishAffinity()
                }, 1000)
            }
        }
    }


    private fun purchaseAnalytics() {
        myCustomAnalytics("premium_activity_onPurchase")
    }

    /**
     * Shared setup for each layout: price texts, a delayed close button and the purchase label.
     * The three variants are separate only because each binding is a distinct generated type.
     */
    private fun initializeInfoScreenThree(specificBinding: ActivityPremiumThreeWeeklyThreeBinding) {
        updatePrice(specificBinding.price, specificBinding.priceDetail)
        updateCrossVisibility(specificBinding.closeButton)
        specificBinding.purchaseNow.text = fetchPurchaseButtonText()
        getPremiumMessage {
            specificBinding.premiumMessage.text = it
        }
    }

    private fun initializeInfoScreenTwo(specificBinding: ActivityPremiumThreeWeeklyTwoBinding) {
        updatePrice(specificBinding.price, specificBinding.priceDetail)
        updateCrossVisibility(specificBinding.closeButton)
        specificBinding.purchaseNow.text = fetchPurchaseButtonText()
        getPremiumMessage {
            specificBinding.premiumMessage.text = it
        }
    }

    private fun initializeInfoScreenOne(specificBinding: ActivityPremiumThreeWeeklyOneBinding) {
        updatePrice(specificBinding.price, specificBinding.priceDetail)
        updateCrossVisibility(specificBinding.closeButton)
        specificBinding.purchaseNow.text = fetchPurchaseButtonText()
        getPremiumMessage {
            specificBinding.premiumMessage.text = it
        }

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(1000)
            }

        }
    }

    private fun screenOneListener(binding: ActivityPremiumThreeWeeklyOneBinding) {
        // The buy button uses a plain click listener, while close and try-limited go through
        // setOnOneClickListener with 800.
        binding.purchaseNow.setOnClickListener {
            onPurchase()
        }
        binding.closeButton.setOnOneClickListener(800) {
            // An interstitial is attempted only for users who have not purchased, have a network
            // connection and have show_inner_interstitial_ad enabled remotely.
            // onCloseButtonPressed then runs from the helper's callback, otherwise immediately, so
            // both branches end in the same navigation.
            if (!MyBillingUtilsAP.isPurchased && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                InterstitialHelper.showAndLoadInterstitial(this) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }

        binding.tryLimitedVersion.setOnOneClickListener(800) {
            // The name is already lowercase with underscores, so myPostAnalytic logs it unchanged
            // as the event name and as its one parameter.
            myPostAnalytic("purchase_premium_try_limited_version")
            if (!MyBillingUtilsAP.isPurchased && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                InterstitialHelper.showAndLoadInterstitial(this) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }
    }

    private fun screenTwoListener(binding: ActivityPremiumThreeWeeklyTwoBinding) {
        binding.purchaseNow.setOnClickListener {
            onPurchase()
        }
        binding.closeButton.setOnOneClickListener(800) {
            if (!MyBillingUtilsAP.isPurchased && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                InterstitialHelper.showAndLoadInterstitial(this) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }

        binding.tryLimitedVersion.setOnOneClickListener(800) {
            myPostAnalytic("purchase_premium_try_limited_version")
            if (!MyBillingUtilsAP.isPurchased && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                InterstitialHelper.showAndLoadInterstitial(this) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }
    }

    private fun screenThreeListener(binding: ActivityPremiumThreeWeeklyThreeBinding) {
        // The background is decoded as a Bitmap by Glide and applied as a BitmapDrawable in
        // onResourceReady, so it appears asynchronously after the layout is already shown.
        Glide.with(this).asBitmap().load(R.drawable.ic_week_three).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.premiumThreeBg.background=(BitmapDrawable(this@PremiumThreeActivity.resources, resource))
            }

            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
            }
        })

        binding.purchaseNow.setOnClickListener {
            onPurchase()
        }
        binding.closeButton.setOnOneClickListener(800) {
            if (!MyBillingUtilsAP.isPurchased && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                InterstitialHelper.showAndLoadInterstitial(this) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }

        binding.tryLimitedVersion.setOnOneClickListener(800) {
            myPostAnalytic("purchase_premium_try_limited_version")
            if (!MyBillingUtilsAP.isPurchased && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                InterstitialHelper.showAndLoadInterstitial(this) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }
    }

    /**
     * Uses the same tests as updatePrice and fetchPurchaseButtonText. A non-null, non-blank
     * discounted or trial price starts that offer; otherwise the full weekly subscription starts,
     * so the flow matches the price on screen. Any other premiumType makes the tap do nothing.
     */
    private fun onPurchase() {
        when (Constants.premiumType) {
            PremiumType.WEEKLY_30 -> {
                val price = MyBillingUtilsAP.weeklyPrice30
                if (!price.isNullOrBlank()) {
                    MyBillingUtilsAP.subscribeWeeklyPrice30(this)
                } else {
                    MyBillingUtilsAP.subscribeWeeklyFullPrice(this)
                }
            }

            PremiumType.WEEKLY_TRIAL -> {
                val trialPrice = MyBillingUtilsAP.weeklyPriceWithTrial
                if (!trialPrice.isNullOrBlank()) {
                    MyBillingUtilsAP.subscribeWeeklyPriceWithTrial(this)
                } else {
                    MyBillingUtilsAP.subscribeWeeklyFullPrice(this)
                }
            }

            else -> Unit
        }
    }

    /**
     * Fills the price line and records the offer in selectedPrice. Example for WEEKLY_30 with
     * weeklyPrice30 "$1.49" and weeklyFullPrice "$4.99": priceTV reads "$1.49", the
     * this_week_and_then text, "$4.99", then per_week_1, and selectedPrice becomes 1. With a null
     * or blank discounted price it reads "$4.99" plus per_week and selectedPrice is 0.
     */
    private fun updatePrice(priceTV: TextView, fullPriceTV: TextView) {
        when (Constants.premiumType) {
            PremiumType.WEEKLY_30 -> {
                val price = MyBillingUtilsAP.weeklyPrice30
                val fullPrice = MyBillingUtilsAP.weeklyFullPrice
                if (!price.isNullOrBlank()) {
                    // The full-price view is hidden in every branch. Here it still receives the
                    // full price with a strike-through flag, so making it visible would show the
                    // crossed-out original price.
                    fullPriceTV.gone()
                    fullPriceTV.text = fullPrice.toString()
                    fullPriceTV.paintFlags = fullPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    priceTV.text = "$price ${getString(R.string.this_week_and_then)} $fullPrice ${getString(R.string.per_week_1)}"
                    selectedPrice = 1
                } else {
                    fullPriceTV.gone()
                    priceTV.text = "$fullPrice ${getString(R.string.per_week)}"
                    selectedPrice = 0
                }
            }

            // The trial wording shows only the full price. The trial price is only tested for null
            // or blank, which picks the trial text (selectedPrice 2) or the plain full-price text
            // (0).
            PremiumType.WEEKLY_TRIAL -> {
                fullPriceTV.gone()
                val trialPrice = MyBillingUtilsAP.weeklyPriceWithTrial
                val fullPrice = MyBillingUtilsAP.weeklyFullPrice
                if (!trialPrice.isNullOrBlank()) {
                    priceTV.text = "${getString(R.string._3_days_free_trial_then)} $fullPrice ${getString(R.string.per_week_until_you_cancel)}"
                    selectedPrice = 2
                } else {
                    priceTV.text = "$fullPrice ${getString(R.string.per_week_until_you_cancel)}"
                    selectedPrice = 0
                }
            }

            else -> Unit
        }
    }

    private fun fetchPrice(callback: (String, String) -> Unit) {
        when (Constants.premiumType) {
            PremiumType.WEEKLY_30 -> {
                val price = MyBillingUtilsAP.weeklyPrice30
                val fullPrice = MyBillingUtilsAP.weeklyFullPrice
                if (!price.isNullOrBlank()) {
                    callback.invoke(price, fullPrice) // Return the discounted price
                } else {
                    callback.invoke(fullPrice, fullPrice)
                }
            }

            PremiumType.WEEKLY_TRIAL -> {
                val fullPrice = MyBillingUtilsAP.weeklyFullPrice
                callback.invoke(fullPrice, fullPrice)
            }

            else -> callback.invoke("", "")
        }
    }

    /**
     * Picks the buy-button label with the same null-or-blank tests as updatePrice, so label and
     * price line describe the same offer. Other premium types get an empty label.
     */
    private fun fetchPurchaseButtonText(): String {
        return when (Constants.premiumType) {
            PremiumType.WEEKLY_30 -> {
                val price = MyBillingUtilsAP.weeklyPrice30
                if (!price.isNullOrBlank()) {
                    getString(R.string.get_30_off) // Discounted text
                } else {
                    getString(R.string.continue_w) // Default text
                }
            }

            PremiumType.WEEKLY_TRIAL -> {
                val trialPrice = MyBillingUtilsAP.weeklyPriceWithTrial
                if (!trialPrice.isNullOrBlank()) {
                    getString(R.string.start_3_days_trial) // Trial text
                } else {
                    getString(R.string.continue_w) // Default
                }
            }

            else -> ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // callback is lateinit and assigned in backPressButton; the isInitialized check avoids an
        // access exception if it was never assigned. Disabling and removing detaches it from
        // onBackPressedDispatcher.
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }

    }

    private fun backPressButton() {
        try {
            // Registered enabled with an empty handler, so while this activity is at least started
            // the system back action is consumed and does nothing. The paywall is left only
            // through its buttons or a purchase. Passing this as lifecycle owner lets the
            // dispatcher drop the callback on destroy.
            callback = object : OnBackPressedCallback(true) {
                @Suppress("EmptyMethod") override fun handleOnBackPressed() {
                }
            }
            onBackPressedDispatcher.addCallback(this, callback)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds event names as Week_<offer>_<screen>_<event>. Example: layout 3 with selectedPrice 1
     * and event premium_activity_onClose gives Week_30_S3_premium_activity_onClose. A
     * selectedPrice outside 0 to 2 would send nothing, but updatePrice only assigns those three
     * values.
     */
    fun myCustomAnalytics(event: String) {
        // The screen tag mirrors the layout choice in onCreate, including the S1 fallback for any
        // other number.
        val screenIdentifier = when (RemoteConfig.weekly_premium_screen) {
            1 -> "S1"
            2 -> "S2"
            3 -> "S3"
            else -> "S1"
        }
        when (selectedPrice) {
            0 -> postAnalytic("Week_Full_${screenIdentifier}_$event")
            1 -> postAnalytic("Week_30_${screenIdentifier}_$event")
            2 -> postAnalytic("Week_Trial_${screenIdentifier}_$event")
        }
    }

    fun myPostAnalytic(event: String) {
        // Example: "Try Limited Version" becomes "try_limited_version", lowercased with the
        // default locale. myFirebaseAnalytics is lateinit and assigned in onCreate, so calling
        // this earlier throws.
        val formattedEvent = event.lowercase(Locale.getDefault()).replace(' ', '_').trim()
        val cFirebaseAnalytics =
            Bundle().apply { putString(formattedEvent, formattedEvent) }
        myFirebaseAnalytics.logEvent(formattedEvent, cFirebaseAnalytics)
    }

    /**
     * Routes the user after closing. When RemoteConfig.isFromMainActivity is false,
     * OnboardingActivity opens with "perm" true and finishAffinity clears the task. When it is
     * true the paywall finishes, first opening the next screen if navigateToVideoViaPremium is
     * set.
     */
    private fun onCloseButtonPressed() {
        Log.d("onCloseButtonPressed", "onCloseButtonPressed: ${SharedObject.comeFromVideo}")
        myCustomAnalytics("premium_activity_onClose")
        Log.d("PremiumThreeActivity", "onCloseButtonPressed: ${RemoteConfig.isFromMainActivity}")
        if (RemoteConfig.isFromMainActivity) {
            if (Constants.navigateToVideoViaPremium) {
                // The flag is cleared before navigating, so a pending video request is acted on
                // once; a later close without it just finishes.
                Constants.navigateToVideoViaPremium = false

                // Once demoScreenReached is stored as true, PlayerActivity opens directly with the
                // position, shuffle and streaming values kept in Constants. Before that, a user
                // arriving with SharedObject.comeFromVideo set goes to DemoActivity; otherwise
                // PlayerActivity opens the same way.
                if (myPreferences.getBooleanPreferences(this, Constants.demoScreenReached, false)) {
                    Intent(this@PremiumThreeActivity, PlayerActivity::class.java).apply {
                        putExtra("Position", Constants.posForPremium)
                        putExtra("Shuffle", Constants.shuffleForPremium)
                        putExtra("isStream", Constants.streamingForPremium)
                        startActivity(this)
                    }
                } else {
                    if (SharedObject.comeFromVideo) {
                        Log.d("VideosOpenFrag", "3")
                        startActivity(Intent(this, DemoActivity::class.java))
                    } else {
                        Intent(this@PremiumThreeActivity, PlayerActivity::class.java).apply {
                            putExtra("Position", Constants.posForPremium)
                            putExtra("Shuffle", Constants.shuffleForPremium)
                            putExtra("isStream", Constants.streamingForPremium)
                            startActivity(this)
                        }
                    }
                }
            }
            // Runs in both inner cases, so the paywall leaves the back stack whether or not
            // another screen was opened.
            finish()
        } else {
            startActivity(Intent(this, OnboardingActivity::class.java).putExtra("perm", true))
            finishAffinity()
        }
    }

    private fun getMonthName(month: Int): String? {
        return when (month) {
            Calendar.JANUARY -> {
                try {
                    getString(R.string.january)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.FEBRUARY -> {
                try {
                    getString(R.string.february)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.MARCH -> {
                try {
                    getString(R.string.march)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.APRIL -> {
                try {
                    getString(R.string.april)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.MAY -> {
                try {
                    getString(R.string.may)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.JUNE -> {
                try {
                    getString(R.string.june)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.JULY -> {
                try {
                    getString(R.string.july)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.AUGUST -> {
                try {
                    getString(R.string.august)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.SEPTEMBER -> {
                try {
                    getString(R.string.september)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.OCTOBER -> {
                try {
                    getString(R.string.october)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.NOVEMBER -> {
                try {
                    getString(R.string.november)
                } catch (_: Exception) {
                    null
                }
            }

            Calendar.DECEMBER -> {
                try {
                    getString(R.string.december)
                } catch (_: Exception) {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * The close button is hidden and shown again after 1500 ms through a main-looper Handler.
     * During that window only the buy and try-limited buttons can be tapped.
     */
    private fun updateCrossVisibility(closeButton: ImageView) {
        closeButton.invisible()
        Handler(Looper.getMainLooper()).postDelayed({
            closeButton.visible()
        }, 1500)
    }

    private fun updatePremiumMessage(premiumMessageTV: TextView) {
        when (Constants.premiumType) {
            PremiumType.WEEKLY_30 -> {
                val price = MyBillingUtilsAP.weeklyPrice30
                val fullPrice = MyBillingUtilsAP.weeklyFullPrice
                if (!price.isNullOrBlank()) {
                    premiumMessageTV.text = "${getString(R.string.you_will_be_charged)} $price ${getString(R.string.for_the_first_week_then)} $fullPrice ${getString(R.string.per_week)}"
                }
            }

            PremiumType.WEEKLY_TRIAL -> {
                val trialPrice = MyBillingUtilsAP.weeklyPriceWithTrial
                val fullPrice = MyBillingUtilsAP.weeklyFullPrice
                if (trialPrice.isNotEmpty() || trialPrice.isNotBlank()) {
                    premiumMessageTV.text = "$fullPrice${getString(R.string.per_week_after_3_days_free_trial)}"
                }
            }

            else -> premiumMessageTV.gone()
        }
    }

    private fun getPremiumMessage(callback: (String) -> Unit) {
    }

    /**
     * A TextView set to marquee ellipsizing scrolls only while selected, so these flags start
     * scrolling for long price and renewalMessage texts; the other two layouts do the same.
     */
    private fun setupMarqueeScreenOne(specificBinding: ActivityPremiumThreeWeeklyOneBinding) {
        specificBinding.price.isSelected = true
        specificBinding.renewalMessage.isSelected = true
    }

    private fun setupMarqueeScreenTwo(specificBinding: ActivityPremiumThreeWeeklyTwoBinding) {
        specificBinding.price.isSelected = true
        specificBinding.renewalMessage.isSelected = true
    }

    private fun setupMarqueeScreenThree(specificBinding: ActivityPremiumThreeWeeklyThreeBinding) {
        specificBinding.price.isSelected = true
        specificBinding.renewalMessage.isSelected = true
    }

}
