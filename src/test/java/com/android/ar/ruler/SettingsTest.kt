/*
 * Robolectric tests that drive the Settings tab of MainActivity with taps and check what each
 * option leaves behind: saved preferences, the night-mode configuration, a started intent or the
 * latest toast. Every test reaches the tab through openSettings, which builds MainActivity,
 * declines the notification request and clicks the Settings item of the bottom navigation. The tap
 * and text extensions then act on views by id. Before each test the media library is set up and
 * both media-read permissions are granted. After each test earlier screens are closed and night
 * mode goes back to following the system.
 */
package com.android.ar.ruler

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.adapters.AdapterForLanguage
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.LanguageActivity
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PremiumThreeActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Settings tab: theme, language, rate us, feedback, privacy policy, share. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Read anew on each access rather than stored, so it always refers to the application
     * Robolectric created for the running test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        Device.mediaLibrary()
        // Both media-read permissions are granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun systemTheme() {
        Device.closeEarlierScreens()
        // AppCompatDelegate's default night mode is process-wide, so resetting it keeps the dark
        // choice of the theme test out of the tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Builds MainActivity through its start-up lifecycle with setup(), declines the notification
     * request, then clicks the Settings tab. It returns the controller rather than the activity,
     * so a test can still pause, stop, restart or resume it.
     */
    private fun openSettings(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The request is answered before the tab is clicked, and allow = false keeps notifications
        // out of these tests.
        Device.answerPermissionRequest(main.get(), allow = false) // notifications
        main.get().findViewById<View>(R.id.nav_settingsFragment).performClick()
        Device.pass(1)
        return main
    }

    /**
     * Clicks the view with this id, then calls Device.pass(1) before the caller checks the result.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        Device.pass(1)
    }

    /**
     * Reads a TextView's current text as a plain String, so it compares directly with resource
     * strings.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun themeChoiceIsSavedAndTheAppFollowsIt() {
        // Called here as well as in the @After method, before openSettings builds the screen.
        Device.closeEarlierScreens()
        val main = openSettings()
        assertEquals(app.getString(R.string.system_default), main.get().text(R.id.txtThemeName))
        main.get().tap(R.id.btnAppTheme)
        // getLatestDialog returns the most recently created dialog, which here is the theme sheet
        // the tap opened.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.rb_dark).performClick()
        sheet.findViewById<View>(R.id.btn_done).performClick()
        Device.pass(1)

        // The default of -1 makes a missing UIMode key fail the check rather than match.
        assertEquals(2, MyPreferences(app).getIntPreferences(app, "UIMode", -1))
        val redrawn = main.get() // the main screen, drawn again in the dark theme
        // uiMode is masked with UI_MODE_NIGHT_MASK so only the night bits are compared, not the
        // other flags packed into the same int.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, redrawn.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(app.getString(R.string.dark_mode), redrawn.text(R.id.txtThemeName))
    }

    @Test
    fun languageChosenFromSettingsHoldsOnTheScreensThatFollow() {
        val main = openSettings()
        RemoteConfig.isFromMainActivity = true // a paywall was opened from the main screen before
        assertEquals("English", main.get().text(R.id.selectedLanguageName))
        main.get().tap(R.id.btnChangeLanguage)
        // MainActivity is paused and stopped by hand, as when another activity covers it;
        // restart().resume() below brings it back.
        main.pause().stop()
        val screen = Device.next(main.get(), LanguageActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        // The position of French is looked up by its code rather than fixed, so the test does not
        // depend on the order of the language list.
        val french = (list.adapter as AdapterForLanguage).getList().indexOfFirst { it.code == "fr" }
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // list is scrolled to it and laid out before the click.
        list.scrollToPosition(french)
        Device.pass(0)
        list.findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        screen.findViewById<View>(R.id.btnApply).performClick()

        // The choice is stored as the code fr under Constants.CHANGE_LANGUAGE in the prefs file.
        assertEquals("fr", app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(Constants.CHANGE_LANGUAGE, null))
        val paywall = Device.next(screen, PremiumThreeActivity::class.java) // as on the first run
        // The paywall started after the choice already carries the French locale in its
        // configuration.
        assertEquals("fr", paywall.resources.configuration.locales[0].language)
        Device.pass(5)
        // Closing the paywall finishes it without starting another screen, so control returns to
        // the stopped MainActivity.
        paywall.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(paywall.isFinishing)
        assertNull(shadowOf(paywall).nextStartedActivity)
        main.restart().resume() // back on Settings
        // The language row on Settings shows the language's own name, Français, after the return.
        assertEquals("Français", main.get().text(R.id.selectedLanguageName))
        assertEquals("fr", openSettings().get().resources.configuration.locales[0].language) // the next start
    }

    @Test
    fun rateUsOpensTheStoreOrSaysTheLinksAreDown() {
        val main = openSettings().get()
        for (storeOnDevice in listOf(true, false)) {
            // checkActivities(true) makes the shadow application refuse intents that no activity
            // resolves, which is how a device without a store is modelled here; false lets any
            // intent through.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(!storeOnDevice)
            main.tap(R.id.btnRateUs)
            val sheet = ShadowDialog.getLatestDialog()
            val submit = sheet.findViewById<View>(R.id.btn_submit)
            // Submit stays disabled until a rating is set; a rating of 4 enables it, and
            // submitting closes the sheet.
            assertFalse(submit.isEnabled)
            sheet.findViewById<RatingBar>(R.id.rbRateUs).rating = 4f
            assertTrue(submit.isEnabled)
            submit.performClick()
            assertFalse(sheet.isShowing)
            if (storeOnDevice) {
                assertEquals("market://details?id=${app.packageName}", shadowOf(main).nextStartedActivity.data.toString())
            } else {
                assertEquals("Links are down", ShadowToast.getTextOfLatestToast())
            }
        }
    }

    @Test
    fun feedbackNeedsATagThenGoesToMailWithTheDeviceDetails() {
        val main = openSettings().get()
        main.tap(R.id.btnFeedback)
        // Opening feedback hides the bottom navigation; going back below restores it along with
        // the feedback button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottomNavigationView).visibility)
        main.findViewById<EditText>(R.id.editText).setText("It stops at the start")
        main.tap(R.id.btn_submit)
        // Text alone is refused with the fill_fields toast and starts no activity.
        assertEquals(app.getString(R.string.fill_fields), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        // Tapping textView2 marks an issue tag; the body then lists the issue2 string in brackets.
        main.tap(R.id.textView2)
        main.tap(R.id.btn_submit)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto URI is decoded first so its subject and body compare as plain text.
        val text = Uri.decode(mail.data.toString())
        assertTrue(text, text.startsWith("mailto:feedback@mail.example?subject=HD Video Player Feedback&body=Issues marked by User:\n[" + app.getString(R.string.issue2) + "]"))
        assertTrue(text, text.contains("User Text feedback:\n\nIt stops at the start") && text.contains("Model: ${Build.MODEL}"))

        main.tap(R.id.ivBack)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottomNavigationView).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btnFeedback).visibility)
    }

    @Test
    fun privacyPolicyOpensOnlyOnline() {
        val main = openSettings().get()
        main.tap(R.id.btnPrivacyPolicy)
        assertEquals(Constants.privacyPolicy, shadowOf(main).nextStartedActivity.data.toString())
        Device.offline()
        main.tap(R.id.btnPrivacyPolicy)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun shareTheApp() {
        val main = openSettings().get()
        main.tap(R.id.btnShareApp)
        // The share tap starts a chooser; its wrapped EXTRA_INTENT is the text/plain send, whose
        // text ends with the app's Play Store page.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))
    }
}
