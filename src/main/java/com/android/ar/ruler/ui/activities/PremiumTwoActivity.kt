/*
 * Shows a paywall whose image, colours, price, button label and renewal note all depend on the
 * shared premiumType value, and starts billing for that same plan when the buy button is tapped.
 * onCreate runs the setup steps in a fixed order. It sets binding, myPreferences and
 * myFirebaseAnalytics before any step that reads them, and the steps that follow read premiumType
 * as it is at that moment. Both exit views lead to onCloseButtonPressed, which may first go
 * through an interstitial and then routes to a player, demo or main screen based on shared flags.
 * When the observed isPremium value turns true, the screen logs the bought plan and relaunches
 * StartActivity one second later.
 */
package com.android.ar.ruler.ui.activities

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.advertisement.InterstitialHelper.showAndLoadInterstitial
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.billing.MyBillingUtilsAP.isPremium
import com.android.ar.ruler.billing.MyBillingUtilsAP.isPurchased
import com.android.ar.ruler.billing.MyBillingUtilsAP.lifeTimePrice30
import com.android.ar.ruler.billing.MyBillingUtilsAP.lifeTimePrice50
import com.android.ar.ruler.billing.MyBillingUtilsAP.monthlyPrice30
import com.android.ar.ruler.billing.MyBillingUtilsAP.monthlyPrice50
import com.android.ar.ruler.billing.MyBillingUtilsAP.purchaseLifeTimePrice30
import com.android.ar.ruler.billing.MyBillingUtilsAP.purchaseLifeTimePrice50
import com.android.ar.ruler.billing.MyBillingUtilsAP.subscribeMonthlyPrice30
import com.android.ar.ruler.billing.MyBillingUtilsAP.subscribeMonthlyPrice50
import com.android.ar.ruler.billing.MyBillingUtilsAP.subscribeWeeklyPrice30
import com.android.ar.ruler.billing.MyBillingUtilsAP.weeklyPrice30
import com.android.ar.ruler.databinding.ActivityPremiumTwoBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Constants.Companion.demoScreenReached
import com.android.ar.ruler.utils.Constants.Companion.navigateToVideoViaPremium
import com.android.ar.ruler.utils.Constants.Companion.posForPremium
import com.android.ar.ruler.utils.Constants.Companion.premiumType
import com.android.ar.ruler.utils.Constants.Companion.shuffleForPremium
import com.android.ar.ruler.utils.Constants.Companion.streamingForPremium
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.MyContextWrapper
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.SharedObject
import com.bumptech.glide.Glide
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType.LIFETIME_30
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType.LIFETIME_50
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType.MONTHLY_30
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType.MONTHLY_50
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType.THREE_PACKAGE
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType.WEEKLY_30
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType.WEEKLY_TRIAL
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumTwoActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any helper runs; every method that touches a view depends on
     * this assignment having happened.
     */
    private lateinit var binding: ActivityPremiumTwoBinding
    private lateinit var myPreferences: MyPreferences
    /**
     * Used by myPostAnalytic, so that method throws UninitializedPropertyAccessException if it is
     * called before onCreate assigns this field.
     */
    private lateinit var myFirebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned only if backPressButton finishes without an exception, which is why onDestroy
     * checks isInitialized before using it.
     */
    private lateinit var callback: OnBackPressedCallback

    /**
     * Reads the saved language code from the "prefs" file under Constants.CHANGE_LANGUAGE and
     * falls back to the device language when nothing is stored. The wrapped context goes to super
     * first. For example, a stored "fr" becomes Locale("fr") for both the wrapper and the resource
     * configuration below.
     */
    override fun attachBaseContext(context: Context) {
        val sharedPrefs = context.getSharedPreferences("prefs", MODE_PRIVATE)
        val language = sharedPrefs.getString(Constants.CHANGE_LANGUAGE, Locale.getDefault().language)!!
        super.attachBaseContext(MyContextWrapper.wrap(context, language))
        // baseContext is only available after super.attachBaseContext, so the locale is applied to
        // its resources here. Month names and the other strings looked up later then follow the
        // chosen language.
        val locale = Locale(language)
        val resources = baseContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before every helper below, because they
        // all write to its views.
        binding = ActivityPremiumTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        postFragNameAnalytic("second_premium_activity")
        postAnalytic("second_premium_activity_onCreate_called")
        myPreferences = MyPreferences(this)
        myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        doNotShowAppOpenAd = true

        // Added here and cleared again in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Each of these steps switches on premiumType. Changing premiumType after onCreate
        // therefore leaves the visuals, price and message as they were, while onPurchase and
        // purchaseAnalytics read the new value.
        debugLog()
        updateBaseUI()
        updatePrices()
        continueButtonText()
        getPremiumMessage()
        updateSubscriptionMessageVisibility()
        listeners()
        // Both of these helpers launch coroutines in lifecycleScope, which cancels them when the
        // activity is destroyed, so their delayed view updates never run on a dead screen.
        startScreenScroll()
        observers()
        updateCloseVisibility()
        backPressButton()
    }

    /**
     * Removes the back-press callback only if backPressButton managed to create it, and disables
     * it first so no late dispatch reaches it.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (this::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    /**
     * Registers an enabled callback bound to this activity's lifecycle whose handler does nothing,
     * so the system back action does not finish this screen. Leaving goes through closeButton or
     * tryLimitedVersion. An exception during registration is ignored and leaves callback
     * uninitialized.
     */
    private fun backPressButton() {
        try {
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    //do nothing
                }
            }
            onBackPressedDispatcher.addCallback(this, callback)
        } catch (e: Exception) {
        }
    }

    private fun listeners() {
        // An interstitial is tried only when nothing is purchased, the network is up and the
        // remote flag allows it. onCloseButtonPressed is passed as the continuation, otherwise it
        // is called directly.
        binding.closeButton.setOnOneClickListener(800) {
            myPostAnalytic("purchase_premium_cross_icon")

            if (!isPurchased && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                showAndLoadInterstitial(this) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }
        // Follows exactly the same path as closeButton, including the same analytics event name.
        binding.tryLimitedVersion.setOnOneClickListener(800) {
            myPostAnalytic("purchase_premium_cross_icon")

            if (!isPurchased && isNetworkAvailable(this) && RemoteConfig.show_inner_interstitial_ad) {
                showAndLoadInterstitial(this) {
                    onCloseButtonPressed()
                }
            } else {
                onCloseButtonPressed()
            }
        }
        // Starts billing for the current premiumType. Success is handled only by the isPremium
        // observer, not here.
        binding.purchaseNow.setOnOneClickListener(400) {
            onPurchase()
        }
    }

    private fun observers() {
        // The observer is bound to this activity, so it stops when the activity is destroyed. A
        // false value does nothing. A true value logs the plan, shows a toast and posts the
        // restart on the main looper with a 1000 ms delay.
        isPremium.observe(this) { isPurchase ->
            if (isPurchase) {
                Log.d("Premium3Activity", "observers:2 called ")
                purchaseAnalytics()
                Toast.makeText(this, getText(R.string.restartingApp), Toast.LENGTH_SHORT).show()
                val handler = Handler(Looper.getMainLooper())
                // After the delay, StartActivity opens with "perm" set to true, the transition
                // animation is suppressed, and finishAffinity closes this activity and those below
                // it in the task that share its affinity.
                handler.postDelayed({
                    startActivity(
                        Intent(this, StartActivity::class.java)
                            .putExtra("perm", true)
                    )
                    overridePendingTransition(0, 0)
                    finishAffinity()
                }, 1000)
            }
        }
    }

    /**
     * Routing when RemoteConfig.isFromMainActivity is true: if navigateToVideoViaPremium is set,
     * it is cleared first so a later visit does not route again. Then, if the demoScreenReached
     * preference is true, PlayerActivity opens. If that preference is false and
     * SharedObject.comeFromVideo is true, DemoActivity opens; if both are false, PlayerActivity
     * opens. In every case this screen then finishes. When isFromMainActivity is false,
     * MainActivity opens with "perm" set to true and the task's affinity stack is finished.
     */
    internal fun onCloseButtonPressed() {
        Log.d("onCloseButtonPressed", "onCloseButtonPressed: ${SharedObject.comeFromVideo}")
        if (RemoteConfig.isFromMainActivity) {
            if (navigateToVideoViaPremium) {
                navigateToVideoViaPremium = false
                if (myPreferences.getBooleanPreferences(this, demoScreenReached, false)) {
                    // Position, Shuffle and isStream come from the shared Constants values, which
                    // were stored before this screen was opened.
                    val mIntent = Intent(this, PlayerActivity::class.java)
                    mIntent.putExtra("Position", posForPremium)
                    mIntent.putExtra("Shuffle", shuffleForPremium)
                    mIntent.putExtra("isStream", streamingForPremium)
                    startActivity(mIntent)
                } else {
                    if (SharedObject.comeFromVideo) {
                        val intent = Intent(this, DemoActivity::class.java)
                        startActivity(intent)
                    } else {
                        val mIntent = Intent(this, PlayerActivity::class.java)
                        mIntent.putExtra("Position", posForPremium)
                        mIntent.putExtra("Shuffle", shuffleForPremium)
                        mIntent.putExtra("isStream", streamingForPremium)
                        startActivity(mIntent)
                    }
                }
            }
            finish()
        } else {
            startActivity(
                Intent(this, MainActivity::class.java)
                    .putExtra("perm", true)
            )
            finishAffinity()
        }
    }

    /**
     * Weekly and monthly prices are put into the per-week or per-month format string, while
     * lifetime prices are shown as the raw string. THREE_PACKAGE and WEEKLY_TRIAL leave the price
     * view as the layout defines it.
     */
    private fun updatePrices() {
        when (premiumType) {
            WEEKLY_30 -> binding.price.text = getString(
                R.string.perWeekPrice,
                weeklyPrice30
            )

            MONTHLY_30 -> binding.price.text = getString(
                R.string.perMonthPrice,
                monthlyPrice30
            )

            MONTHLY_50 -> binding.price.text = getString(
                R.string.perMonthPrice,
                monthlyPrice50
            )

            LIFETIME_30 -> binding.price.text =
                lifeTimePrice30

            LIFETIME_50 -> binding.price.text =
                lifeTimePrice50

            else -> {}
        }

    }

    /**
     * Posts one event per paid plan. THREE_PACKAGE and WEEKLY_TRIAL post nothing. The plan is read
     * when the purchase is observed, not when the button was tapped.
     */
    private fun purchaseAnalytics() {
        when (premiumType) {
            WEEKLY_30 -> {
                myPostAnalytic("PRO_Buy_Weekly_30")
            }

            MONTHLY_30 -> {
                myPostAnalytic("PRO_Buy_Monthly_30")
            }

            MONTHLY_50 -> {
                myPostAnalytic("PRO_Buy_Monthly_50")
            }

            LIFETIME_30 -> {
                myPostAnalytic("PRO_Buy_LifeTime_30")
            }

            LIFETIME_50 -> {
                myPostAnalytic("PRO_Buy_LifeTime_50")
            }

            else -> {}
        }
    }

    /**
     * Only these five types start a billing flow. For THREE_PACKAGE or WEEKLY_TRIAL, tapping
     * purchase does nothing.
     */
    private fun onPurchase() {
        when (premiumType) {
            WEEKLY_30 -> {
                subscribeWeeklyPrice30(this)
            }

            MONTHLY_30 -> {
                subscribeMonthlyPrice30(this)
            }

            MONTHLY_50 -> {
                subscribeMonthlyPrice50(this)
            }

            LIFETIME_30 -> {
                purchaseLifeTimePrice30(this)
            }

            LIFETIME_50 -> {
                purchaseLifeTimePrice50(this)
            }

            else -> {}
        }
    }

    /**
     * Builds the renewal text from four parts: the price, today's date, the full price and the end
     * date. The end date is seven days ahead for WEEKLY_30 and one month ahead for both monthly
     * types. THREE_PACKAGE and the lifetime types get the lifetime_purchase text instead, and
     * WEEKLY_TRIAL gets an empty string.
     */
    private fun getPremiumMessage() {
        var premiumMessage: String
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        var monthName: String
        val weeklyPrice: String
        val cal: Calendar = Calendar.getInstance()
        val date: Date = cal.time

        // Current Month
        val year: Int = cal.get(Calendar.YEAR)
        val currentMonth: Int = cal.get(Calendar.MONTH)
        val currentDate: Int = cal.get(Calendar.DATE)
        try {
            // Despite its name, monthName holds today's whole formatted date. getMonthName returns
            // null for an index outside 0..11 or a failed lookup, and then the numeric form is
            // used. If getString itself throws, SimpleDateFormat "dd/MM/yyyy" in Locale.US is
            // tried next.
            monthName = getMonthName(currentMonth)?.let {
                getString(
                    R.string.premiumDateMessage, currentDate.toString(), it, year.toString()
                )
            } ?: "$currentDate/$currentMonth/$year"
        } catch (e: Exception) {
            try {
                monthName = simpleDateFormat.format(date).toString()
            } catch (e: Exception) {
                monthName = try {
                    "$currentDate/$currentMonth/$year"
                } catch (e: Exception) {
                    ""
                }
            }
        }
        // Resets cal to the instant captured above, so the offsets added below count from the same
        // moment as the start date.
        cal.time = date

        // This when is used as a value and has no else, so the compiler requires a branch for
        // every PremiumType case. Adding a case means adding a branch here and in the three
        // value-producing whens that follow.
        val endDate: String = when (premiumType) {
            THREE_PACKAGE -> ""

            WEEKLY_TRIAL -> ""

            WEEKLY_30 -> {
                // Calendar carries the overflow into the next month or year. For example, day 28
                // of a 30-day month plus 7 days gives day 5 of the next month.
                cal.add(Calendar.DATE, 7)
                val date: Date = cal.time
                val year: Int = cal.get(Calendar.YEAR)
                val currentMonth: Int = cal.get(Calendar.MONTH)
                val currentDate: Int = cal.get(Calendar.DATE)
                try {
                    getMonthName(currentMonth)?.let {
                        getString(
                            R.string.premiumDateMessage, currentDate.toString(), it, year.toString()
                        )
                    } ?: "$currentDate/$currentMonth/$year"
                } catch (e: Exception) {
                    try {
                        simpleDateFormat.format(date).toString()
                    } catch (e: Exception) {
                        "$currentDate/$currentMonth/$year"
                    }
                }
            }

            MONTHLY_30,MONTHLY_50 -> {
                // Adding one month keeps the day number when it can and otherwise clamps to the
                // month's last day. For example, day 31 followed by a 30-day month gives day 30.
                cal.add(Calendar.MONTH, 1)
                val date: Date = cal.time
                val year: Int = cal.get(Calendar.YEAR)
                val currentMonth: Int = cal.get(Calendar.MONTH)
                val currentDate: Int = cal.get(Calendar.DATE)
                try {
                    getMonthName(currentMonth)?.let {
                        getString(
                            R.string.premiumDateMessage, currentDate.toString(), it, year.toString()
                        )
                    } ?: "$currentDate/$currentMonth/$year"
                } catch (e: Exception) {
                    try {
                        simpleDateFormat.format(date).toString()
                    } catch (e: Exception) {
                        "$currentDate/$currentMonth/$year"
                    }
                }
            }

            LIFETIME_30 -> ""

            LIFETIME_50 -> ""
        }

        // Despite the name, this holds the monthly price for both monthly types. It is the first
        // format argument of premiumMessageTwo.
        weeklyPrice = when (premiumType) {
            THREE_PACKAGE -> ""
            WEEKLY_TRIAL -> ""
            WEEKLY_30 -> MyBillingUtilsAP.weeklyPrice30
            MONTHLY_30 -> MyBillingUtilsAP.monthlyPrice30
            MONTHLY_50 -> MyBillingUtilsAP.monthlyPrice50
            LIFETIME_30 -> ""
            LIFETIME_50 -> ""
        }

        // Weekly plans take weeklyFullPrice, and both monthly plans share monthlyFullPrice. It
        // fills the third format argument.
        val corretPrice: String = when (premiumType) {
            THREE_PACKAGE -> ""
            WEEKLY_TRIAL -> ""
            WEEKLY_30 -> MyBillingUtilsAP.weeklyFullPrice
            MONTHLY_30,MONTHLY_50 -> MyBillingUtilsAP.monthlyFullPrice
            LIFETIME_30,
            LIFETIME_50 -> ""
        }

        // The argument order must match R.string.premiumMessageTwo: price, start date, full price,
        // end date. Any exception while formatting leaves the message empty rather than crashing
        // the screen.
        premiumMessage = when (premiumType) {
            THREE_PACKAGE -> ""
            WEEKLY_TRIAL -> ""
            WEEKLY_30 -> {
                try {
                    getString(
                        R.string.premiumMessageTwo,
                        weeklyPrice,
                        monthName,
                        corretPrice,
                        endDate
                    )
                } catch (e: Exception) {
                    ""
                }
            }

            MONTHLY_30,MONTHLY_50 -> {
                try {
                    getString(
                        R.string.premiumMessageTwo,
                        weeklyPrice,
                        monthName,
                        corretPrice,
                        endDate
                    )
                } catch (e: Exception) {
                    ""
                }
            }

            LIFETIME_30,
            LIFETIME_50 -> ""
        }

        // Replaces the message for the three non-renewing types. WEEKLY_TRIAL keeps its empty
        // message.
        premiumMessage =
            if (premiumType == THREE_PACKAGE || premiumType == LIFETIME_30 || premiumType == LIFETIME_50) {
                getString(R.string.lifetime_purchase)
            } else premiumMessage


        binding.premiumMessageTwo.text = premiumMessage
    }

    /**
     * Plans ending in 30 get the get_30_off label and those ending in 50 get get_50_off. Other
     * types keep the layout's text.
     */
    private fun continueButtonText() {
        when (premiumType) {
            WEEKLY_30 -> {
                binding.purchaseNow.text = getString(R.string.get_30_off)
            }

            MONTHLY_30 -> {
                binding.purchaseNow.text = getString(R.string.get_30_off)
            }
            MONTHLY_50 -> {
                binding.purchaseNow.text = getString(R.string.get_50_off)
            }

            LIFETIME_30 -> {
                binding.purchaseNow.text = getString(R.string.get_30_off)
            }

            LIFETIME_50 -> {
                binding.purchaseNow.text = getString(R.string.get_50_off)
            }

            else -> {}
        }
    }

    /**
     * Each plan sets its own hero image and scale type, and one colour is applied to the
     * background, status bar and navigation bar. WEEKLY_30 reuses monthly_30_image. Only
     * MONTHLY_30 and LIFETIME_50 also recolour the tryLimitedVersion text. Other types keep the
     * layout's look.
     */
    private fun updateBaseUI() {
        when (premiumType) {
            WEEKLY_30 -> {
                Log.d("premiumTwo", "Weekly30")
                loadImageWithGlide(binding.premiumImageOne, R.drawable.monthly_30_image)
                binding.premiumImageOne.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.baseRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.premium_weekly_30_bg
                    )
                )
                window.statusBarColor = ContextCompat.getColor(this, R.color.premium_weekly_30_bg)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.premium_weekly_30_bg)
            }

            MONTHLY_30 -> {
                Log.d("premiumTwo", "Monthly30")
                loadImageWithGlide(binding.premiumImageOne, R.drawable.monthly_30_image)
                binding.premiumImageOne.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.baseRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.premium_monthly_30_bg
                    )
                )
                binding.tryLimitedVersion.setTextColor(ContextCompat.getColor(this, R.color.premium_blue))
                window.statusBarColor = ContextCompat.getColor(this, R.color.premium_monthly_30_bg)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.premium_monthly_30_bg)
            }

            MONTHLY_50 -> {
                Log.d("premiumTwo", "Monthly50")
                loadImageWithGlide(binding.premiumImageOne, R.drawable.monthly_50_image)
                binding.premiumImageOne.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.baseRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.premium_monthly_50_bg
                    )
                )
                window.statusBarColor = ContextCompat.getColor(this, R.color.premium_monthly_50_bg)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.premium_monthly_50_bg)
            }

            LIFETIME_30 -> {
                Log.d("premiumTwo", "LifeTime30")
                binding.premiumImageOne.scaleType = ImageView.ScaleType.CENTER_CROP
                loadImageWithGlide(binding.premiumImageOne, R.drawable.life_time_30_image)
                binding.baseRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.premium_lifetime_30_bg
                    )
                )
                window.statusBarColor = ContextCompat.getColor(this, R.color.premium_lifetime_30_bg)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.premium_lifetime_30_bg)
            }

            LIFETIME_50 -> {
                Log.d("premiumTwo", "LifeTime50")
                loadImageWithGlide(binding.premiumImageOne, R.drawable.life_time_50_image)
                binding.premiumImageOne.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.baseRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.premium_lifetime_50_bg
                    )
                )
                binding.tryLimitedVersion.setTextColor(ContextCompat.getColor(this, R.color.premium_blue))
                window.statusBarColor = ContextCompat.getColor(this, R.color.premium_lifetime_50_bg)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.premium_lifetime_50_bg)
            }

            else -> {}
        }
    }

    /**
     * The renewal note is visible only for the three renewing plans. All other types, including
     * any case added later, hide it.
     */
    private fun updateSubscriptionMessageVisibility() {
        when (premiumType) {
            WEEKLY_30,MONTHLY_30,MONTHLY_50 -> {
                showSubscriptionMessages()
            }

            THREE_PACKAGE, LIFETIME_30,LIFETIME_50 -> {
                hideSubscriptionMessages()
            }

            else -> {
                hideSubscriptionMessages()
            }
        }
    }

    private fun showSubscriptionMessages() {
        binding.renewalMessage.visible()
    }

    private fun hideSubscriptionMessages() {
        binding.renewalMessage.gone()
    }

    /**
     * Hides both exit views as soon as the coroutine starts and shows them again after about one
     * second. The delay runs on Dispatchers.IO, but the code after withContext resumes in
     * lifecycleScope's main-thread context, so the visibility changes happen on the UI thread.
     */
    private fun updateCloseVisibility() {
        lifecycleScope.launch {
            binding.closeButton.visibility = View.GONE
            binding.tryLimitedVersion.visibility = View.GONE
            myPreferences.getIntPreferences(this@PremiumTwoActivity, "premiumCountValue", 1)
            withContext(Dispatchers.IO) { delay(1000) }
            binding.tryLimitedVersion.visibility = View.VISIBLE
            binding.closeButton.visibility = View.VISIBLE
        }
    }

    /**
     * Waits 500 ms, animates to the bottom over 1500 ms, then waits another 1500 ms so that
     * animation can finish before scrolling back to the top over 750 ms.
     */
    private fun startScreenScroll() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) { delay(500) }
            scrollToBottom(binding.scrollView, 1500)
            withContext(Dispatchers.IO) { delay(1500) }
            scrollToTop(binding.scrollView, 750)
        }
    }

    /**
     * Animates scrollY from its current value down to 0. Each animation frame calls scrollTo with
     * the interpolated offset.
     */
    private fun scrollToTop(scrollView: ScrollView, duration: Long) {
        val animator = ValueAnimator.ofInt(scrollView.scrollY, 0).apply {
            addUpdateListener { animation ->
                scrollView.scrollTo(0, animation.animatedValue as Int)
            }
            this.duration = duration
        }
        animator.start()
    }

    private fun scrollToBottom(scrollView: ScrollView, duration: Long) {
        // A ScrollView allows only one direct child, so child 0 is its whole content.
        val childView = scrollView.getChildAt(0)
        // The largest scroll offset is the content height minus the viewport height. For example,
        // a 2400 px child inside a 1600 px ScrollView gives 800.
        val bottom = childView.height - scrollView.height
        val animator =
            ValueAnimator.ofInt(scrollView.scrollY, bottom).apply {
                addUpdateListener { animation ->
                    scrollView.scrollTo(0, animation.animatedValue as Int)
                }
                this.duration = duration
            }
        animator.start()
    }

    private fun loadImageWithGlide(targetView: ImageView, resId: Int) {
        // Binding the request to the root view ties Glide's loading to that view's lifecycle.
        Glide.with(binding.root).load(resId).into(targetView)
    }

    // Analytics Section
    fun myPostAnalytic(event: String) {
        val final =
            event.lowercase(Locale.getDefault()).replace(oldChar = ' ', newChar = '_').trim()
        val bundle = Bundle().apply { putString(final, final) }
        myFirebaseAnalytics.logEvent(final, bundle)
    }

    /**
     * Maps a Calendar.MONTH index (0 for January through 11 for December) to its localized name.
     * Any other index, or a failed resource lookup, yields null, and callers then fall back to the
     * numeric date.
     */
    private fun getMonthName(month: Int): String? {
        val monthName = when (month) {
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

    /**
     * Logs the current premiumType under the "premiumTwo" tag once per onCreate.
     */
    private fun debugLog() {
        when (premiumType) {
            THREE_PACKAGE -> {
                Log.d("premiumTwo", "3 Pack")
            }

            WEEKLY_TRIAL -> {
                Log.d("premiumTwo", "WEEKLY_TRIAL")
            }

            WEEKLY_30 -> {
                Log.d("premiumTwo", "WEEKLY_30")
            }

            MONTHLY_30 -> {
                Log.d("premiumTwo", "MONTHLY_30")
            }
            MONTHLY_50 -> {
                Log.d("premiumTwo", "MONTHLY_50")
            }

            LIFETIME_30 -> {
                Log.d("premiumTwo", "LIFETIME_30")
            }

            LIFETIME_50 -> {
                Log.d("premiumTwo", "LIFETIME_50")
            }

            else -> {}
        }
    }
}
