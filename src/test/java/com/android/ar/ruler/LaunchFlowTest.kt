/*
 * Runs the first-launch screens one at a time with Robolectric, building each activity directly
 * and checking the activity it starts next. The language screen is checked for what it stores in
 * preferences and for leading to the launch paywall. The paywall is checked for its
 * hidden-then-shown close button and a purchase that does not complete. The onboarding pages are
 * checked for their chain to the main screen.
 */
package com.android.ar.ruler

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.adapters.AdapterForLanguage
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.LanguageActivity
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.OnboardingActivity
import com.android.ar.ruler.ui.activities.OnboardingThreeActivity
import com.android.ar.ruler.ui.activities.OnboardingTwoActivity
import com.android.ar.ruler.ui.activities.PremiumThreeActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.languages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** First-run language choice, the launch paywall, the onboarding pages. */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun languageChoiceIsStoredAndLeadsToThePaywall() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // the device language (English) is on top, the others are listed below it
        assertEquals("English", screen.findViewById<TextView>(R.id.tvLanguage).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        val adapter = list.adapter as AdapterForLanguage
        // The device language sits above the list, so the adapter holds every language except that
        // one.
        assertEquals(languages.size - 1, adapter.itemCount)
        val spanish = adapter.getList().indexOfFirst { it.code == "es" }
        // The Spanish row is scrolled to and laid out before its holder is looked up, because it
        // may be off screen.
        list.scrollToPosition(spanish)
        Device.pass(0)
        list.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        screen.findViewById<View>(R.id.btnApply).performClick()

        // The code goes into the "prefs" file under Constants.CHANGE_LANGUAGE, and the shown name
        // goes under LangName.
        assertEquals("es", app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(Constants.CHANGE_LANGUAGE, null))
        assertEquals(adapter.getList()[spanish].name, MyPreferences(app).getStringPreferences(app, "LangName"))
        assertEquals(PremiumThreeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun paywallClosesToOnboardingAndABuyEndsUnpaid() {
        // the network comes up, so billing connects (MyApp's network monitor)
        Device.networkUp()
        RemoteConfig.isFromMainActivity = false // the launch paywall, as the splash leaves it
        val paywall = Robolectric.buildActivity(PremiumThreeActivity::class.java).setup().get()
        val close = paywall.findViewById<View>(R.id.closeButton)
        // The close button starts hidden and is shown after the purchase attempt below.
        assertEquals(View.INVISIBLE, close.visibility)

        paywall.findViewById<View>(R.id.purchaseNow).performClick()
        // After four passes no purchase has completed, the paywall is still open, and close is now
        // visible.
        Device.pass(4)
        assertFalse(MyBillingUtilsAP.isPurchased())
        assertFalse(paywall.isFinishing)
        assertEquals(View.VISIBLE, close.visibility)

        // Closing with the network down leads to the first onboarding page with the perm extra
        // set.
        Device.offline()
        close.performClick()
        val next = shadowOf(paywall).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("perm", false))
    }

    @Test
    fun onboardingPagesLeadToTheMainScreen() {
        var page: androidx.activity.ComponentActivity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Each page's next button starts the following page, which Device.next returns so the loop
        // moves on to it.
        for (nextPage in listOf(OnboardingTwoActivity::class.java, OnboardingThreeActivity::class.java)) {
            page.findViewById<View>(R.id.btnNextScreen).performClick()
            page = Device.next(page, nextPage)
        }
        // back does nothing on the onboarding pages
        page.onBackPressedDispatcher.onBackPressed()
        assertFalse(page.isFinishing)
        page.findViewById<View>(R.id.btnNextScreen).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
