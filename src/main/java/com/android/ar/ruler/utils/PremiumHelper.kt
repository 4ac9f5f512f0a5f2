/*
 * Decides what happens when the user picks a video: a premium offer screen, an interstitial ad
 * followed by playback, or playback directly. checkForPremiumAndVideo is the entry point. It asks
 * shouldShowPremiumAtVideo, which combines the purchase state, RemoteConfig.video_premium_strategy
 * and a stored video counter, and otherwise hands off to navigateToPlayVideo.
 * navigateToPremiumScreen picks the offer activity from RemoteConfig.premium_screen and the loaded
 * package prices, falling back to the three-package screen when a price string is blank. Before a
 * detour to the premium or demo screen, the requested position, shuffle and streaming flags are
 * written to shared fields in Constants, and RemoteConfig.isFromMainActivity is set.
 */
package com.android.ar.ruler.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.android.ar.ruler.advertisement.InterstitialHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.DemoActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.ui.activities.PremiumThreeActivity
import com.android.ar.ruler.ui.activities.PremiumTwoActivity
import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType

object PremiumHelper {

    /**
     * The checks run in order: premium offer first, then the ad path, then plain playback, so a
     * premium detour never also shows the interstitial. When the premium branch runs, this call
     * does not start the video itself; the request is only recorded in Constants.
     */
    fun checkForPremiumAndVideo(activity: Activity, context: Context, pos: Int, shuffle: Boolean = false, streaming: Boolean = false) {
        if (shouldShowPremiumAtVideo(context)) {
            Constants.navigateToVideoViaPremium = true
            Constants.posForPremium = pos
            Constants.shuffleForPremium = shuffle
            Constants.streamingForPremium = streaming
            RemoteConfig.isFromMainActivity = true
            navigateToPremiumScreen(context)
        } else if (!MyBillingUtilsAP.isPurchased() && isNetworkAvailable(context) && RemoteConfig.show_inner_interstitial_ad) {
            InterstitialHelper.showAndLoadInterstitial(activity) {
                navigateToPlayVideo(context, pos, shuffle, streaming)
            }
        } else {
            navigateToPlayVideo(context, pos, shuffle, streaming)
        }
    }

    private fun getVideoCount(context: Context): Int {
        // Reads videoCounter through MyPreferences, giving 1 when nothing is stored.
        return MyPreferences(context).getIntPreferences(context, Constants.videoCounter, 1)
    }

    /**
     * Purchased users never get the offer. Strategy 1 shows it on odd counts and strategy 2 on
     * even counts; for example, count 3 gives 3 % 2 = 1, so strategy 1 shows the offer and
     * strategy 2 does not. Strategy 0 and any other value disable it.
     */
    private fun shouldShowPremiumAtVideo(context: Context): Boolean {
        return if (MyBillingUtilsAP.isPurchased()) {
            false
        } else {
            when (RemoteConfig.video_premium_strategy) {
                1 -> getVideoCount(context) % 2 != 0
                2 -> getVideoCount(context) % 2 == 0
                0 -> false
                else -> false
            }
        }
    }

    /**
     * Reads key from the HDVideoPlayerPref preferences file in private mode, returning value when
     * the key is absent.
     */
    private fun getBooleanPreferences(context: Context, key: String, value: Boolean = false): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            "HDVideoPlayerPref", Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean(key, value)
    }

    /**
     * Opens the player only once the demoScreenReached flag is true. Until then, the demo screen
     * opens instead.
     */
    internal fun navigateToPlayVideo(context: Context, pos: Int, shuffle: Boolean = false, streaming: Boolean = false) {
        val share = MyPreferences(context)
        if (share.getBooleanPreferences(context, Constants.demoScreenReached, false)) {
            val intent = Intent(context, PlayerActivity::class.java).apply {
                putExtra("Position", pos)
                putExtra("Shuffle", shuffle)
                putExtra("isStream", streaming)
            }
            context.startActivity(intent)
        } else {
            // Writes the same state as the premium branch of checkForPremiumAndVideo before
            // DemoActivity starts, so the requested video stays recorded in Constants.
            Constants.navigateToVideoViaPremium = true
            Constants.posForPremium = pos
            Constants.shuffleForPremium = shuffle
            Constants.streamingForPremium = streaming
            RemoteConfig.isFromMainActivity = true
            val intent = Intent(context, DemoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Each case sets Constants.premiumType before starting its activity: 1 opens PremiumActivity,
     * 2 opens PremiumThreeActivity for the weekly offer, and 3 to 6 open PremiumTwoActivity for a
     * single monthly or lifetime package. Value 0, and any value outside 0 to 7, opens nothing.
     */
    private fun navigateToPremiumScreen(context: Context) {
        Log.d("Premium_TAG", "premium_screen: ${RemoteConfig.premium_screen}")
        when (RemoteConfig.premium_screen) {
            0 -> {
            }

            1 -> {
                Constants.premiumType = PremiumType.THREE_PACKAGE
                navigateToThreePackagePremium(context)
            }

            2 -> {
                // A weekly, monthly or lifetime case runs only when its price string from
                // MyBillingUtilsAP has text. An empty or blank price falls back to the
                // three-package screen, and cases 3 to 6 follow the same rule.
                if (MyBillingUtilsAP.weeklyPrice30.isEmpty() || MyBillingUtilsAP.weeklyPrice30.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.WEEKLY_30
                    navigateToWeeklyPremiumScreen(context)
                }
            }

            3 -> {
                if (MyBillingUtilsAP.monthlyPrice30.isEmpty() || MyBillingUtilsAP.monthlyPrice30.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.MONTHLY_30
                    navigateToSinglePackagePremium(context)
                }
            }

            4 -> {
                if (MyBillingUtilsAP.monthlyPrice50.isEmpty() || MyBillingUtilsAP.monthlyPrice50.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.MONTHLY_50
                    navigateToSinglePackagePremium(context)
                }
            }

            5 -> {
                if (MyBillingUtilsAP.lifeTimePrice30.isEmpty() || MyBillingUtilsAP.lifeTimePrice30.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.LIFETIME_30
                    navigateToSinglePackagePremium(context)
                }
            }

            6 -> {
                if (MyBillingUtilsAP.lifeTimePrice50.isEmpty() || MyBillingUtilsAP.lifeTimePrice50.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.LIFETIME_50
                    navigateToSinglePackagePremium(context)
                }
            }

            7 -> {
                // Rotates through screens 1..6, one step per call
                val sharedPreferences = MyPreferences(context)
                // premiumScreenToShow holds the screen for this call and defaults to 1 on first
                // use.
                val cycle =
                    sharedPreferences.getIntPreferences(context, "premiumScreenToShow", 1)
                // Advances the value after 1 to 5 and wraps it after 6; for example, cycle 6 gives
                // 7, which is not below 7, so 1 is stored while screen 6 is shown now.
                val newCycle = if (cycle + 1 < 7) cycle + 1 else 1
                sharedPreferences.setIntPreferences(context, "premiumScreenToShow", newCycle)
                navigateToCyclePremiumScreen(cycle, context)
            }
        }
    }

    /**
     * Maps a cycle value from 1 to 6 to the same screen, premiumType and blank-price fallback as
     * the matching premium_screen value. 0 and any other value open nothing.
     */
    private fun navigateToCyclePremiumScreen(cycle: Int, context: Context) {
        Log.d("Premium_TAG", "Cycle: $cycle")
        when (cycle) {
            0 -> {}

            1 -> {
                Constants.premiumType = PremiumType.THREE_PACKAGE
                navigateToThreePackagePremium(context)
            }

            2 -> {
                if (MyBillingUtilsAP.weeklyPrice30.isEmpty() || MyBillingUtilsAP.weeklyPrice30.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.WEEKLY_30
                    navigateToWeeklyPremiumScreen(context)
                }
            }

            3 -> {
                if (MyBillingUtilsAP.monthlyPrice30.isEmpty() || MyBillingUtilsAP.monthlyPrice30.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.MONTHLY_30
                    navigateToSinglePackagePremium(context)
                }
            }

            4 -> {
                if (MyBillingUtilsAP.monthlyPrice50.isEmpty() || MyBillingUtilsAP.monthlyPrice50.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.MONTHLY_50
                    navigateToSinglePackagePremium(context)
                }
            }

            5 -> {
                if (MyBillingUtilsAP.lifeTimePrice30.isEmpty() || MyBillingUtilsAP.lifeTimePrice30.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.LIFETIME_30
                    navigateToSinglePackagePremium(context)
                }
            }

            6 -> {
                if (MyBillingUtilsAP.lifeTimePrice50.isEmpty() || MyBillingUtilsAP.lifeTimePrice50.isBlank()){
                    Constants.premiumType = PremiumType.THREE_PACKAGE
                    navigateToThreePackagePremium(context)
                }else {
                    Constants.premiumType = PremiumType.LIFETIME_50
                    navigateToSinglePackagePremium(context)
                }
            }
        }
    }

    /**
     * The three launchers differ only in their target activity, and each adds the boolean extra
     * perm set to true.
     */
    private fun navigateToWeeklyPremiumScreen(context: Context) {
        Log.d("Premium3Activity", "showADThenMoveNext: navigateToWeeklyPremiumScreen")
        context.startActivity(Intent(context, PremiumThreeActivity::class.java).putExtra("perm", true))
    }

    private fun navigateToSinglePackagePremium(context: Context) {
        context.startActivity(Intent(context, PremiumTwoActivity::class.java).putExtra("perm", true))
    }

    private fun navigateToThreePackagePremium(context: Context) {
        context.startActivity(Intent(context, PremiumActivity::class.java).putExtra("perm", true))
    }

    /**
     * Returns false when there is no active network or its capabilities are unavailable, and true
     * only for wifi, cellular or ethernet transports. It checks the transport type only, not
     * whether the network actually reaches the internet.
     */
    internal fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
