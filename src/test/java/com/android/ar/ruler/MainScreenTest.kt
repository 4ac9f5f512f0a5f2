/*
 * Drives the main screen under Robolectric, testing the media permission gate, the bottom banner
 * and the Videos list. Each test seeds the device's media library through Device, may grant the
 * media read permissions, then launches MainActivity and reads its views. launchMain answers one
 * permission request with a denial right after setup, so every test starts past that prompt. Tests
 * that expect the tabs or the list grant media before launching, because the activity is only
 * built at that point.
 */
package com.android.ar.ruler

import android.Manifest
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The media permission gate, the bottom banner, and the Videos tab listing the device's videos. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun launchMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The answer is a denial, and nothing in these tests depends on that request being
        // allowed.
        Device.answerPermissionRequest(main, allow = false) // the Videos tab's notification request
        return main
    }

    /**
     * Both media permissions are granted on the application shadow together, though only videos
     * are checked in this file.
     */
    private fun grantMedia() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)

    @Test
    fun mediaPermissionGatesTheTabs() {
        Device.mediaLibrary()
        val main = launchMain()
        val tabs = main.findViewById<View>(R.id.bottomNavigationView)
        // With no media permission granted before launch, the bottom navigation stays hidden until
        // the grant button's request is allowed.
        assertEquals(View.GONE, tabs.visibility)
        main.findViewById<View>(R.id.grantPermissionBtn).performClick()
        Device.answerPermissionRequest(main, allow = true)
        assertEquals(View.VISIBLE, tabs.visibility)
        // The placeholder is reached through the button's root view, so it is looked up in the
        // same window as the button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.grantPermissionBtn).rootView.findViewById<View>(R.id.permissionNotGrantedView).visibility)
    }

    @Test
    fun permissionDeniedForGoodLeadsToTheAppSettings() {
        Device.mediaLibrary()
        val main = launchMain()
        main.findViewById<View>(R.id.grantPermissionBtn).performClick()
        Device.answerPermissionRequest(main, allow = false) // and the system asks no more
        // After a denial the system will not ask again for, the activity shows an AlertDialog
        // whose message view must hold the rationale string.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.cannot_view_video_without_permission_rational),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.pass(0)
        // The expected intent opens this app's details page, with data of the form
        // package:<packageName>.
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${main.packageName}", settings.data.toString())
    }

    @Test
    fun bannerStaysHiddenWhenNoAdFills() {
        Device.mediaLibrary()
        grantMedia()
        val main = launchMain()
        main.findViewById<View>(R.id.nav_settingsFragment).performClick() // Settings shows the banner
        Device.pass(1)
        // The banner container ll_bottom stays GONE on the Settings tab when no ad fills, so no
        // empty space is left for it.
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_bottom).visibility)
    }

    @Test
    fun videosTabListsTheDevicesVideos() {
        // Two videos under Movies and one song under Music are seeded, and only the videos may be
        // listed, so the expected count is 2.
        Device.mediaLibrary("Movies/b-trip.mp4" to ByteArray(3000), "Movies/a-party.mkv" to ByteArray(2000), "Music/song.mp3" to ByteArray(1000))
        grantMedia()
        val main = launchMain()
        Device.pass(1)
        val list = main.findViewById<RecyclerView>(R.id.videoFragmentRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // a-party.mkv is seeded second but must come first, so the list is not in seeding order.
        // Its 2000 bytes must read as "2 KB".
        assertEquals("a-party.mkv", first.findViewById<TextView>(R.id.txtVideoTitle).text.toString())
        assertEquals("2 KB", first.findViewById<TextView>(R.id.txtVideoSize).text.toString())
    }
}
