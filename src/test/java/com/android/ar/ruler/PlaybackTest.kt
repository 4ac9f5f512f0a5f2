/*
 * Checks that tapping the first video on the main screen reaches PlayerActivity. On a first play
 * it goes through PremiumActivity and then DemoActivity. Once the stored counter and demo flag say
 * a video was played and the demo seen, it goes straight there. The @Before step seeds one video
 * with a one-minute duration in the shadow metadata retriever, goes offline and grants the media
 * permissions. Each test then follows the started activities with Device.next and checks the
 * player's title and elapsed time.
 */
package com.android.ar.ruler

import android.Manifest
import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.ui.activities.DemoActivity
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** A tapped video plays, the first time after the paywall and the gesture demo. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        val storage = Device.mediaLibrary("Movies/trip.mp4" to ByteArray(3000))
        // the file's metadata, as the device would read it: one minute long
        ShadowMediaMetadataRetriever.addMetadata(File(storage, "Movies/trip.mp4").path, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")
        Device.offline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    }

    /**
     * Returns the main activity so the caller can follow what it started with Device.next.
     */
    private fun tapFirstVideo(): MainActivity {
        val main = Device.mainScreen()
        main.findViewById<RecyclerView>(R.id.videoFragmentRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Device.pass(1)
        return main
    }

    private fun assertPlays(player: PlayerActivity) {
        assertEquals("trip.mp4", player.findViewById<TextView>(R.id.toolbarTV).text.toString())
        Device.pass(3)
        // The title is the bare file name without its folder, and after three more seconds the
        // overlay must read 00:03.
        assertEquals("00:03", player.findViewById<TextView>(R.id.player_overlay_time).text.toString())
    }

    @Test
    fun firstVideoPlaysAfterThePaywallAndTheGestureDemo() {
        val main = tapFirstVideo()
        val paywall = Device.next(main, PremiumActivity::class.java)
        Device.pass(2)
        // The close button is tapped only after Device.pass(2) has let the paywall settle.
        paywall.findViewById<View>(R.id.closeButton).performClick()
        Device.pass(1)
        // The demo is looked up from the paywall rather than the main screen, because the paywall
        // is what starts it.
        val demo = Device.next(paywall, DemoActivity::class.java)
        demo.findViewById<View>(R.id.btn_done).performClick()
        assertPlays(Device.next(demo, PlayerActivity::class.java))
    }

    @Test
    fun laterVideosPlayStraightAway() {
        // one video was played before, and the demo was seen
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2)
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true)
        assertPlays(Device.next(tapFirstVideo(), PlayerActivity::class.java))
    }
}
