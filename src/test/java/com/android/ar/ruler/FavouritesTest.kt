/*
 * Drives the Favourites tab through Robolectric the way a user would. Setup fills the media
 * library with three videos and two songs and stamps each file with a modification time. It then
 * opens the main screen offline with both media permissions granted, adds every item to the
 * favourites from its options sheet, and opens the Favourites tab. Each test taps views by id
 * through the tap helpers, reads dialogs through sheet(), and reads the shown list back with
 * titles(), which scrolls each row into view first. Every tap is followed by Device.pass(1) before
 * the screen is read again.
 */
package com.android.ar.ruler

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/** The Favourites tab, after videos and songs were added to favourites on the Videos and Audios tabs. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    /**
     * This is a getter, so the view is found again on each use. The same id gives the Audios tab's
     * list during setup and the Favourites tab's list in the tests, and rowView and titles() read
     * whichever one is found.
     */
    private val list get() = main.findViewById<RecyclerView>(R.id.audioFragmentRecyclerView)

    @Before
    fun device() {
        // Names, dates and sizes in three different orders; as text, "05 March" comes before "20 January" and "10 KB" before "9 KB".
        val storage = Device.mediaLibrary(
            "Movies/beach.mp4" to ByteArray(9 * 1024), "Movies/city.mp4" to ByteArray(10 * 1024),
            "Movies/alps.mp4" to ByteArray(200 * 1024), "Music/song.mp3" to ByteArray(9 * 1024), "Music/tune.mp3" to ByteArray(10 * 1024),
        )
        // Each file gets its own day, so date order can be told apart from name order and size
        // order. Among the videos city is oldest, alps next and beach newest, while by name the
        // order is alps, beach, city and by size it is beach, city, alps.
        for ((path, day) in listOf("Movies/beach.mp4" to "2024-03-05", "Movies/city.mp4" to "2024-01-20", "Movies/alps.mp4" to "2024-02-10",
                "Music/song.mp3" to "2024-03-05", "Music/tune.mp3" to "2024-01-20"))
            // The time is fixed at noon UTC, so the stamp falls on the same calendar day in every
            // zone less than twelve hours from UTC.
            File(storage, path).setLastModified(LocalDate.parse(day).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli())
        Device.offline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // Permissions are granted before mainScreen() builds the screen, so it starts with read
        // access to both videos and songs.
        main = Device.mainScreen()
        // The user adds every video and every song to the favourites from its options sheet.
        for (i in 0 until 3) {
            // Indexes 0 to 2 cover all three videos in whatever order the Videos tab lists them.
            // Each turn opens one row's options sheet and taps its favourite button.
            rowView(main.findViewById(R.id.videoFragmentRecyclerView), i).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
            tap(sheet(), R.id.btnAddToFavorite)
        }
        // The song rows below are reached through list, which on the Audios tab resolves to that
        // tab's list.
        tap(R.id.audiosFragment)
        for (i in 0 until 2) {
            rowView(list, i).findViewById<View>(R.id.audiosDetailIV).performClick()
            tap(sheet(), R.id.btnAddToFavourite)
        }
        // Every test starts here, on the Favourites tab with all five items added.
        tap(R.id.favouriteFragment)
    }

    /**
     * There are three ways to tap a view by id: in the main window, in a dialog's window, or under
     * any root view. All three end in the last one, which follows the click with Device.pass(1).
     */
    private fun tap(id: Int) = tap(main.window.decorView, id)
    private fun tap(dialog: Dialog, id: Int) = tap(dialog.window!!.decorView, id)
    private fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        Device.pass(1)
    }

    /**
     * Fails at once if the newest dialog is not showing, so a tap that opened no sheet cannot go
     * on to act on an older, dismissed one.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog().also { assertEquals(true, it.isShowing) }

    /** The row the user sees at [position], scrolled to. */
    private fun rowView(list: RecyclerView, position: Int): View {
        // Off-screen rows have no view holder, so the list is scrolled and the main looper idled
        // to lay the row out. Without this, findViewHolderForAdapterPosition returns null and the
        // !! throws.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads every adapter position, scrolling to each. It takes the video title if the row has one
     * and otherwise the song title, so one helper serves both halves of the toggle.
     */
    private fun titles(): List<String> = (0 until list.adapter!!.itemCount).map {
        val row = rowView(list, it)
        (row.findViewById<TextView>(R.id.txtVideoTitle) ?: row.findViewById(R.id.audioTitleRVTV)).text.toString()
    }

    /**
     * The id of the navigation destination now shown, used to check which screen a tap or long
     * press opened.
     */
    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).currentDestination!!.id

    @Test
    fun theToggleShowsTheFavouriteSongsAndVideos() {
        // Songs show first when the tab opens. The toggle switches to videos and back without
        // losing either list.
        assertEquals(listOf("song", "tune"), titles())
        tap(R.id.btnVideos)
        assertEquals(listOf("alps", "beach", "city"), titles())
        tap(R.id.btnAudios)
        assertEquals(listOf("song", "tune"), titles())
    }

    @Test
    fun aTappedFavouritePlaysAndALongPressOpensTheSelection() {
        // a video was played before, and the demo was seen
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2)
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true)
        // Row 1 of the song list is tune, and with the counter and demo flag set above it opens
        // the player directly.
        rowView(list, 1).performClick()
        Device.pass(1)
        assertEquals("tune.mp3", Device.next(main, PlayerActivity::class.java).findViewById<TextView>(R.id.toolbarTV).text.toString())
        tap(R.id.btnVideos)
        rowView(list, 1).performClick()
        Device.pass(1)
        // every other play comes through the paywall
        val paywall = Device.next(main, PremiumActivity::class.java)
        // Two passes run before close is tapped. Closing the paywall then starts the player with
        // beach.mp4, row 1 of the alphabetical video list.
        Device.pass(2)
        paywall.findViewById<View>(R.id.closeButton).performClick()
        Device.pass(1)
        assertEquals("beach.mp4", Device.next(paywall, PlayerActivity::class.java).findViewById<TextView>(R.id.toolbarTV).text.toString())
        // Unlike a tap, a long press leaves the list for the media selection screen.
        rowView(list, 2).performLongClick()
        Device.pass(1)
        assertEquals(R.id.mediaSelectionFragment, destination())
    }

    @Test
    fun removeFromFavouriteRemovesTheSongOrTheVideo() {
        // The song is already a favourite, so its sheet labels the favourite button as remove, and
        // the same button removes it.
        rowView(list, 0).findViewById<View>(R.id.audiosDetailIV).performClick()
        val songSheet = sheet()
        assertEquals(app.getString(R.string.remove_from_favourite), songSheet.findViewById<TextView>(R.id.detailsBottomSheetTextView6).text.toString())
        tap(songSheet, R.id.btnAddToFavourite)
        assertEquals("Removed from Favourites successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("tune"), titles())
        tap(R.id.btnVideos)
        // Row 2 of the alphabetical video list is city, so alps and beach remain.
        rowView(list, 2).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
        tap(sheet(), R.id.btnAddToFavorite)
        assertEquals("Removed from Favourites successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("alps", "beach"), titles())
        // the last one too: the list empties and shows its placeholder
        repeat(2) {
            // Row 0 is taken each turn because each removal moves the next video up: alps goes
            // first, then beach.
            rowView(list, 0).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
            tap(sheet(), R.id.btnAddToFavorite)
        }
        assertEquals(emptyList<String>(), titles())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btnEmptyPlaceholder).visibility)
    }

    @Test
    fun removingOneThatIsAbsentLeavesTheOthers() {
        // the user taps Remove twice before the sheet is gone: the second finds the song no longer there
        rowView(list, 0).findViewById<View>(R.id.audiosDetailIV).performClick()
        val songSheet = sheet()
        // The second tap reaches a song that is already removed. The check below shows it leaves
        // tune in place rather than removing another song.
        tap(songSheet, R.id.btnAddToFavourite)
        tap(songSheet, R.id.btnAddToFavourite)
        assertEquals(listOf("tune"), titles())
        tap(R.id.btnVideos)
        rowView(list, 0).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
        val videoSheet = sheet()
        // Here alps, at row 0, is removed, and the repeated tap must leave beach and city.
        tap(videoSheet, R.id.btnAddToFavorite)
        tap(videoSheet, R.id.btnAddToFavorite)
        assertEquals(listOf("beach", "city"), titles())
    }

    @Test
    fun theSheetsShareShowDetailsAndAddToANewPlaylist() {
        rowView(list, 0).findViewById<View>(R.id.audiosDetailIV).performClick()
        tap(sheet(), R.id.btnShareAudio)
        val songShare = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, songShare.action)
        assertEquals("audio/*", songShare.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        tap(R.id.btnVideos)
        rowView(list, 1).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
        tap(sheet(), R.id.btnShareVideo)
        // The video share wraps a stream uri from the app's own provider, whose authority is the
        // package name plus .provider.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("${app.packageName}.provider", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
        rowView(list, 1).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
        // Row 1 is beach, made of 9 * 1024 bytes in setup, which the detail sheet shows as 9 KB.
        tap(sheet(), R.id.btnVideoDetail)
        assertEquals("beach", sheet().findViewById<TextView>(R.id.txtFileName).text.toString())
        assertEquals("9 KB", sheet().findViewById<TextView>(R.id.txtFileSize).text.toString())
        sheet().dismiss()
        // add to a new playlist: a blank name is refused, then "Trips" is made with the video in it
        rowView(list, 1).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
        tap(sheet(), R.id.btnAddToPlaylist)
        // Each step opens a new sheet on top, and sheet() returns the newest one. So the playlists
        // sheet is kept in a variable before the name sheet covers it.
        val playlists = sheet()
        tap(playlists, R.id.imgCreatePlayList)
        val name = sheet()
        // Two spaces count as a blank name, so it is refused with a toast and no playlist is made.
        name.findViewById<EditText>(R.id.playlistEditText).setText("  ")
        tap(name, R.id.addToListBtn)
        assertEquals("Please Enter the File Name.", ShadowToast.getTextOfLatestToast())
        name.findViewById<EditText>(R.id.playlistEditText).setText("Trips")
        tap(name, R.id.addToListBtn)
        assertEquals(app.getString(R.string.msg_success_create_playlist), ShadowToast.getTextOfLatestToast())
        playlists.dismiss()
        rowView(list, 1).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
        tap(sheet(), R.id.btnAddToPlaylist)
        // The reopened sheet lists Trips with a count of 1, so making the playlist from this
        // video's sheet also put the video in it.
        val row = rowView(sheet().findViewById(R.id.recyclerView), 0)
        assertEquals("Trips", row.findViewById<TextView>(R.id.PlaylistTitleRVTV).text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.playlistVideoCountRVTV).text.toString())
        // the same video again is refused
        row.performClick()
        Device.pass(1)
        assertEquals(app.getString(R.string.already_exist_in_playlist), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the sort sheet, taps a criterion and a direction, applies them, and returns the new
     * order. In the checks below, sliderLeftSide gives ascending order and sliderRightSide
     * descending.
     */
    private fun sort(by: Int, side: Int): List<String> {
        tap(R.id.btnSortBy)
        val sheet = sheet()
        sheet.findViewById<View>(by).performClick()
        sheet.findViewById<View>(side).performClick()
        tap(sheet, R.id.sortingApplyButton)
        return titles()
    }

    @Test
    fun sortOrdersFollowTheValuesNotTheText() {
        tap(R.id.btnVideos)
        assertEquals(listOf("alps", "beach", "city"), sort(R.id.AtoZSortingTextView, R.id.sliderLeftSide))
        assertEquals(listOf("city", "beach", "alps"), sort(R.id.AtoZSortingTextView, R.id.sliderRightSide))
        // Worked case: city has the earliest stamp, then alps, then beach, so oldest first gives
        // city, alps, beach. Comparing the shown dates as text would put the day-5 item first and
        // give beach, alps, city.
        assertEquals(listOf("city", "alps", "beach"), sort(R.id.dateSortingTextView, R.id.sliderLeftSide))
        assertEquals(listOf("beach", "alps", "city"), sort(R.id.dateSortingTextView, R.id.sliderRightSide))
        // Sizes are 9, 10 and 200 KB for beach, city and alps, so smallest first is beach, city,
        // alps. As text, "10 KB" < "200 KB" < "9 KB", which would give city, alps, beach.
        assertEquals(listOf("beach", "city", "alps"), sort(R.id.fileSizeSortingTextView, R.id.sliderLeftSide))
        assertEquals(listOf("alps", "city", "beach"), sort(R.id.fileSizeSortingTextView, R.id.sliderRightSide))
        tap(R.id.btnAudios)
        // The songs are song (9 KB, newer) and tune (10 KB, older). Z to A gives tune, song;
        // oldest first gives tune, song; smallest first gives song, tune, which text order of "10
        // KB" and "9 KB" would reverse.
        assertEquals(listOf("tune", "song"), sort(R.id.AtoZSortingTextView, R.id.sliderRightSide))
        assertEquals(listOf("tune", "song"), sort(R.id.dateSortingTextView, R.id.sliderLeftSide))
        assertEquals(listOf("song", "tune"), sort(R.id.fileSizeSortingTextView, R.id.sliderLeftSide))
        // the chosen order stays through a visit to the videos
        assertEquals(listOf("tune", "song"), sort(R.id.AtoZSortingTextView, R.id.sliderRightSide))
        // Going to the videos and back must keep the Z to A order chosen just before.
        tap(R.id.btnVideos)
        tap(R.id.btnAudios)
        assertEquals(listOf("tune", "song"), titles())
    }

    @Test
    fun gridAndSearch() {
        tap(R.id.btnVideos)
        tap(R.id.btnGrid)
        // The layout manager is a GridLayoutManager in both modes; btnGrid only switches the span
        // count between 2 and 1.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("alps", "beach", "city"), titles())
        tap(R.id.btnGrid)
        assertEquals(1, (list.layoutManager as GridLayoutManager).spanCount)
        tap(R.id.btnSearch)
        assertEquals(R.id.searchFragment, destination())
    }
}
