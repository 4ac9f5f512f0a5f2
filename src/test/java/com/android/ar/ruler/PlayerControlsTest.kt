/*
 * Exercises PlayerActivity's controls by reaching it as a user would. play taps a title on the
 * Videos tab, reads the intent the main screen starts, and builds a fresh PlayerActivity from it
 * through an ActivityController kept in controller. playSongs instead builds the player from a
 * one-item ModelCreator.playerList holding the single song. @Before seeds three videos and a song
 * with durations and MIME types, marks the demo as seen and clears the album loop flag. Extension
 * helpers tap views, menu items and options, send touch sequences, advance main-looper time, and
 * read state from views, shadows and the private vlcMediaPlayer field.
 */
package com.android.ar.ruler

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PointF
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.ui.fragments.audios.AudiosInAlbumFragment
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.videolan.libvlc.MediaPlayer
import java.io.File
import java.time.Duration

/** The player's controls, on the player a tapped video (or a song list) opens. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var storage: File
    /**
     * This is set by each play call and used by the closing test to pause and stop a player;
     * playSongs does not set it.
     */
    private lateinit var controller: ActivityController<PlayerActivity>

    @Before
    fun device() {
        storage = Device.mediaLibrary(
            "Movies/a-beach.mp4" to ByteArray(3000), "Movies/b-city.mp4" to ByteArray(3000),
            "Movies/c-short.mp4" to ByteArray(3000), "Music/song.mp3" to ByteArray(2000)
        )
        // Durations are in milliseconds: c-short is only 5 s long, so end-of-media checks need
        // only later(5000).
        Device.mediaInfo(File(storage, "Movies/a-beach.mp4"), 60_000, "video/mp4", 1920, 1080)
        Device.mediaInfo(File(storage, "Movies/b-city.mp4"), 60_000, "video/mp4", 1280, 720)
        Device.mediaInfo(File(storage, "Movies/c-short.mp4"), 5_000, "video/mp4", 640, 360)
        Device.mediaInfo(File(storage, "Music/song.mp3"), 5_000, "audio/mpeg")
        Device.publicFolders(storage)
        Device.offline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true) // the gesture demo was seen
        AudiosInAlbumFragment.isAudioLoopOn = false // no album's Loop tapped before (a player not yet opened would take it)
    }

    /** Taps the video called [title] on the Videos tab (listed a-beach, b-city, c-short) and brings up the player. */
    private fun play(title: String = "a-beach.mp4"): PlayerActivity {
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2) // an even count: no paywall on this tap
        val main = Device.mainScreen()
        val list = main.findViewById<RecyclerView>(R.id.videoFragmentRecyclerView)
        // Each position is scrolled to and the looper idled so its holder is bound before its
        // title is read. firstNotNullOf throws if no row carries the title.
        val item = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i)
            later(0)
            list.findViewHolderForAdapterPosition(i)!!.itemView.takeIf { it.findViewById<TextView>(R.id.txtVideoTitle).text.toString() == title }
        }
        item.performClick()
        Device.pass(1)
        // The player is not taken from the click itself: the intent the main activity started is
        // read from its shadow and checked to name PlayerActivity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // This replaces controller, so only the most recent player from play can be driven through
        // lifecycle steps.
        controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        // Half a second of looper time lets playback start before the caller asserts.
        return controller.get().also { later(500) }
    }

    /** The player as a song list opens it (Audios tab, album or artist): the list handed over, then position 0. */
    private fun playSongs(): PlayerActivity {
        // Reads the first audio row's _ID, which with only song.mp3 under Music is that song. It
        // throws if the cursor is null or empty.
        val id = app.contentResolver.query(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), arrayOf(MediaStore.Audio.Media._ID), null, null, null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        // The list must be set before the activity is built. Position 0 then selects its only
        // item.
        ModelCreator.playerList = arrayListOf(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), id).toString())
        val intent = Intent(app, PlayerActivity::class.java).putExtra("Position", 0).putExtra("Shuffle", false).putExtra("isStream", false)
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get().also { later(500) }
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then; later(0) runs only
     * what is already due.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What the user hears and sees of the playback on this host: the libVLC stand-in the player plays through. */
    private val PlayerActivity.vlc: MediaPlayer
        get() = PlayerActivity::class.java.getDeclaredField("vlcMediaPlayer").apply { isAccessible = true }.get(this) as MediaPlayer

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * isShown is false when the view or any ancestor is not visible, so a hidden parent overlay
     * also counts as not shown.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    /** The user lets go of the seek bar at [percent]. */
    private fun PlayerActivity.seek(percent: Int) {
        val bar = findViewById<SeekBar>(R.id.player_overlay_seekbar)
        bar.progress = percent
        // Setting progress alone is not the user's release. Calling the captured listener's
        // onStopTrackingTouch is, and the value works as a percent of the media, so 50 on a
        // one-minute clip lands at 00:30.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        later(0)
    }

    private fun PlayerActivity.tapMenu(id: Int) {
        // performIdentifierAction runs the item's action as a menu click would, without opening
        // the overflow.
        findViewById<Toolbar>(R.id.toolbarPlayer).menu.performIdentifierAction(id, 0)
        later(700)
    }

    private fun PlayerActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        later(700) // taps on one button count once in 600 ms
    }

    private fun PlayerActivity.openOptions(extended: Boolean = false) {
        tapMenu(R.id.playerOptions)
        // The extended row needs a second tap inside the options overlay, with the same 700 ms
        // wait.
        if (extended) tap(R.id.extendOptionMenu)
    }

    /** A point of [view] on the screen, at fractions [fx], [fy] of its width and height. */
    private fun Activity.at(id: Int, fx: Float, fy: Float): PointF {
        val view = findViewById<View>(id)
        // Window coordinates are what decorView.dispatchTouchEvent takes, so fractions 0.5 and 0.5
        // hit the view's centre once it is laid out.
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        return PointF(xy[0] + view.width * fx, xy[1] + view.height * fy)
    }

    /** The user's finger on the screen: down at [from], moving to [to] in [steps], up. */
    private fun Activity.touch(from: PointF, to: PointF = from, steps: Int = 5) {
        // Every event shares this downTime, and event times step 20 ms apart. The looper clock
        // itself is not moved between them.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int, p: PointF) =
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, p.x, p.y, 0))
        send(MotionEvent.ACTION_DOWN, 0, from)
        // This sends steps + 1 moves for i from 0 to steps, so the first move sits on from and the
        // last on to. For example, 5 steps over 100 px go in 20 px jumps. With steps = 0 there are
        // no moves, which makes a tap.
        if (steps > 0) for (i in 0..steps) send(MotionEvent.ACTION_MOVE, i + 1, PointF(from.x + (to.x - from.x) * i / steps, from.y + (to.y - from.y) * i / steps))
        // UP's event time uses step steps + 2, after the last move at steps + 1.
        send(MotionEvent.ACTION_UP, steps + 2, to)
        // idle runs only tasks already due, so handlers the gesture posts with a delay need a
        // later call afterwards.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.doubleTap(p: PointF) {
        // The two taps are sent back to back with no looper time between them, so they fall inside
        // one double-tap window.
        touch(p, steps = 0)
        touch(p, steps = 0)
    }

    private fun PlayerActivity.title() = text(R.id.toolbarTV)
    private fun PlayerActivity.time() = text(R.id.player_overlay_time)
    /**
     * Icons are compared by the drawable resource they were created from, not by pixels.
     */
    private fun PlayerActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    /**
     * Index 1 of compoundDrawables is the top drawable, which is where each option carries its
     * icon.
     */
    private fun PlayerActivity.optionIcon(id: Int) = shadowOf(findViewById<TextView>(id).compoundDrawables[1]).createdFromResId

    @Test
    fun aSongShowsTheAudioOverlay() {
        val player = playSongs()
        assertEquals("song.mp3", player.title())
        // A song shows the audio overlay, and the options overlay then leaves out the screenshot
        // and rotate options.
        assertTrue(player.shown(R.id.audioOverlay))
        player.openOptions()
        assertFalse(player.shown(R.id.screenshotOption))
        assertFalse(player.shown(R.id.rotateOption))
    }

    @Test
    fun theAlbumsLoopStaysOnInThePlayer() {
        AudiosInAlbumFragment.isAudioLoopOn = true // the album's Loop button
        val player = playSongs()
        // The album's flag is taken up when the player opens, which shows as the loop option's
        // enabled icon.
        assertEquals(R.drawable.loop_option_player_enabled, player.optionIcon(R.id.loopOption))
        later(6000) // past the song's 5 s
        // Not finishing and still playing past the song's end means it started again.
        assertFalse(player.isFinishing)
        assertTrue(player.vlc.isPlaying)
    }

    @Test
    fun theEndOfTheLastItemClosesThePlayerUnlessLoopOrShuffleIsOn() {
        var player = play("c-short.mp4") // 5 s long, the last of the list
        later(5000)
        // Without loop or shuffle, reaching the end of the last item finishes the activity.
        assertTrue(player.isFinishing)
        for (option in listOf(R.id.loopOption, R.id.ShuffleOption)) {
            // A fresh player is used each round, with loop turned on in the first and shuffle in
            // the second, never both.
            player = play("c-short.mp4")
            player.openOptions(extended = true)
            player.tap(option)
            later(5000)
            assertFalse(player.isFinishing)
            assertTrue(player.vlc.isPlaying)
        }
    }

    @Test
    fun aFileThatCantBePlayedEndsInItsToast() {
        // The empty file is written before play builds the main screen, so it can be listed and
        // tapped.
        File(storage, "Movies/d-empty.mp4").writeBytes(ByteArray(0))
        val player = play("d-empty.mp4")
        // The player shows its toast and finishes rather than staying open on media it cannot
        // play.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(player.isFinishing)
    }

    @Test
    fun playPauseByTheButtonAndByADoubleTapInTheMiddle() {
        val player = play()
        // The pause icon means playback runs. After one tap the play icon shows, and the time must
        // not move across two seconds.
        assertEquals(R.drawable.pause_arrow_player, player.icon(R.id.player_overlay_play))
        player.tap(R.id.player_overlay_play)
        assertEquals(R.drawable.play_arrow_player, player.icon(R.id.player_overlay_play))
        val time = player.time()
        later(2000)
        assertEquals(time, player.time())
        player.tap(R.id.player_overlay_play)
        assertTrue(player.vlc.isPlaying)
        // doubleTapPause is the centre zone, and 400 ms after each double tap the playback state
        // must have flipped.
        val middle = player.at(R.id.doubleTapPause, 0.5f, 0.5f)
        player.doubleTap(middle)
        later(400)
        assertFalse(player.vlc.isPlaying)
        player.doubleTap(middle)
        later(400)
        assertTrue(player.vlc.isPlaying)
    }

    @Test
    fun previousAndNextItem() {
        val player = play("a-beach.mp4")
        // On the first item rewind is disabled, so going back never wraps to the end of the list.
        assertFalse(player.findViewById<View>(R.id.player_overlay_rewind).isEnabled) // the first item
        player.tap(R.id.player_overlay_forward)
        assertEquals("b-city.mp4", player.title())
        player.tap(R.id.player_overlay_rewind)
        assertEquals("a-beach.mp4", player.title())
        // with shuffle on, each tap plays some item of the list
        player.openOptions(extended = true)
        player.tap(R.id.ShuffleOption)
        val forward = player.findViewById<View>(R.id.player_overlay_forward)
        // Fifteen taps go forward, or back when forward is disabled at the end. More than one
        // distinct title proves items change, without fixing which ones.
        val seen = (1..15).map {
            player.tap(if (forward.isEnabled) R.id.player_overlay_forward else R.id.player_overlay_rewind)
            player.title()
        }.toSet()
        assertTrue(seen.size > 1)
    }

    @Test
    fun tenSecondsBackAndForwardByTheButtonsAndTheDoubleTapZones() {
        val player = play()
        player.tap(R.id.player_overlay_play) // paused at 00:00
        // playlist_next moves 10 s from the paused 00:00 and reports it in the custom toast.
        player.tap(R.id.playlist_next)
        assertEquals("00:10", player.time())
        assertEquals("+10sec", player.text(R.id.txt_custom_toast))
        // The right-hand double-tap zone adds the same 10 s, taking 00:10 to 00:20.
        player.doubleTap(player.at(R.id.play_forward_overlay, 0.5f, 0.5f))
        assertEquals("00:20", player.time())
        player.tap(R.id.playlist_previous)
        assertEquals("00:10", player.time())
        assertEquals("-10sec", player.text(R.id.txt_custom_toast))
        // The left-hand zone takes 00:10 back to 00:00.
        player.doubleTap(player.at(R.id.play_backward_overlay, 0.5f, 0.5f))
        assertEquals("00:00", player.time())
    }

    @Test
    fun theSeekBarAndASidewaysSwipeMoveTheTime() {
        val player = play()
        // Playback is paused first, so only the seek bar and the swipe move the time.
        player.tap(R.id.player_overlay_play)
        player.seek(50)
        assertEquals("00:30", player.time())
        val video = player.at(R.id.vlc_video_layout, 0.5f, 0.25f)
        player.touch(PointF(video.x - 50, video.y), PointF(video.x + 50, video.y)) // 100 px: 10 s on
        // The time is read after 1.5 s of looper time, by when the swipe's seek is expected to
        // have landed.
        later(1500)
        assertEquals("00:40", player.time())
    }

    @Test
    fun seeksStayWithinTheMedia() {
        val player = play()
        player.tap(R.id.player_overlay_play)
        // Ten seconds back from 00:00 must clamp at 00:00.
        player.tap(R.id.playlist_previous)
        assertEquals("00:00", player.time())
        player.seek(95)
        // 95% of the clip is 57 s, and 10 s more would be 67 s, so the time is held at the 01:00
        // end.
        player.tap(R.id.playlist_next)
        assertEquals("01:00", player.time())
        val video = player.at(R.id.vlc_video_layout, 0.5f, 0.25f)
        val left = PointF(video.x - 50, video.y)
        val right = PointF(video.x + 50, video.y)
        player.touch(left, right)
        later(1500)
        // A forward swipe at the end also stays at 01:00.
        assertEquals("01:00", player.time())
        player.seek(5)
        player.touch(right, left)
        later(1500)
        // 5% is 3 s, and a backward 100 px swipe would go 10 s back, so it clamps at 00:00.
        assertEquals("00:00", player.time())
    }

    @Test
    fun brightnessAndVolumeSwipes() {
        val player = play()
        val left = player.at(R.id.player_brightness_stub, 0.25f, 0.6f)
        // A 200 px upward swipe on the left part of the brightness zone must set the window's
        // screenBrightness to 0.41 and label it 41%.
        player.touch(left, PointF(left.x, left.y - 200))
        assertEquals(0.41f, player.window.attributes.screenBrightness, 0.001f)
        assertEquals("41%", player.text(R.id.brightness_value_text))
        val right = player.at(R.id.player_volume_stub, 0.75f, 0.4f)
        // A 100 px downward swipe on the right part of the volume zone must give 80% in the label
        // and in libVLC's volume.
        player.touch(right, PointF(right.x, right.y + 100))
        assertEquals("80%", player.text(R.id.volume_value_text))
        assertEquals(80, player.vlc.volume)
        assertEquals(12, player.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC)) // 80% of the host's 15 steps
    }

    @Test
    fun aTapOnTheVideoShowsOrHidesTheControls() {
        val player = play()
        val video = player.at(R.id.vlc_video_layout, 0.5f, 0.25f)
        // The starting state is read rather than assumed, so the check holds whether the controls
        // begin shown or hidden. Each tap then toggles them.
        val shown = player.shown(R.id.player_hud_overlay)
        player.touch(video, steps = 0)
        later(700)
        assertEquals(!shown, player.shown(R.id.player_hud_overlay))
        player.touch(video, steps = 0)
        later(700)
        assertEquals(shown, player.shown(R.id.player_hud_overlay))
    }

    @Test
    fun lockHidesTheControlsAndStopsTheGesturesUnlockBringsThemBack() {
        val player = play()
        player.tap(R.id.player_overlay_play)
        // Locking a paused video means any change in vlc.time afterwards could only come from the
        // swipe.
        player.tapMenu(R.id.lockVideoPlayer)
        val menu = player.findViewById<Toolbar>(R.id.toolbarPlayer).menu
        assertFalse(player.shown(R.id.player_hud_overlay))
        assertFalse(menu.findItem(R.id.playerOptions).isVisible)
        for (id in listOf(R.id.doubleTapPause, R.id.player_brightness_stub, R.id.player_volume_stub)) assertFalse(player.shown(id))
        val time = player.vlc.time
        val video = player.at(R.id.vlc_video_layout, 0.5f, 0.5f)
        player.touch(PointF(video.x - 50, video.y), PointF(video.x + 50, video.y))
        later(1500)
        // An unchanged libVLC time after a 100 px swipe shows the seek gesture is ignored while
        // locked.
        assertEquals(time, player.vlc.time)
        player.touch(video, steps = 0) // nor does a tap bring the controls back
        later(700)
        assertFalse(player.shown(R.id.player_hud_overlay))
        assertTrue(player.shown(R.id.toolbarPlayer)) // the lock button stays at hand
        // A second tap on the same menu item unlocks, bringing back the options item and the three
        // gesture zones.
        player.tapMenu(R.id.lockVideoPlayer)
        assertTrue(menu.findItem(R.id.playerOptions).isVisible)
        for (id in listOf(R.id.doubleTapPause, R.id.player_brightness_stub, R.id.player_volume_stub)) assertTrue(player.shown(id))
    }

    @Test
    fun theOptionsOverlay() {
        val player = play()
        player.openOptions(extended = true)
        assertTrue(player.shown(R.id.player_options_overlay))
        player.tap(R.id.rotateOption)
        // rotateOption requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        player.tap(R.id.muteOption)
        // Mute sets libVLC's volume to 0.
        assertEquals(0, player.vlc.volume)
        player.tap(R.id.muteOption)
        val audio = player.getSystemService(AudioManager::class.java)
        // Unmuting restores the music stream's level as a whole percent. For example, 12 of 15
        // steps gives 100 * 12 / 15 = 80.
        assertEquals(100 * audio.getStreamVolume(AudioManager.STREAM_MUSIC) / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), player.vlc.volume)
        player.tap(R.id.castOption)
        // Cast opens the system cast settings.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(player).nextStartedActivity.action)
        player.tap(R.id.darkModeOption)
        assertTrue(player.shown(R.id.darkView))
        player.tap(R.id.darkModeOption)
        assertFalse(player.shown(R.id.darkView))
        player.tap(R.id.btnVideoShare)
        val shared = shadowOf(player).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // Share starts a chooser whose EXTRA_INTENT holds a content URI under the
        // <package>.provider authority's external_files root, pointing at Movies/a-beach.mp4.
        assertEquals("content://${player.packageName}.provider/external_files/Movies/a-beach.mp4", uri.toString())
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            // Without a projection, the FileProvider query returns the display name and the size
            // as columns 0 and 1: here the name and the 3000 bytes seeded in setup.
            assertEquals("a-beach.mp4 3000", "${it.getString(0)} ${it.getLong(1)}") // what the receiving app reads
        }
    }

    @Test
    fun aScreenshotIsSavedUnderPictures() {
        val player = play()
        player.tap(R.id.player_overlay_play)
        // A frame is registered for the file at the player's current time so the screenshot has
        // image data to write.
        Device.frame(File(storage, "Movies/a-beach.mp4"), player.vlc.time)
        player.openOptions()
        player.tap(R.id.screenshotOption)
        val path = ShadowToast.getTextOfLatestToast().removePrefix("Screenshot Saved at path ")
        // The toast carries the saved path after a fixed prefix. The file must sit under storage's
        // Pictures folder, be named from videoplayer_, and not be empty.
        assertTrue(path, path.startsWith(File(storage, "Pictures/videoplayer_").path) && File(path).length() > 0)
    }

    @Test
    fun speedGoesOneTwoThreeFourAndBackToOne() {
        val player = play()
        player.openOptions()
        // Each tap records libVLC's rate and the option's icon. From 1x the cycle is 2, 3, 4 and
        // back to 1.
        val speeds = (1..4).map { player.tap(R.id.speedOption); player.vlc.rate to player.optionIcon(R.id.speedOption) }
        assertEquals(listOf(
            2f to R.drawable.speed_icon_two_x_player, 3f to R.drawable.speed_icon_three_x_player,
            4f to R.drawable.speed_icon_four_x_player, 1f to R.drawable.speed_icon_one_x_player
        ), speeds)
    }

    @Test
    fun loopAndShuffleRefuseEachOther() {
        val player = play()
        player.openOptions(extended = true)
        player.tap(R.id.loopOption)
        player.tap(R.id.ShuffleOption)
        // With loop on, shuffle is refused by a toast and its icon stays in the off state.
        assertEquals("Close loop to play shuffle", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.shuffle_option_player, player.optionIcon(R.id.ShuffleOption))
        player.tap(R.id.loopOption) // loop off
        player.tap(R.id.ShuffleOption)
        assertEquals(R.drawable.shuffle_option_player_enabled, player.optionIcon(R.id.ShuffleOption))
        player.tap(R.id.loopOption)
        // The reverse also holds: with shuffle on, loop is refused and keeps its off icon.
        assertEquals("Close shuffle to play in loop", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.loop_option_player, player.optionIcon(R.id.loopOption))
    }

    @Test
    fun theAspectButtonCyclesTheScaleTypes() {
        val player = play()
        // The starting scale is not asserted; four taps must give fit-screen, fill, original and
        // best-fit in that order.
        val scales = (1..4).map { player.tap(R.id.orientation_toggle); player.vlc.videoScale }
        assertEquals(listOf(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN, MediaPlayer.ScaleType.SURFACE_FILL,
            MediaPlayer.ScaleType.SURFACE_ORIGINAL, MediaPlayer.ScaleType.SURFACE_BEST_FIT), scales)
    }

    @Test
    fun pictureInPictureAsksForThePermissionOrOpensThePopup() {
        Device.pictureInPicture(allowed = false)
        var player = play()
        player.tap(R.id.player_resize)
        // Without permission, the resize button pauses playback and shows a dialog whose allow
        // button opens this app's picture-in-picture settings.
        assertFalse(player.vlc.isPlaying)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btn_allow).performClick()
        val settings = shadowOf(player).nextStartedActivity
        assertEquals(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, settings.action)
        assertEquals("package:${player.packageName}", settings.data.toString())
        Device.pictureInPicture(allowed = true) // the user allowed it there
        player = play()
        player.tap(R.id.player_resize)
        Device.showInPictureInPicture(player)
        // the popup's pause and play buttons
        for ((request, playing) in listOf(2 to false, 1 to true)) {
            // FLAG_NO_CREATE returns the existing media_control broadcast for request code 2 or 1
            // and null if the player never made it, which the !! turns into a failure.
            PendingIntent.getBroadcast(app, request, Intent("media_control"), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE)!!.send()
            // 100 ms of looper time lets the broadcast reach the player before its state is read.
            later(100)
            assertEquals(playing, player.vlc.isPlaying)
        }
    }

    @Test
    fun closeByTheBackArrowSystemBackAndTheFinishBroadcastPauseOnStop() {
        val first = play()
        // Stopping the first player through its controller must pause playback.
        controller.pause().stop()
        assertFalse(first.vlc.isPlaying)
        var player = play() // a new video closes the open player
        assertTrue(first.isFinishing)
        player.tap(R.id.goBackFromPlayer)
        // The toolbar's back arrow finishes the player.
        assertTrue(player.isFinishing)
        player = play()
        player.onBackPressedDispatcher.onBackPressed()
        // System back through the dispatcher finishes it as well.
        assertTrue(player.isFinishing)
    }
}
