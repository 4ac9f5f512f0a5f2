package com.android.ar.ruler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.ui.activities.DemoActivity
import com.android.ar.ruler.ui.activities.LanguageActivity
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.OnboardingActivity
import com.android.ar.ruler.ui.activities.OnboardingThreeActivity
import com.android.ar.ruler.ui.activities.OnboardingTwoActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.ui.activities.PremiumThreeActivity
import com.android.ar.ruler.ui.activities.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way a user does, from its launcher activity, with the video and audio files of the folder
 * named by -Dmedia.dir in the device's media library: first run, offline, no purchase. Walks the launch flow with
 * the user's taps to the Videos tab, then plays the first video (paywall, gesture demo, player), and saves a
 * screenshot of each screen under target/screenshots.
 * Run: mvn -B test -Dtest=StartApp -Dmedia.dir=/path/to/folder
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val folder = File(System.getProperty("media.dir") ?: error("name the media folder: -Dmedia.dir=/path/to/folder"))
        val media = folder.walkTopDown().filter { it.isFile }
            .map { "${folder.name}/${it.relativeTo(folder).path}" to it.readBytes() }.toList()
        Device.mediaLibrary(*media.toTypedArray())
        Device.offline()

        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        Device.screenshot(splash, "1-splash")
        Device.pass(3)

        val language = Device.next(splash, LanguageActivity::class.java)
        Device.screenshot(language, "2-language")
        language.findViewById<View>(R.id.btnApply).performClick() // keeps the device language

        val paywall = Device.next(language, PremiumThreeActivity::class.java)
        Device.pass(2)
        Device.screenshot(paywall, "3-paywall")
        paywall.findViewById<View>(R.id.closeButton).performClick()
        Device.pass(1)

        var onboarding: android.app.Activity = Device.next(paywall, OnboardingActivity::class.java)
        Device.screenshot(onboarding, "4-onboarding-1")
        onboarding.findViewById<View>(R.id.btnNextScreen).performClick()
        onboarding = Device.next(onboarding, OnboardingTwoActivity::class.java)
        Device.screenshot(onboarding, "5-onboarding-2")
        onboarding.findViewById<View>(R.id.btnNextScreen).performClick()
        onboarding = Device.next(onboarding, OnboardingThreeActivity::class.java)
        Device.screenshot(onboarding, "6-onboarding-3")
        onboarding.findViewById<View>(R.id.btnNextScreen).performClick()

        val main = Device.next(onboarding, MainActivity::class.java)
        // the Videos tab asks for notifications first; the user allows them
        Device.answerPermissionRequest(main, allow = true)
        Device.screenshot(main, "7-media-permission")
        main.findViewById<View>(R.id.grantPermissionBtn).performClick()
        Device.answerPermissionRequest(main, allow = true)
        Device.pass(2)
        Device.screenshot(main, "8-videos")

        // the first video: the paywall first, then the gesture demo, then the player
        main.findViewById<RecyclerView>(R.id.videoFragmentRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Device.pass(1)
        val videoPaywall = Device.next(main, PremiumActivity::class.java)
        Device.pass(2)
        Device.screenshot(videoPaywall, "9-paywall-before-video")
        videoPaywall.findViewById<View>(R.id.closeButton).performClick()
        Device.pass(1)
        val demo = Device.next(videoPaywall, DemoActivity::class.java)
        Device.screenshot(demo, "10-gesture-demo")
        demo.findViewById<View>(R.id.btn_done).performClick()
        val player = Device.next(demo, PlayerActivity::class.java)
        Device.pass(3)
        Device.screenshot(player, "11-player")
    }
}
