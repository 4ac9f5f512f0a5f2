/*
 * Tests the screen that lists one folder's videos, reached from the Folders chip of the Videos
 * tab. Setup fills the media library with two videos in Movies, one in DCIM/Camera and one in
 * Movies2, whose name starts like Movies, then opens Movies through openFolder. Rows are found by
 * their shown title rather than by position, and option() opens a row's options sheet and taps one
 * entry on it. The topmost showing dialog is taken as the current sheet, so stacked sheets are
 * read in the order they opened. Each click is followed by Device.pass(1) before the screen is
 * read.
 */
package com.android.ar.ruler

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The folder contents screen, opened by tapping a folder on the Videos tab's Folders chip. */
@RunWith(RobolectricTestRunner::class)
class FolderContentsTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var storage: File
    private lateinit var main: MainActivity
    /**
     * A getter, so the controller is found from the current main activity each time it is read.
     */
    private val nav: NavController get() = main.findNavController(R.id.nav_host_fragment_activity_main)

    @Before
    fun openMoviesFolder() {
        // The Movies pair differs in both size and name order: b-trip is larger but comes second
        // by name, so the two orders can be told apart.
        storage = Device.mediaLibrary(
            "Movies/b-trip.mp4" to ByteArray(3000), "Movies/a-party.mkv" to ByteArray(2000),
            "DCIM/Camera/clip.mp4" to ByteArray(1000), "Movies2/other.mp4" to ByteArray(1000)
        )
        Device.offline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        main = Device.mainScreen()
        openFolder("Movies")
    }

    /**
     * Used in setup and again after going back. Each call clicks the Folders chip, then the folder
     * row whose title matches name.
     */
    private fun openFolder(name: String) {
        main.findViewById<View>(R.id.btnFolders).performClick()
        Device.pass(1)
        row(list(), name, R.id.FolderTitleRVTV).performClick()
        Device.pass(1)
    }

    private fun list() = main.findViewById<RecyclerView>(R.id.videoFragmentRecyclerView)

    /**
     * Returns a view for every adapter item without scrolling, so every row must fit in the
     * laid-out height. A list not yet given room, as in a sheet, is first measured and laid out at
     * 1080 by 1920. A row that still has no holder makes the !! throw.
     */
    private fun rows(list: RecyclerView): List<View> {
        if (list.height == 0) { // a sheet's list that got no room yet
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * first throws NoSuchElementException when no row shows the title, so a missing or renamed
     * item fails at the lookup. id picks which title view to read; the video title is the default.
     */
    private fun row(list: RecyclerView, title: String, id: Int = R.id.txtVideoTitle) =
        rows(list).first { it.findViewById<TextView>(id).text.toString() == title }

    private fun titles(id: Int = R.id.txtVideoTitle) = rows(list()).map { it.findViewById<TextView>(id).text.toString() }

    /** The sheet on top. */
    private fun sheet(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

    /** Opens the options sheet of [title] and taps [option] on it. */
    private fun option(title: String, option: Int) {
        row(list(), title).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
        Device.pass(1)
        // sheet() is read after the pass, so it returns the options sheet just opened rather than
        // one under it.
        sheet().findViewById<View>(option).performClick()
        Device.pass(1)
    }

    @Test
    fun listsTheFoldersVideosUnderItsName() {
        assertEquals("Movies", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        // Only the two files under Movies appear, with their extensions, and the empty placeholder
        // stays hidden.
        assertEquals(listOf("a-party.mkv", "b-trip.mp4"), titles())
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyPlaceholdersView).visibility)
    }

    @Test
    fun tappedVideoPlaysWithTheFolderAsThePlayerList() {
        // one video was played before, and the demo was seen
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2)
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true)
        // With the counter and demo flag set above, the tap opens the player straight away, with
        // no paywall in between.
        row(list(), "b-trip.mp4").performClick()
        Device.pass(1)
        val player = Device.next(main, PlayerActivity::class.java)
        assertEquals("b-trip.mp4", player.findViewById<TextView>(R.id.toolbarTV).text.toString())
        // The player list holds content uri strings. Each is queried for its _data column to get
        // back the file path, and the result must be exactly the folder's two files in list order,
        // without the Camera or Movies2 files.
        val paths = ModelCreator.playerList.map { app.contentResolver.query(Uri.parse(it), null, null, null, null)!!.use { c -> c.moveToFirst(); c.getString(c.getColumnIndexOrThrow("_data")) } }
        assertEquals(listOf("Movies/a-party.mkv", "Movies/b-trip.mp4").map { File(storage, it).path }, paths)
    }

    @Test
    fun optionsShareTheVideoAndShowItsDetails() {
        option("b-trip.mp4", R.id.btnShareVideo)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, and that inner intent carries the stream uri.
        val stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://${main.packageName}.provider", "${stream.scheme}://${stream.authority}")

        option("b-trip.mp4", R.id.btnVideoDetail)
        assertEquals("b-trip.mp4", sheet().findViewById<TextView>(R.id.txtFileName).text.toString())
        // The 3000 bytes written in setup show as 3 KB.
        assertEquals("3 KB", sheet().findViewById<TextView>(R.id.txtFileSize).text.toString())
    }

    @Test
    fun renameKeepsTheExtensionAndTheListShowsTheNewName() {
        option("b-trip.mp4", R.id.btnRenameFile)
        // Only the base name is typed; the file check below shows the .mp4 extension is kept.
        sheet().findViewById<EditText>(R.id.renameEditText).setText("holiday")
        sheet().findViewById<View>(R.id.renameSheetButton).performClick()
        Device.pass(1)
        // The rename goes through a media library request, which must be allowed before the toast
        // and the renamed file appear.
        Device.allowMediaRequest(main)
        assertEquals("Media Name Successfully Changed", ShadowToast.getTextOfLatestToast())
        assertTrue(File(storage, "Movies/holiday.mp4").exists())
        assertEquals(listOf("a-party.mkv", "holiday.mp4"), titles())
    }

    @Test
    fun blankRenameIsRefused() {
        option("b-trip.mp4", R.id.btnRenameFile)
        // Two spaces count as blank.
        sheet().findViewById<EditText>(R.id.renameEditText).setText("  ")
        sheet().findViewById<View>(R.id.renameSheetButton).performClick()
        Device.pass(1)
        assertEquals("Enter In the Given Field", ShadowToast.getTextOfLatestToast())
        assertNotNull(sheet().findViewById(R.id.renameEditText)) // the rename sheet stays open
        assertTrue(File(storage, "Movies/b-trip.mp4").exists())
    }

    @Test
    fun deleteRemovesTheFileFromTheDeviceAndTheList() {
        // the user declines the media library's request first: nothing is deleted
        option("b-trip.mp4", R.id.btnDeleteVideo)
        sheet().findViewById<View>(R.id.btnDeleteFile).performClick()
        Device.pass(1)
        // Answers the pending intent-sender request with RESULT_CANCELED, as if the user declined.
        // The file and its row must stay.
        shadowOf(main).callOnActivityResult(shadowOf(main).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        Device.pass(1)
        assertTrue(File(storage, "Movies/b-trip.mp4").exists())
        assertNotEquals("b-trip.mp4 Deleted", ShadowToast.getTextOfLatestToast())
        option("b-trip.mp4", R.id.btnDeleteVideo)
        sheet().findViewById<View>(R.id.btnDeleteFile).performClick()
        Device.pass(1)
        // This time the request is allowed, so the file is gone from storage and its row from the
        // list.
        Device.allowMediaRequest(main)
        Device.pass(1)
        assertFalse(File(storage, "Movies/b-trip.mp4").exists())
        assertEquals("b-trip.mp4 Deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("a-party.mkv"), titles())
    }

    @Test
    fun aVideoGoesIntoAPlaylistOnceAndIntoTheFavouritesOnce() {
        option("b-trip.mp4", R.id.btnAddToPlaylist)
        sheet().findViewById<View>(R.id.imgCreatePlayList).performClick()
        Device.pass(1)
        sheet().findViewById<EditText>(R.id.playlistEditText).setText("Road")
        sheet().findViewById<View>(R.id.addToListBtn).performClick()
        Device.pass(1)
        // The new playlist's row is tapped in the sheet's list, which adds the video and shows the
        // success toast.
        row(sheet().findViewById(R.id.recyclerView), "Road", R.id.PlaylistTitleRVTV).performClick()
        Device.pass(1)
        assertEquals(main.getString(R.string.added_to_playlist_successfully), ShadowToast.getTextOfLatestToast())
        option("b-trip.mp4", R.id.btnAddToPlaylist)
        // Reopening shows Road with a count of 1, and tapping it again is refused.
        val road = row(sheet().findViewById(R.id.recyclerView), "Road", R.id.PlaylistTitleRVTV)
        assertEquals("1", road.findViewById<TextView>(R.id.playlistVideoCountRVTV).text.toString())
        road.performClick()
        Device.pass(1)
        assertEquals(main.getString(R.string.already_exist_in_playlist), ShadowToast.getTextOfLatestToast())
        sheet().dismiss()

        option("b-trip.mp4", R.id.btnAddToFavorite)
        assertEquals("Video added to favorite", ShadowToast.getTextOfLatestToast())
        // once it is a favourite, the sheet offers to remove it instead of adding it again
        row(list(), "b-trip.mp4").findViewById<View>(R.id.btnVideoOptionMenu).performClick()
        Device.pass(1)
        assertEquals(main.getString(R.string.remove_from_favourite), sheet().findViewById<TextView>(R.id.detailsBottomSheetTextView6).text.toString())
        sheet().findViewById<View>(R.id.btnAddToFavorite).performClick()
        Device.pass(1)
        assertEquals("Removed from Favourites successfully.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sortsBySizeAndSwitchesToTheGrid() {
        main.findViewById<View>(R.id.btnSortBy).performClick()
        Device.pass(1)
        sheet().findViewById<View>(R.id.fileSizeSortingTextView).performClick()
        sheet().findViewById<View>(R.id.sliderRightSide).performClick() // largest first
        sheet().findViewById<View>(R.id.sortingApplyButton).performClick()
        Device.pass(1)
        // b-trip (3000 bytes) comes before a-party (2000 bytes), the reverse of name order.
        assertEquals(listOf("b-trip.mp4", "a-party.mkv"), titles())

        main.findViewById<View>(R.id.btnGrid).performClick()
        Device.pass(1)
        // Grid cells are told apart from list rows by having a videoDetailIV view.
        assertTrue(rows(list()).all { it.findViewById<View>(R.id.videoDetailIV) != null }) // grid cells
    }

    @Test
    fun searchAndLongPressOpenTheirScreensForThisFolder() {
        main.findViewById<View>(R.id.btnSearch).performClick()
        Device.pass(1)
        assertEquals(R.id.searchFragment, nav.currentDestination!!.id)
        // Search lists only this folder's two videos, not all four in the library.
        assertEquals(2, main.findViewById<RecyclerView>(R.id.searchRV).adapter!!.itemCount)
        main.onBackPressedDispatcher.onBackPressed()
        Device.pass(1)

        // b-trip is the second row, so the selection screen gets the folder origin, its name and
        // position 1.
        row(list(), "b-trip.mp4").performLongClick()
        Device.pass(1)
        assertEquals(R.id.mediaSelectionFragment, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("FromFolder", args.getString("IncomingFrom"))
        assertEquals("b-trip.mp4", args.getString("MediaName"))
        assertEquals(1, args.getInt("Position"))
    }

    @Test
    fun backReturnsToTheFoldersChip() {
        main.findViewById<View>(R.id.btnBack).performClick()
        Device.pass(1)
        assertEquals(R.id.videosFragment, nav.currentDestination!!.id)
        // Folders come back in name order.
        assertEquals(listOf("Camera", "Movies", "Movies2"), titles(R.id.FolderTitleRVTV))
        // Movies2's video is not Movies' although its path starts the same way
        assertEquals(listOf("1 Videos", "2 Videos", "1 Videos"), titles(R.id.videoCountRVTV))

        // Opening another folder and leaving with the system back, rather than btnBack, must also
        // return to the folder list.
        openFolder("Camera")
        assertEquals(listOf("clip.mp4"), titles())
        main.onBackPressedDispatcher.onBackPressed() // the system back
        Device.pass(1)
        assertEquals(listOf("Camera", "Movies", "Movies2"), titles(R.id.FolderTitleRVTV))
    }
}
