/*
 * Shows a paywall where the user picks a weekly, monthly or lifetime plan, sees prices and a
 * renewal message, and starts a purchase through MyBillingUtilsAP. onCreate wires the screen in a
 * fixed order: it defaults to the weekly plan, plays a scroll-down-then-up hint animation, fills
 * prices, observes MyBillingUtilsAP.isPremium, attaches click handlers, installs a back-press
 * callback that does nothing, and hides the close controls for one second. Choosing a plan writes
 * selectedPlan first and then restyles all three cards and rebuilds the message text; subscribe
 * and purchaseAnalytics later read that same field. A true premium emission restarts the app at
 * StartActivity, while the close controls either finish this screen or route onward depending on
 * RemoteConfig.isFromMainActivity.
 */
package com.android.ar.ruler.ui.activities

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.android.ar.ruler.R
import com.android.ar.ruler.advertisement.InterstitialHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.ActivityPremiumBinding
import com.android.ar.ruler.enums.PremiumDuration
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.MyContextWrapper
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.SharedObject
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plan selection state lives only in selectedPlan and the view styling; nothing is saved in
 * savedInstanceState, so a recreated activity starts again from weekly.
 */
class PremiumActivity : BaseActivity() {

    /**
     * Read by subscribe, getPremiumMessage, updateSubscriptionMessageVisibility and
     * purchaseAnalytics, so it must be assigned before any of those run; onCreate sets it again
     * through selectWeekly together with the matching UI.
     */
    var selectedPlan = PremiumDuration.WEEKLY

    private lateinit var binding: ActivityPremiumBinding

    /**
     * Kept as a field so onDestroy can disable and remove the same instance that backPressButton
     * registered.
     */
    private var callback: OnBackPressedCallback? = null
    private lateinit var myPreferences: MyPreferences
    private var premiumType: String = "Lifetime"

    companion object {
        var isFromPremiumScreen: Boolean = false
    }

    private lateinit var myFirebaseAnalytics: FirebaseAnalytics
    /**
     * Builds the localized context before any resources are read: the language code comes from the
     * "prefs" file under Constants.CHANGE_LANGUAGE, and a missing key falls back to the device's
     * current language.
     */
    override fun attachBaseContext(context: Context) {
        val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val language: String = prefs.getString(
            Constants.CHANGE_LANGUAGE,
            Locale.getDefault().language
        )!!
        super.attachBaseContext(MyContextWrapper.wrap(context, language))
        val mLocale = Locale(language)
        // baseContext only exists after super.attachBaseContext, so the locale is pushed into its
        // resources after wrapping; every getString call in this screen then resolves in the
        // chosen language.
        val res = baseContext.resources
        val config = res.configuration
        config.setLocale(mLocale)
        res.updateConfiguration(config, res.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up for edge-to-edge drawing before the
        // content view is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        postFragNameAnalytic("premium_activity")
        postAnalytic("premium_activity_onCreate_called")

        // Created before updateCloseVisibiity, which reads from it.
        myPreferences = MyPreferences(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        doNotShowAppOpenAd = true

        // Each of these steps touches binding, so they must stay after setContentView.
        // selectWeekly also builds the message text by reading MyBillingUtilsAP.weeklyFullPrice
        // directly, so it does not depend on initPrices running first.
        selectWeekly()
        startScreenScroll()
        initPrices()
        observers()
        initEvents()
        backPressButton()

        updateCloseVisibiity()

    }

    /**
     * Drops the fullscreen flag and unhooks the back-press callback so it no longer intercepts the
     * dispatcher.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        callback?.apply {
            isEnabled = false
            remove()
        }
    }

    /**
     * The three plan cards and the purchase button pass 400L to setOnOneClickListener, while the
     * two close controls pass 800L.
     */
    private fun initEvents() {
        binding.monthlyCard.setOnOneClickListener(400L) {
            selectMonthly()
        }
        binding.weeklyCard.setOnOneClickListener(400L) {
            selectWeekly()
        }
        binding.lifeTimeCard.setOnOneClickListener(400L) {
            selectLifeTime()
        }
        binding.purchaseNow.setOnOneClickListener(400L) {
            subscribe()
        }
        // Both close controls run the same steps: log the event, leave fullscreen, then show an
        // interstitial only when the user has not purchased, the network is available and the
        // remote flag is on. In the ad case onCloseButtonPressed runs from the callback given to
        // showAndLoadInterstitial; in every other case it runs at once.
        binding.tryLimitedVersion.setOnOneClickListener(800L) {
            myPostAnalytic("purchase_premium_cross_icon")
            removeFullScreen()
            if ((MyBillingUtilsAP.isPurchased.not()) && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                InterstitialHelper.showAndLoadInterstitial(this@PremiumActivity) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }
        binding.closeButton.setOnOneClickListener(800L) {
            myPostAnalytic("purchase_premium_cross_icon")
            removeFullScreen()
            if ((MyBillingUtilsAP.isPurchased.not()) && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                InterstitialHelper.showAndLoadInterstitial(this@PremiumActivity) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }
    }

    private fun removeFullScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Only a true emission acts; false emissions are ignored. On purchase it logs the
     * plan-specific event from selectedPlan, shows a toast, and after 1000 ms starts StartActivity
     * with "perm" set to true. It then calls finishAffinity to clear this task, with
     * overridePendingTransition(0, 0) suppressing the transition animation.
     */
    private fun observers() {
        MyBillingUtilsAP.isPremium.observe(this) { purchased ->
            if (purchased) {
                Log.d("Premium3Activity", "observers: called ")
                purchaseAnalytics()
                Toast.makeText(this, getText(R.string.restartingApp), Toast.LENGTH_SHORT).show()

                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    startActivity(Intent(this, StartActivity::class.java).putExtra("perm", true))
                    overridePendingTransition(0, 0)
                    finishAffinity()
                }
                handler.postDelayed(runnable, 1000)
            }
        }
    }

    /**
     * The callback is enabled and its handler is empty, so the system back gesture does nothing on
     * this screen; the close controls are the only way out. Any exception while registering is
     * swallowed, leaving normal back behaviour in place.
     */
    private fun backPressButton() {
        try {
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                }
            }
            onBackPressedDispatcher.addCallback(this, callback!!)
        } catch (e: Exception) {

        }
    }

    /**
     * Two exits. When the screen was reached from the main flow, it may open a follow-up screen
     * and then finish, returning to whatever lies beneath. Otherwise it starts OnboardingActivity
     * with "perm" set to true and finishAffinity clears the task.
     */
    internal fun onCloseButtonPressed() {
        if(RemoteConfig.isFromMainActivity) {
            myPostAnalytic("purchase_premium_cross_icon")
            if (Constants.navigateToVideoViaPremium) {
                // The shared flag is cleared before navigating, so a later close of this screen
                // does not repeat the video navigation.
                Constants.navigateToVideoViaPremium = false
                // If the demo screen was reached before, the player opens with the position,
                // shuffle and stream values saved in Constants; if not, comeFromVideo chooses
                // between DemoActivity and the player.
                if (myPreferences.getBooleanPreferences(this, Constants.demoScreenReached, false)) {
                    startActivity(Intent(this@PremiumActivity, PlayerActivity::class.java).apply {
                        putExtra("Position", Constants.posForPremium)
                        putExtra("Shuffle", Constants.shuffleForPremium)
                        putExtra("isStream", Constants.streamingForPremium)
                    })

                } else {
                    if (SharedObject.comeFromVideo) {
                        startActivity(Intent(this@PremiumActivity, DemoActivity::class.java))
                    } else {
                        startActivity(Intent(this@PremiumActivity, PlayerActivity::class.java).apply {
                            putExtra("Position", Constants.posForPremium)
                            putExtra("Shuffle", Constants.shuffleForPremium)
                            putExtra("isStream", Constants.streamingForPremium)
                        })
                    }
                }
            }
            // Runs whether or not a follow-up activity was started.
            finish()
        } else {
            startActivity(Intent(this@PremiumActivity, OnboardingActivity::class.java).apply {
                putExtra("perm", true)
            })
            finishAffinity()
        }
    }
    /**
     * Copies whatever price strings the billing object holds at onCreate time; later price updates
     * are not pushed into these views. Exceptions are ignored so the screen still opens without
     * prices.
     */
    private fun initPrices() {
        try {

            Log.d("initPrices", "initPrices: ${MyBillingUtilsAP.weeklyFullPrice}")
            Log.d("initPrices", "initPrices: ${MyBillingUtilsAP.monthlyFullPrice}")
            Log.d("initPrices", "initPrices: ${MyBillingUtilsAP.lifeTimeFullPrice}")
            binding.weeklyPrice.text = MyBillingUtilsAP.weeklyFullPrice
            binding.monthlyPrice.text = MyBillingUtilsAP.monthlyFullPrice
            binding.lifeTimePrice.text = MyBillingUtilsAP.lifeTimeFullPrice
        } catch (e: Exception) {
        }
    }

    /**
     * Dispatches to the billing call for the current plan and passes this activity to it;
     * completion is reported through the isPremium observer, not here.
     */
    private fun subscribe() {
        when (selectedPlan) {
            PremiumDuration.WEEKLY -> {
                MyBillingUtilsAP.subscribeWeeklyFullPrice(this)
            }

            PremiumDuration.MONTHLY -> {
                MyBillingUtilsAP.subscribeMonthlyFullPrice(this)
            }

            PremiumDuration.LIFETIME -> {
                MyBillingUtilsAP.purchaseLifeTimeFullPrice(this)
            }
        }
    }

    /**
     * Rebuilds the text under the plans. Weekly and monthly get a sentence built from the price,
     * today's date, the price again and the renewal date. Lifetime gets the fixed
     * lifetime_purchase string. Each date is tried first as a localized month-name string, then
     * through SimpleDateFormat, then as raw numbers.
     */
    private fun getPremiumMessage() {
        var premiumMessage = ""
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val calendar = Calendar.getInstance()
        val currentDate = calendar.time
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The raw numeric fallback uses zero-based Calendar.MONTH, so day 5 of March prints as 5/2
        // followed by the year.
        val premiumMessageOne = try {
            val monthName = getMonthName(month)
            if (monthName == null) {
                "$day/$month/$year"
            } else {
                getString(
                    R.string.premiumDateMessage, day.toString(), monthName, year.toString()
                )
            }
        } catch (e: Exception) {
            // Reached only if the month-name path throws. The dd/MM/yyyy formatter prints months
            // from 1, so its output is one month higher than the raw fallback for the same date.
            try {
                formatter.format(currentDate)
            } catch (e: Exception) {
                try {
                    "$day/$month/$year"
                } catch (e: Exception) {
                    ""
                }
            }
        }
        // Resets the calendar to the captured instant so the renewal date is derived from the same
        // moment as premiumMessageOne.
        calendar.time = currentDate
        val premiumMessageTwo = when (selectedPlan) {
            PremiumDuration.WEEKLY -> {
                // Adding 7 days rolls over month and year boundaries, so day 28 of a 30-day month
                // becomes day 5 of the next month.
                calendar.add(Calendar.DAY_OF_MONTH, 7)
                val expiryDate = calendar.time
                val weeklyExpiryDateYear = calendar.get(Calendar.YEAR)
                val weeklyExpiryDateMonth = calendar.get(Calendar.MONTH)
                val weeklyExpiryDateDay = calendar.get(Calendar.DAY_OF_MONTH)
                try {
                    val monthName = getMonthName(weeklyExpiryDateMonth)
                    if (monthName == null) {
                        "$weeklyExpiryDateDay/$weeklyExpiryDateMonth/$weeklyExpiryDateYear"
                    } else {
                        getString(
                            R.string.premiumDateMessage,
                            weeklyExpiryDateDay.toString(),
                            monthName,
                            weeklyExpiryDateYear.toString()
                        )
                    }
                } catch (e: Exception) {
                    try {
                        formatter.format(expiryDate)
                    } catch (e: Exception) {
                        try {
                            "$weeklyExpiryDateDay/$weeklyExpiryDateMonth/$weeklyExpiryDateYear"
                        } catch (e: Exception) {
                            ""
                        }
                    }
                }
            }

            PremiumDuration.MONTHLY -> {
                // Calendar.add on MONTH keeps the day of month where possible and clamps it
                // otherwise, so 31 January becomes 28 or 29 February.
                calendar.add(Calendar.MONTH, 1)
                val expiryDate = calendar.time
                // The names carry the weekly prefix but hold the monthly renewal date here.
                val weeklyExpiryDateYear = calendar.get(Calendar.YEAR)
                val weeklyExpiryDateMonth = calendar.get(Calendar.MONTH)
                val weeklyExpiryDateDay = calendar.get(Calendar.DAY_OF_MONTH)
                try {
                    val monthName = getMonthName(weeklyExpiryDateMonth)
                    if (monthName == null) {
                        "$weeklyExpiryDateDay/$weeklyExpiryDateMonth/$weeklyExpiryDateYear"
                    } else {
                        getString(
                            R.string.premiumDateMessage,
                            weeklyExpiryDateDay.toString(),
                            monthName,
                            weeklyExpiryDateYear.toString()
                        )
                    }
                } catch (e: Exception) {
                    try {
                        formatter.format(expiryDate)
                    } catch (e: Exception) {
                        try {
                            "$weeklyExpiryDateDay/$weeklyExpiryDateMonth/$weeklyExpiryDateYear"
                        } catch (e: Exception) {
                            ""
                        }
                    }
                }
            }

            PremiumDuration.LIFETIME -> {
                ""
            }
        }
        // The lifetime price is not placed into the message, since lifetime uses its own fixed
        // string.
        val priceMessage = when (selectedPlan) {
            PremiumDuration.WEEKLY -> MyBillingUtilsAP.weeklyFullPrice

            PremiumDuration.MONTHLY -> {
                MyBillingUtilsAP.monthlyFullPrice
            }

            PremiumDuration.LIFETIME -> {
                ""
            }
        }
        // The format string receives its arguments in this order: price, start date, price,
        // renewal date. If formatting throws, premiumMessage stays empty and the view below is
        // cleared.
        when (selectedPlan) {
            PremiumDuration.WEEKLY, PremiumDuration.MONTHLY -> {
                try {
                    premiumMessage = getString(
                        R.string.premiumMessageTwo,
                        priceMessage,
                        premiumMessageOne,
                        priceMessage,
                        premiumMessageTwo
                    )
                } catch (e: Exception) {
                }
            }

            PremiumDuration.LIFETIME -> {
                premiumMessage = getString(R.string.lifetime_purchase)
            }
        }
        binding.premiumMessageTwo.text = premiumMessage
    }

    /**
     * selectedPlan is written first because getPremiumMessage and
     * updateSubscriptionMessageVisibility both read it. The two other cards are always unselected,
     * so exactly one card shows the selected style afterwards.
     */
    private fun selectMonthly() {
        selectedPlan = PremiumDuration.MONTHLY
        selectMonthlyUI()
        unselectWeeklyUI()
        unselectLifeTimeUI()
        getPremiumMessage()
        updateSubscriptionMessageVisibility()
    }

    private fun selectWeekly() {
        selectedPlan = PremiumDuration.WEEKLY
        unselectMonthlyUI()
        selectWeeklyUI()
        unselectLifeTimeUI()
        getPremiumMessage()
        updateSubscriptionMessageVisibility()
    }

    private fun selectLifeTime() {
        selectedPlan = PremiumDuration.LIFETIME
        unselectMonthlyUI()
        unselectWeeklyUI()
        selectLifeTimeUI()
        getPremiumMessage()
        updateSubscriptionMessageVisibility()
    }

    /**
     * The selected and unselected styles set the same text colours. They differ in the highlight
     * background, the card border drawable and the spacing: 14 dp bottom padding and 20 dp margins
     * here, against 0 dp padding and 33 dp margins when unselected.
     */
    private fun selectMonthlyUI() {
        binding.monthlySelectedBackground.visibility = View.VISIBLE
        binding.monthlyCard.setImageResource(R.drawable.curved_white_rectangle_with_blue_border)
        binding.monthlyTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.monthlyPrice.setTextColor(ContextCompat.getColor(this, R.color.premium_blue))
        // The margin setters cast to ConstraintLayout.LayoutParams. The catch means a layout
        // mismatch leaves the spacing unchanged instead of crashing. The guidelines split the
        // price row into thirds, and only the select methods set them.
        try {
            setPaddingBottom(binding.monthlyTitle, getSelectedPadding())
            setMarginTop(binding.monthlyTitle, getSelectedMargin())
            setMarginBottom(binding.monthlyFrequency, getSelectedMargin())
            setGuidelinePercent(binding.priceGuideLineA, 0.333f)
            setGuidelinePercent(binding.priceGuideLineB, 0.666f)
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the highlight and restores the light border and the wider unselected spacing; the
     * guidelines are left as they are.
     */
    private fun unselectMonthlyUI() {
        binding.monthlySelectedBackground.visibility = View.GONE
        binding.monthlyCard.setImageResource(R.drawable.curved_white_rectangle_with_light_blue_border)
        binding.monthlyTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.monthlyPrice.setTextColor(ContextCompat.getColor(this, R.color.premium_blue))
        try {
            setPaddingBottom(binding.monthlyTitle, getUnSelectedPadding())
            setMarginTop(binding.monthlyTitle, getUnSelectedMargin())
            setMarginBottom(binding.monthlyFrequency, getUnSelectedMargin())
        } catch (e: Exception) {
        }

    }

    /**
     * Same steps as selectMonthlyUI, applied to the weekly card's views.
     */
    private fun selectWeeklyUI() {
        binding.weeklySelectedBackground.visibility = View.VISIBLE
        binding.weeklyCard.setImageResource(R.drawable.curved_white_rectangle_with_blue_border)
        binding.weeklyTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.weeklyPrice.setTextColor(ContextCompat.getColor(this, R.color.premium_blue))
        try {
            setPaddingBottom(binding.weeklyTitle, getSelectedPadding())
            setMarginTop(binding.weeklyTitle, getSelectedMargin())
            setMarginBottom(binding.weeklyFrequency, getSelectedMargin())
            setGuidelinePercent(binding.priceGuideLineA, 0.333f)
            setGuidelinePercent(binding.priceGuideLineB, 0.666f)
        } catch (e: Exception) {
        }
    }

    /**
     * Mirror of unselectMonthlyUI for the weekly card.
     */
    private fun unselectWeeklyUI() {
        binding.weeklySelectedBackground.visibility = View.GONE
        binding.weeklyCard.setImageResource(R.drawable.curved_white_rectangle_with_light_blue_border)
        binding.weeklyTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.weeklyPrice.setTextColor(ContextCompat.getColor(this, R.color.premium_blue))
        try {
            setPaddingBottom(binding.weeklyTitle, getUnSelectedPadding())
            setMarginTop(binding.weeklyTitle, getUnSelectedMargin())
            setMarginBottom(binding.weeklyFrequency, getUnSelectedMargin())
        } catch (e: Exception) {
        }
    }

    /**
     * Same steps as selectMonthlyUI, applied to the lifetime card's views.
     */
    private fun selectLifeTimeUI() {
        binding.lifeTimeSelectedBackground.visibility = View.VISIBLE
        binding.lifeTimeCard.setImageResource(R.drawable.curved_white_rectangle_with_blue_border)
        binding.lifeTimeTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.lifeTimePrice.setTextColor(ContextCompat.getColor(this, R.color.premium_blue))
        try {
            setPaddingBottom(binding.lifeTimeTitle, getSelectedPadding())
            setMarginTop(binding.lifeTimeTitle, getSelectedMargin())
            setMarginBottom(binding.lifeTimeFrequency, getSelectedMargin())
            setGuidelinePercent(binding.priceGuideLineA, 0.333f)
            setGuidelinePercent(binding.priceGuideLineB, 0.666f)
        } catch (e: Exception) {

        }
    }

    /**
     * Mirror of unselectMonthlyUI for the lifetime card.
     */
    private fun unselectLifeTimeUI() {
        binding.lifeTimeSelectedBackground.visibility = View.GONE
        binding.lifeTimeCard.setImageResource(R.drawable.curved_white_rectangle_with_light_blue_border)
        binding.lifeTimeTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.lifeTimePrice.setTextColor(ContextCompat.getColor(this, R.color.premium_blue))
        try {
            setPaddingBottom(binding.lifeTimeTitle, getUnSelectedPadding())
            setMarginTop(binding.lifeTimeTitle, getUnSelectedMargin())
            setMarginBottom(binding.lifeTimeFrequency, getUnSelectedMargin())
        } catch (e: Exception) {

        }
    }

    /**
     * The renewal message applies only to the recurring plans, so it is shown for weekly and
     * monthly and removed from layout for lifetime.
     */
    private fun updateSubscriptionMessageVisibility() {
        when (selectedPlan) {
            PremiumDuration.WEEKLY, PremiumDuration.MONTHLY -> showSubscriptionMessages()
            PremiumDuration.LIFETIME -> hideSubscriptionMessages()
        }
    }

    private fun showSubscriptionMessages() {
        binding.renewalMessage.visible()
    }

    private fun hideSubscriptionMessages() {
        binding.renewalMessage.gone()
    }

    /**
     * Hides both close controls, then shows them again after 1000 ms. The delay runs inside
     * withContext(Dispatchers.IO), and the launch resumes on lifecycleScope's main dispatcher, so
     * the visibility changes happen on the UI thread. Destroying the activity cancels the
     * coroutine.
     */
    private fun updateCloseVisibiity() {
        lifecycleScope.launch {
            binding.closeButton.visibility = View.GONE
            binding.tryLimitedVersion.visibility = View.GONE
            myPreferences.getIntPreferences(this@PremiumActivity, "premiumCountValue", 1)
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            binding.tryLimitedVersion.visibility = View.VISIBLE
            binding.closeButton.visibility = View.VISIBLE
        }
    }

    /**
     * Maps the plan chosen at purchase time to a fixed event name; myPostAnalytic lower-cases it,
     * so "PRO_Buy_Weekly_100" is logged as "pro_buy_weekly_100".
     */
    private fun purchaseAnalytics() {
        when (selectedPlan) {
            PremiumDuration.WEEKLY -> {
                myPostAnalytic("PRO_Buy_Weekly_100")
            }

            PremiumDuration.MONTHLY -> {
                myPostAnalytic("PRO_Buy_Monthly_100")
            }

            PremiumDuration.LIFETIME -> {
                myPostAnalytic("PRO_Buy_LifeTime_100")
            }
        }

    }

    /**
     * Maps zero-based Calendar.MONTH values 0 to 11 to localized month-name resources. It returns
     * null for any other value or when a lookup throws, which sends the callers to their numeric
     * date format.
     */
    private fun getMonthName(month: Int): String? {
        var monthName: String? = null
        monthName = when (month) {
            0 -> try {
                getString(R.string.january)
            } catch (e: Exception) {
                null
            }

            1 -> try {
                getString(R.string.february)
            } catch (e: Exception) {
                null
            }

            2 -> try {
                getString(R.string.march)
            } catch (e: Exception) {
                null
            }

            3 -> try {
                getString(R.string.april)
            } catch (e: Exception) {
                null
            }

            4 -> try {
                getString(R.string.may)
            } catch (e: Exception) {
                null
            }

            5 -> try {
                getString(R.string.june)
            } catch (e: Exception) {
                null
            }

            6 -> try {
                getString(R.string.july)
            } catch (e: Exception) {
                null
            }

            7 -> try {
                getString(R.string.august)
            } catch (e: Exception) {
                null
            }

            8 -> try {
                getString(R.string.september)
            } catch (e: Exception) {
                null
            }

            9 -> try {
                getString(R.string.october)
            } catch (e: Exception) {
                null
            }

            10 -> try {
                getString(R.string.november)
            } catch (e: Exception) {
                null
            }

            11 -> try {
                getString(R.string.december)
            } catch (e: Exception) {
                null
            }

            else -> null
        }
        return monthName
    }

    private fun formatDate(calendar: Calendar, format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * The sanitized name is used both as the Firebase event name and as a single parameter whose
     * key and value are that same string. For example, "Purchase Now" becomes "purchase_now".
     * Lower-casing uses the default locale.
     */
    fun myPostAnalytic(event: String) {
        // Convert to lowercase, replace spaces with underscores, and trim whitespace
        val sanitizedEvent = event.lowercase(Locale.getDefault()).replace(' ', '_').trim()
        val params = Bundle().apply {
            putString(sanitizedEvent, sanitizedEvent)
        }
        myFirebaseAnalytics.logEvent(sanitizedEvent, params)
    }

    /**
     * Glide ties the request to the lifecycle of binding.root, so binding must already be
     * inflated.
     */
    fun loadImageWithGlide(targetView: ImageView, resId: Int) {
        Glide.with(binding.root).load(resId).into(targetView)
    }

    /**
     * Converts dp to pixels and reassigns the layout params so the view requests a new layout. The
     * cast throws if the view's parent is not a ConstraintLayout.
     */
    private fun setMarginTop(view: View, dp: Int) {
        val marginTop = dpToPx(view.context, dp)
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = marginTop
            view.layoutParams = this
        }
    }

    private fun setMarginBottom(view: View, dp: Int) {
        val marginBottom = dpToPx(view.context, dp)
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = marginBottom
            view.layoutParams = this
        }
    }

    /**
     * Keeps the left, top and right padding and replaces only the bottom.
     */
    private fun setPaddingBottom(view: View, dp: Int) {
        val paddingBottom = dpToPx(view.context, dp)
        view.setPadding(
            view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom
        )
    }

    private fun setPaddingTop(view: View, dp: Int) {
        val paddingTop = dpToPx(view.context, dp)
        view.setPadding(
            view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom
        )
    }

    /**
     * applyDimension multiplies by the screen density, and toInt truncates. For example, 14 dp at
     * density 1.5 is 21 px, and 33 dp at density 2.75 is 90.75, which becomes 90.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Reassigning the params is what makes ConstraintLayout move the guideline to the new fraction
     * of the parent, such as 0.333.
     */
    private fun setGuidelinePercent(guideline: Guideline, percent: Float) {
        (guideline.layoutParams as ConstraintLayout.LayoutParams).apply {
            guidePercent = percent
            guideline.layoutParams = this
        }
    }

    /**
     * A hint animation that waits 500 ms, scrolls to the bottom over 1500 ms, then waits another
     * 1500 ms so the first animation finishes before scrolling back up over 750 ms. Only the waits
     * run on IO; the animators start on Main.
     */
    private fun startScreenScroll() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(500)
            }
            scrollToBottom(binding.scrollView, 1500)
            withContext(Dispatchers.IO) {
                delay(1500)
            }
            scrollToTop(binding.scrollView, 750)
        }
    }

    /**
     * Animates from the current offset to 0, calling scrollTo on every frame.
     */
    private fun scrollToTop(scrollView: ScrollView, duration: Long) {
        val currentScrollY = scrollView.scrollY
        val targetY = 0

        ValueAnimator.ofInt(currentScrollY, targetY).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                scrollView.scrollTo(0, value)
            }
            this.duration = duration
            start()
        }
    }

    /**
     * The furthest scroll offset is the content height minus the viewport height. For example,
     * 2400 px of content in a 1600 px view gives a target of 800. This requires the ScrollView to
     * have a child at index 0.
     */
    private fun scrollToBottom(scrollView: ScrollView, duration: Long) {
        val scrollViewHeight = scrollView.getChildAt(0).height - scrollView.height
        val currentScrollY = scrollView.scrollY
        val targetY = scrollViewHeight // Scroll to bottom

        ValueAnimator.ofInt(currentScrollY, targetY).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                scrollView.scrollTo(0, value)
            }
            this.duration = duration
            start()
        }
    }

    /**
     * These four values are in dp and are passed through dpToPx. The selected card uses tighter 20
     * dp margins plus 14 dp of bottom padding, while an unselected card uses 33 dp margins and no
     * padding.
     */
    private fun getSelectedMargin(): Int {
        return 20
    }

    private fun getSelectedPadding(): Int {
        return 14
    }

    private fun getUnSelectedMargin(): Int {
        return 33
    }

    private fun getUnSelectedPadding(): Int {
        return 0
    }
}
