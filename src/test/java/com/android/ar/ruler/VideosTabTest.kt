/*
 * Robolectric tests of MainActivity's Videos tab over a small media library built by device().
 * Each test builds the main screen, taps rows, sheets and chips, then checks files on disk, the
 * media library, the app's VideoPlayerDB database, stored sort preferences, the navigation
 * destination or the latest toast. The MainActivity and Dialog extensions find rows and views by
 * id and call Device.pass after taps; options opens a row's More sheet, screen reads the current
 * back-stack entry, and titles reads every row's title. Each test calls device first, and the
 * purchase flag is put back to false after every test.
 */
package com.android.ar.ruler

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.enums.SortOrder
import com.android.ar.ruler.enums.SortType
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.viewmodel.MediaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneId

/**
 * The Videos tab from the app's start: notification request, exit sheet, review prompt, the video options sheet, the
 * Folders chip and a folder's sheet, grid, sort, search, selection and the premium button.
 */
@RunWith(RobolectricTestRunner::class)
class VideosTabTest {
    /**
     * Read on each access so it refers to the application of the running test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Root folder of the media library built by device(); tests resolve library paths against it
     * to reach the files on disk.
     */
    private lateinit var storage: File

    /** Movies/a.mp4 (3 KB) and b.mp4 (2 KB), Clips/c.mp4 (5 KB) and a song, in the device's media library. */
    private fun device(vararg files: Pair<String, ByteArray> = arrayOf(
        "Movies/a.mp4" to ByteArray(3000), "Movies/b.mp4" to ByteArray(2000), "Clips/c.mp4" to ByteArray(5000),
        "Music/song.mp3" to ByteArray(1000),
    )) {
        // storage is set only here, so a test that touches it without calling device first throws,
        // as lateinit demands.
        storage = Device.mediaLibrary(*files)
        Device.offline()
        // Both media-read permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun unpaid() {
        // isPurchased is shared state that the premium test sets to true, so it is reset after
        // every test.
        MyBillingUtilsAP.isPurchased = false
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.videoFragmentRecyclerView)
    /**
     * The !! means the row must be laid out; a position with no bound view holder fails the test.
     */
    private fun MainActivity.row(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Reads one title per row in adapter order. Video rows carry txtVideoTitle and folder rows
     * FolderTitleRVTV, so the Elvis operator lets the same helper serve both chips.
     */
    private fun MainActivity.titles() = (0 until list().adapter!!.itemCount).map {
        val row = row(it)
        (row.findViewById<TextView>(R.id.txtVideoTitle) ?: row.findViewById(R.id.FolderTitleRVTV)).text.toString()
    }

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        Device.pass(1)
    }

    private fun Dialog.tap(id: Int) {
        findViewById<View>(id).performClick()
        Device.pass(1)
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The most recently created dialog, which is the sheet opened by the last tap.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    /** The More button of a row: the video's or the folder's options sheet. */
    private fun MainActivity.options(position: Int): Dialog {
        (row(position).findViewById<View>(R.id.btnVideoOptionMenu) ?: row(position).findViewById(R.id.foldersDetailIV)).performClick()
        Device.pass(1)
        return sheet()
    }

    /**
     * Current back-stack entry of the main nav host; tests read its destination id and arguments
     * to see where a tap navigated.
     */
    private fun MainActivity.screen(): NavBackStackEntry =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController.currentBackStackEntry!!

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Rows of the app's database, first column. */
    private fun db(sql: String): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("VideoPlayerDB").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }

    /**
     * Display names of every video in MediaStore, sorted by display name, so the mp3 never
     * appears.
     */
    private fun library(): List<String> = app.contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DISPLAY_NAME), null, null, MediaStore.Video.Media.DISPLAY_NAME
    )!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    /**
     * Sets a file's last-modified time to noon of the given ISO date in the system zone, keeping
     * the instant well inside that day.
     */
    private fun dated(path: String, date: String) =
        File(storage, path).setLastModified(LocalDate.parse(date).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())

    @Test
    fun grantingNotificationsShowsItsToast() {
        device()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // peekNextStartedActivityForResult reads the permission request intent without removing it
        // from the shadow's queue.
        val request = shadowOf(main).peekNextStartedActivityForResult().intent
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        Device.answerPermissionRequest(main, allow = true)
        assertEquals(main.getString(R.string.permission_granted), toast())
    }

    @Test
    fun backOpensTheExitSheetWhoseExitClosesTheApp() {
        device()
        val main = Device.mainScreen()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(sheet().isShowing)
        sheet().cancel() // swiped away
        Device.pass(1)
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        sheet().tap(R.id.btnExit)
        assertTrue(main.isFinishing)
    }

    @Test
    fun afterAVideoWasPlayedTheNextVideosScreenAsksForAReview() {
        device()
        Constants.SHOULD_SHOW_IN_APP_RATING = false // a new start of the app
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2) // a video was played before
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true)
        fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }
        val main = Device.mainScreen()
        assertEquals(0, reviewRequests())
        main.row(0).performClick()
        Device.pass(1)
        Device.next(main, PlayerActivity::class.java).finish()
        main.tap(R.id.nav_settingsFragment)
        main.tap(R.id.videosFragment)
        // Play's review library is asked (this device has no Play Store, so no sheet follows)
        assertEquals(1, reviewRequests())
    }

    @Test
    fun shareHandsTheVideosContentUriToAChooser() {
        device()
        val main = Device.mainScreen()
        main.options(0).tap(R.id.btnShareVideo)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/mp4", send.type)
        assertEquals(Uri.parse("content://${main.packageName}.provider/external_files/Movies/a.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun renameKeepsTheExtensionAndRenamesTheRowsTheFavouriteAndThePlaylistEntry() {
        device()
        val main = Device.mainScreen()
        main.options(0).tap(R.id.btnAddToFavorite)
        main.options(0).tap(R.id.btnAddToPlaylist) // into a new playlist
        sheet().tap(R.id.imgCreatePlayList)
        sheet().findViewById<EditText>(R.id.playlistEditText).setText("Trips")
        sheet().tap(R.id.addToListBtn)
        // The playlist table stores the file name with its extension.
        assertEquals(listOf("a.mp4"), db("SELECT file_name FROM table_play_list_files"))

        main.options(0).tap(R.id.btnRenameFile)
        val rename = sheet()
        // The rename field shows the name without its extension, and .mp4 is added back, so
        // holiday becomes holiday.mp4.
        assertEquals("a", rename.text(R.id.renameEditText))
        rename.findViewById<EditText>(R.id.renameEditText).setText("holiday")
        rename.tap(R.id.renameSheetButton)
        // The rename raises a media request, answered by Device.allowMediaRequest before time is
        // passed.
        Device.allowMediaRequest(main)
        Device.pass(1)
        assertEquals(listOf("b.mp4", "holiday.mp4"), File(storage, "Movies").list()!!.sorted())
        assertEquals("Media Name Successfully Changed", toast())
        // The list re-sorts by name, so holiday.mp4 now comes after c.mp4.
        assertEquals(listOf("b.mp4", "c.mp4", "holiday.mp4"), main.titles())
        // Favourites and the playlist entry below keep the title without its extension.
        assertEquals(listOf("holiday"), db("SELECT titleMedia FROM VideoFav"))
        assertEquals(listOf("holiday"), db("SELECT file_name FROM table_play_list_files"))
    }

    @Test
    fun renameRefusesABlankOrTakenName() {
        device()
        val main = Device.mainScreen()
        main.options(0).tap(R.id.btnRenameFile)
        val rename = sheet()
        rename.findViewById<EditText>(R.id.renameEditText).setText("  ")
        rename.tap(R.id.renameSheetButton)
        assertEquals("Enter In the Given Field", toast())
        assertTrue(rename.isShowing)
        rename.findViewById<EditText>(R.id.renameEditText).setText("b")
        rename.tap(R.id.renameSheetButton)
        assertEquals(main.getString(R.string.file_with_same_name_already_exist), toast())
        assertNull(shadowOf(main).lastIntentSenderRequest) // no consent asked
        assertEquals(3000L, File(storage, "Movies/a.mp4").length())
        assertEquals(2000L, File(storage, "Movies/b.mp4").length())
        assertEquals(listOf("a.mp4", "b.mp4", "c.mp4"), main.titles())
    }

    @Test
    fun deleteAfterConfirmingRemovesTheFileFromStorageLibraryAndList() {
        device()
        val main = Device.mainScreen()
        main.options(0).tap(R.id.btnDeleteVideo)
        sheet().tap(R.id.btnCancel)
        assertTrue(File(storage, "Movies/a.mp4").exists())
        main.options(0).tap(R.id.btnDeleteVideo)
        sheet().tap(R.id.btnDeleteFile)
        Device.allowMediaRequest(main)
        Device.pass(1)
        assertFalse(File(storage, "Movies/a.mp4").exists())
        assertEquals(listOf("b.mp4", "c.mp4"), library())
        assertEquals(listOf("b.mp4", "c.mp4"), main.titles())
        assertEquals("a.mp4 Deleted", toast())
    }

    @Test
    fun detailsShowNameLocationSizeDateQualityAndLength() {
        device()
        dated("Movies/a.mp4", "2024-03-05")
        ShadowMediaMetadataRetriever.addMetadata(File(storage, "Movies/a.mp4").path, MediaMetadataRetriever.METADATA_KEY_DURATION, "61000")
        val main = Device.mainScreen()
        main.options(0).tap(R.id.btnVideoDetail)
        val details = sheet()
        assertEquals(
            listOf("a.mp4", File(storage, "Movies/a.mp4").path, "3 KB", "05 March 2024", "mp4", "01:01"),
            listOf(R.id.txtFileName, R.id.txtFileLocation, R.id.txtFileSize, R.id.txtFileDate, R.id.txtFileFormat, R.id.txtFileLenght).map { details.text(it) }
        )
    }

    @Test
    fun aVideoOverTwoGigabytesKeepsItsSizeInTheListAndItsFolder() {
        device()
        RandomAccessFile(File(storage, "Clips/c.mp4"), "rw").use { it.setLength(3_000_000_000L) } // sparse: it takes no room
        val main = Device.mainScreen()
        main.options(2).tap(R.id.btnVideoDetail)
        assertEquals("3 GB", sheet().text(R.id.txtFileSize))
        sheet().dismiss()
        main.tap(R.id.btnFolders)
        main.options(0).tap(R.id.btnVideoDetail)
        assertEquals("3 GB", sheet().text(R.id.txtFileSize))
    }

    @Test
    fun addToFavouritesOnlyOnce() {
        device()
        val main = Device.mainScreen()
        main.options(0).tap(R.id.btnAddToFavorite)
        assertEquals("Video added to favorite", toast())
        assertEquals(listOf("a"), db("SELECT titleMedia FROM VideoFav")) // the Favourites tab's row
        assertEquals(View.GONE, main.options(0).findViewById<View>(R.id.btnAddToFavorite).visibility) // already there
    }

    @Test
    fun addToPlaylistOpensThePlaylistSheet() {
        device()
        val main = Device.mainScreen()
        main.options(0).tap(R.id.btnAddToPlaylist)
        assertTrue(sheet().isShowing)
        assertTrue(sheet().findViewById<View>(R.id.imgCreatePlayList).isShown)
    }

    @Test
    fun foldersChipListsTheFoldersWithVideosInTheSavedSort() {
        device()
        MyPreferences(app).setStringPreferences(app, "HomeFolderSortOrder", "right") // by name, descending
        val main = Device.mainScreen()
        main.tap(R.id.btnFolders)
        // Only Movies and Clips appear, since Music holds an mp3 but no video.
        assertEquals(listOf("Movies", "Clips"), main.titles())
    }

    @Test
    fun tappingAFolderOpensItsContents() {
        device()
        val main = Device.mainScreen()
        main.tap(R.id.btnFolders)
        main.row(0).performClick()
        Device.pass(1)
        val screen = main.screen()
        assertEquals(R.id.videosInFolderFragment, screen.destination.id)
        assertEquals(File(storage, "Clips").path, screen.arguments!!.getString("FolderDetails"))
        assertEquals("Clips", screen.arguments!!.getString("FolderName"))
    }

    @Test
    fun folderSheetRenamesAndShowsDetails() {
        device()
        val main = Device.mainScreen()
        main.tap(R.id.btnFolders)
        main.options(0).tap(R.id.btnRenameFile)
        val rename = sheet()
        rename.findViewById<EditText>(R.id.renameEditText).setText(" ")
        rename.tap(R.id.renameSheetButton)
        assertEquals("Enter In the Given Field", toast())
        rename.findViewById<EditText>(R.id.renameEditText).setText("Trips")
        rename.tap(R.id.renameSheetButton)
        assertEquals("Folder Name Successfully Changed", toast())
        assertTrue(File(storage, "Trips/c.mp4").exists())
        assertEquals(listOf("Movies", "Trips"), main.titles())

        main.options(1).tap(R.id.btnVideoDetail)
        val details = sheet()
        val trips = File(storage, "Trips")
        assertEquals(
            listOf("Trips", trips.path, "5 KB", Files.getAttribute(trips.toPath(), "creationTime").toString().substringBefore("T"), "1 Videos"),
            listOf(R.id.txtFileName, R.id.txtFileLocation, R.id.txtFileSize, R.id.txtFileDate, R.id.txtFileFormat).map { details.text(it) }
        )
    }

    @Test
    fun folderDeleteAfterConfirmingRemovesItsVideos() {
        device()
        val main = Device.mainScreen()
        main.tap(R.id.btnFolders)
        main.options(0).tap(R.id.btnDeleteVideo)
        sheet().tap(R.id.btnDeleteFile)
        Device.pass(6)
        assertFalse(File(storage, "Clips").exists())
        assertEquals("Directory and all its contents have been deleted successfully.", toast())
        assertEquals(listOf("Movies"), main.titles())
        main.tap(R.id.btnVideos)
        assertEquals(listOf("a.mp4", "b.mp4"), main.titles())
    }

    @Test
    fun gridToggleOnEachChip() {
        device()
        val main = Device.mainScreen()
        fun columns() = (main.list().layoutManager as GridLayoutManager).spanCount
        main.tap(R.id.btnGrid)
        assertEquals(2, columns())
        assertTrue(main.row(0).findViewById<View>(R.id.videoDetailIV) != null) // the grid tile
        main.tap(R.id.btnFolders)
        assertEquals(1, columns())
        main.tap(R.id.btnGrid)
        assertEquals(2, columns())
        main.tap(R.id.btnGrid)
        assertEquals(1, columns())
        main.tap(R.id.btnVideos) // keeps its own grid
        assertEquals(2, columns())
    }

    /**
     * Opens the sort sheet, picks a sort type by its view id, picks descending with
     * sliderRightSide or ascending with sliderLeftSide, then applies.
     */
    private fun MainActivity.sortBy(type: Int, descending: Boolean) {
        tap(R.id.btnSortBy)
        sheet().findViewById<View>(type).performClick()
        sheet().findViewById<View>(if (descending) R.id.sliderRightSide else R.id.sliderLeftSide).performClick()
        sheet().tap(R.id.sortingApplyButton)
    }

    @Test
    fun sortSheetSavesItsChoiceAndTheListFollowsIt() {
        device("Movies/a.mp4" to ByteArray(2048), "Movies/b.mp4" to ByteArray(5120), "Clips/c.mp4" to ByteArray(1024))
        dated("Movies/a.mp4", "2024-01-03")
        dated("Movies/b.mp4", "2024-01-01")
        dated("Clips/c.mp4", "2024-01-02")
        val main = Device.mainScreen()
        main.sortBy(R.id.AtoZSortingTextView, descending = true)
        assertEquals(listOf("c.mp4", "b.mp4", "a.mp4"), main.titles())
        main.sortBy(R.id.dateSortingTextView, descending = false)
        assertEquals(listOf("b.mp4", "c.mp4", "a.mp4"), main.titles())
        main.sortBy(R.id.dateSortingTextView, descending = true)
        assertEquals(listOf("a.mp4", "c.mp4", "b.mp4"), main.titles())
        main.sortBy(R.id.fileSizeSortingTextView, descending = false)
        assertEquals(listOf("c.mp4", "a.mp4", "b.mp4"), main.titles())
        main.sortBy(R.id.fileSizeSortingTextView, descending = true)
        assertEquals(listOf("b.mp4", "a.mp4", "c.mp4"), main.titles())
        // Size sort is stored as type 3 and descending as right; each read uses a default that
        // differs from the expected value, so a missing key fails.
        assertEquals(3, MyPreferences(app).getIntPreferences(app, "HomeVideoSortType", 1))
        assertEquals("right", MyPreferences(app).getStringPreferences(app, "HomeVideoSortOrder", "left"))
        assertEquals(listOf("b.mp4", "a.mp4", "c.mp4"), Device.mainScreen().titles()) // the next start keeps it

        main.tap(R.id.btnFolders)
        // The Folders chip keeps its own order under HomeFolderSortOrder, apart from the video
        // order.
        main.sortBy(R.id.AtoZSortingTextView, descending = true)
        assertEquals(listOf("Movies", "Clips"), main.titles())
        assertEquals("right", MyPreferences(app).getStringPreferences(app, "HomeFolderSortOrder", "left"))
    }

    @Test
    fun resetSortsByNameAscending() {
        device()
        MyPreferences(app).setIntPreferences(app, "HomeVideoSortType", 3)
        MyPreferences(app).setStringPreferences(app, "HomeVideoSortOrder", "right")
        val main = Device.mainScreen()
        assertEquals(listOf("c.mp4", "a.mp4", "b.mp4"), main.titles())
        main.tap(R.id.btnSortBy)
        sheet().tap(R.id.sortingResetButton)
        assertEquals(listOf("a.mp4", "b.mp4", "c.mp4"), main.titles())
        assertEquals(1, MyPreferences(app).getIntPreferences(app, "HomeVideoSortType", 3))
        assertEquals("left", MyPreferences(app).getStringPreferences(app, "HomeVideoSortOrder", "right"))
    }

    @Test
    fun sizeSortReadsTheFractionOfASize() {
        device()
        val viewModel = ViewModelProvider(Device.mainScreen())[MediaViewModel::class.java]
        fun video(title: String, size: String) = VideosModelClass(null, title, "05 March 2024", size, "mp4", Uri.EMPTY, "00:00", "0P")
        viewModel.setAllVideos(listOf(video("2 MB", "2 MB"), video("1.5 MB", "1.5 MB"), video("900 KB", "900 KB")))
        var sorted = listOf<String>()
        viewModel.sortVideos(SortType.SIZE, SortOrder.ASCENDING) { list -> sorted = list.map { it.videoTitle } }
        Device.pass(1)
        assertEquals(listOf("900 KB", "1.5 MB", "2 MB"), sorted)
    }

    @Test
    fun searchOpensForTheChipsMediaType() {
        device()
        val main = Device.mainScreen()
        main.tap(R.id.btnSearch)
        assertEquals(R.id.searchFragment, main.screen().destination.id)
        assertEquals("video", main.screen().arguments!!.getString("MediaType"))
        main.onBackPressedDispatcher.onBackPressed()
        Device.pass(1)
        main.tap(R.id.btnFolders)
        main.tap(R.id.btnSearch)
        assertEquals("folder", main.screen().arguments!!.getString("MediaType"))
    }

    @Test
    fun noVideosShowTheEmptyPlaceholderAndSearchSaysSo() {
        device("Music/song.mp3" to ByteArray(1000))
        val main = Device.mainScreen()
        Device.pass(1)
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnProgressBar).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyPlaceholdersView).visibility)
        main.tap(R.id.btnSearch)
        assertEquals("No item found", toast())
        assertEquals(R.id.videosFragment, main.screen().destination.id)
    }

    @Test
    fun longPressOpensTheSelectionWithThatItem() {
        device()
        val main = Device.mainScreen()
        main.row(1).performLongClick()
        Device.pass(1)
        var screen = main.screen()
        assertEquals(R.id.mediaSelectionFragment, screen.destination.id)
        assertEquals(listOf("video", "b.mp4", "1"), listOf("MediaType", "MediaName", "SelectedItems").map { screen.arguments!!.getString(it) })
        assertEquals(1, screen.arguments!!.getInt("Position"))
        main.onBackPressedDispatcher.onBackPressed()
        Device.pass(1)
        main.tap(R.id.btnFolders)
        main.row(0).performLongClick()
        Device.pass(1)
        screen = main.screen()
        assertEquals(listOf("folder", "Clips", File(storage, "Clips").path), listOf("MediaType", "MediaName", "MediaPath").map { screen.arguments!!.getString(it) })
    }

    @Test
    fun premiumButtonOpensThePaywallAndABuyerDoesNotSeeIt() {
        device()
        val main = Device.mainScreen()
        main.tap(R.id.btnPremium)
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        MyBillingUtilsAP.isPurchased = true // a buyer (billing itself stays unpaid here)
        assertEquals(View.GONE, Device.mainScreen().findViewById<View>(R.id.btnPremium).visibility)
    }
}
