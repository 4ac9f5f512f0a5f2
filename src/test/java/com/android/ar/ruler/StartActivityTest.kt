/*
 * Robolectric tests of where the splash screen sends the user. Each builds StartActivity with no
 * active network, idles the main looper for 3 seconds and reads the class name of the activity it
 * started. With no stored flag the next screen is LanguageActivity; once
 * Constants.homeScreenReached is stored as true it is PremiumThreeActivity.
 */
package com.android.ar.ruler

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.android.ar.ruler.ui.activities.LanguageActivity
import com.android.ar.ruler.ui.activities.PremiumThreeActivity
import com.android.ar.ruler.ui.activities.StartActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash moves on after its wait, to the language screen on a first run, else to the paywall. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private fun nextScreenAfterSplash(): String? {
        // offline, so the splash waits its short time (about 1 s) and loads no ads
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network makes the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Idling 3 seconds runs the splash's delayed work with time to spare past its wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Null when nothing was started, which fails the comparison in the tests.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunGoesToLanguageChoice() {
        assertEquals(LanguageActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun returningUnpaidUserGoesToPaywall() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The flag is stored before the splash is built, so its routing sees it.
        MyPreferences(context).setBooleanPreferences(context, Constants.homeScreenReached, true)
        assertEquals(PremiumThreeActivity::class.java.name, nextScreenAfterSplash())
    }
}
