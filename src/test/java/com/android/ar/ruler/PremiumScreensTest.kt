/*
 * Robolectric tests that drive the main screen into the paywall screens and check plan selection,
 * buying, Back, closing and the restart after a purchase. Every test starts from the @Before
 * state: one 3000-byte video in Movies, media read permissions granted, the network up, the
 * video-via-premium flag cleared and the demo-seen preference set. The tests write billing prices,
 * the remote premium_screen choice and the two purchase flags, which live on shared objects rather
 * than on the test instance, so @After resets them to keep one test's values out of the next. The
 * two private helpers are steps that several tests share: opening the first video, and the
 * buy-then-Back check run on two different paywalls.
 */
package com.android.ar.ruler

import android.Manifest
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.ui.activities.PremiumThreeActivity
import com.android.ar.ruler.ui.activities.PremiumTwoActivity
import com.android.ar.ruler.ui.activities.StartActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import com.funsol.iap.billing.FunSolBillingHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The paywalls from Settings, the toolbar and before a video; the buyer's path. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {
    /**
     * A getter, so each read returns whatever application Robolectric holds at that moment instead
     * of one captured when the instance was built.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        Device.mediaLibrary("Movies/trip.mp4" to ByteArray(3000))
        // Granted before any screen starts, because the tests read rows of the Videos list as soon
        // as the main screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        Device.networkUp() // billing connects
        Constants.navigateToVideoViaPremium = false // as a launch leaves it
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true) // the gesture demo was seen
    }

    @After
    fun storeAsItWas() {
        Device.billingAnswers() // this run's check ends in this run
        FunSolBillingHelper.storePrices.clear()
        // The three-plan test sets no premium_screen of its own, so it relies on the value 2 being
        // restored here.
        RemoteConfig.premium_screen = 2
        Constants.navigateToVideoViaPremium = false
        // aBuyerSeesNoPaywallsNorPremiumButtons sets both flags to true, and they sit on an object
        // that outlives the test instance.
        MyBillingUtilsAP.isPurchased = false
        MyBillingUtilsAP.isPremium.value = false
    }

    private fun MainActivity.tapFirstVideo() {
        // The !! fails the test if the row at position 0 has not been bound yet.
        findViewById<RecyclerView>(R.id.videoFragmentRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Device.pass(1)
    }

    /** Buying ends unpaid, and Back does nothing. */
    private fun assertBuyEndsUnpaidAndBackIsSwallowed(paywall: ComponentActivity) {
        paywall.findViewById<View>(R.id.purchaseNow).performClick()
        Device.pass(2)
        assertFalse(MyBillingUtilsAP.isPurchased())
        paywall.onBackPressedDispatcher.onBackPressed()
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun threePlanPaywallFromTheToolbarAndSettingsClosesBackToTheScreen() {
        val main = Device.mainScreen()
        main.findViewById<View>(R.id.btnPremium).performClick() // the Videos tab's toolbar
        // This first start, from the Videos toolbar, is only checked by the class name of its
        // intent and is never brought up.
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.nav_settingsFragment).performClick()
        Device.pass(1)
        main.findViewById<View>(R.id.btnPremium).performClick()
        // The second start, made from Settings, is the paywall that the rest of the test works on.
        val paywall = Device.next(main, PremiumActivity::class.java)

        paywall.findViewById<View>(R.id.monthlyCard).performClick()
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.monthlySelectedBackground).visibility)
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.weeklySelectedBackground).visibility)
        // The renewal message follows the chosen card: it is visible for the monthly plan and gone
        // again once the lifetime card is chosen.
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.renewalMessage).visibility)
        paywall.findViewById<View>(R.id.lifeTimeCard).performClick()
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.renewalMessage).visibility)
        assertBuyEndsUnpaidAndBackIsSwallowed(paywall)

        paywall.findViewById<View>(R.id.closeButton).performClick() // online: the interstitial step, no ad fills
        assertTrue(paywall.isFinishing)
        // Unlike the pre-video paywall, closing this one starts nothing, so the user lands back on
        // the screen that opened it.
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btnFeedback).visibility) // still on Settings
    }

    @Test
    fun singleOfferBeforeAVideoPlaysItWhenClosed() {
        // Seeds the store price that the single-offer paywall reads; its price line is this value
        // followed by " / month".
        FunSolBillingHelper.storePrices["monthly:monthy30"] = "$2.99"
        // With the value 3, the paywall shown before a video is PremiumTwoActivity, which the next
        // step expects.
        RemoteConfig.premium_screen = 3
        val main = Device.mainScreen()
        main.tapFirstVideo()
        val paywall = Device.next(main, PremiumTwoActivity::class.java)
        assertEquals("$2.99 / month", paywall.findViewById<TextView>(R.id.price).text.toString())
        assertBuyEndsUnpaidAndBackIsSwallowed(paywall)

        paywall.findViewById<View>(R.id.closeButton).performClick()
        // Closing the pre-video paywall goes on to the player for the tapped video, whose file
        // name appears in the player's toolbar.
        val player = Device.next(paywall, PlayerActivity::class.java)
        assertEquals("trip.mp4", player.findViewById<TextView>(R.id.toolbarTV).text.toString())
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun premiumScreenSevenTakesTurns() {
        FunSolBillingHelper.storePrices["weekly:weekly30"] = "$0.99"
        FunSolBillingHelper.storePrices["monthly:monthy30"] = "$2.99"
        // With the value 7, the pre-video paywall rotates through the three screens in the order
        // that the loop lists them.
        RemoteConfig.premium_screen = 7
        val main = Device.mainScreen()
        // The counter is reset before each tap so that every tap counts as a first video and
        // brings up a paywall.
        for (paywall in listOf(PremiumActivity::class.java, PremiumThreeActivity::class.java, PremiumTwoActivity::class.java)) {
            MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 1) // a new session's first video
            main.tapFirstVideo()
            assertEquals(paywall.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // The stored turn starts at 1 (the default used when reading), moves to 2, 3 and then 4
        // after the three paywalls, which is the 4 checked here.
        assertEquals(4, MyPreferences(app).getIntPreferences(app, "premiumScreenToShow", 1))
    }

    @Test
    fun aBuyerSeesNoPaywallsNorPremiumButtons() {
        Device.billingAnswers()
        val main = Device.mainScreen()
        main.findViewById<View>(R.id.btnPremium).performClick()
        val paywall = Device.next(main, PremiumActivity::class.java)
        MyBillingUtilsAP.isPurchased = true // the store reports the purchase
        MyBillingUtilsAP.isPremium.value = true
        // Once isPremium turns true while a paywall is open, the restart toast is already showing
        // before any pass.
        assertEquals(app.getString(R.string.restartingApp), ShadowToast.getTextOfLatestToast())
        Device.pass(1)
        // After one pass the paywall starts StartActivity, the app's restart path.
        assertEquals(StartActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)

        // A fresh main screen stands for the restarted app; because the flags are still true, the
        // toolbar button stays hidden and a tapped video goes straight to the player.
        val restarted = Device.mainScreen()
        assertFalse(restarted.findViewById<View>(R.id.btnPremium).isShown)
        restarted.tapFirstVideo()
        assertEquals(PlayerActivity::class.java.name, shadowOf(restarted).nextStartedActivity.component!!.className)
        restarted.findViewById<View>(R.id.nav_settingsFragment).performClick()
        Device.pass(1)
        assertFalse(restarted.findViewById<View>(R.id.btnPremium).isShown)
    }
}
