/*
 * Robolectric tests that drive the Audios tab of MainActivity on a simulated device through taps
 * and the helpers of Device. Before each test, three mp3 files are laid out: a-sun, b-rain and
 * c-wind, of 1000, 3000 and 2000 bytes, dated day 3, 1 and 2. They get album, artist and
 * one-minute metadata, and the device starts offline with media read permission. Every tap helper
 * clicks a view, then lets a second pass so posted and background work lands before any assertion.
 * Results are read back from row texts, the latest dialog, the latest toast, saved preferences and
 * the app's SQLite favourites table.
 */
package com.android.ar.ruler

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.ui.fragments.audios.AudiosInAlbumFragment
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The Audios tab (songs, albums, artists), the song sheet, sorting, and the album and artist screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AudiosTabTest {
    /**
     * A getter, so each access reads the application of the running test instead of one captured
     * earlier.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Set in device(), and replaced by the tests that build a library of their own; song()
     * resolves its paths against it.
     */
    private lateinit var storage: File

    @Before
    fun device() {
        // These sizes make a size sort give a, c, b. Since song() resolves against storage, it
        // must run after this.
        storage = Device.mediaLibrary(
            "Music/a-sun.mp3" to ByteArray(1000), "Music/b-rain.mp3" to ByteArray(3000), "Music/c-wind.mp3" to ByteArray(2000)
        )
        // as the device reads the files: album, artist, one minute long; added b first, then c, then a
        song("Music/a-sun.mp3", "Summer", "Ann", added = 3)
        // The added days give a date order of b (1), c (2), a (3).
        song("Music/b-rain.mp3", "Summer", "Bob", added = 1)
        // Summer then holds a and b, Winter holds c; Ann has a and c, Bob has b.
        song("Music/c-wind.mp3", "Winter", "Ann", added = 2)
        // With no active network the songs list shows no ad box.
        Device.offline()
        // Without these grants the app could not read the media library.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // media was played before and the gesture demo was seen, so a song goes straight to the player
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2)
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true)
    }

    private fun song(path: String, album: String, artist: String, added: Long, duration: String = "60000") {
        // Example: added = 3 gives 1_700_000_000_000 + 3 × 86_400_000 = 1_700_259_200_000 ms. Each
        // added day moves the date one day later.
        val file = File(storage, path).apply { setLastModified(1_700_000_000_000L + added * 86_400_000L) }
        // The shadow retriever answers only for this exact path string.
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_ALBUM, album)
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_ARTIST, artist)
        // 60000 ms is what the rows show as "01:00". A "0" length makes a song unplayable, as the
        // no-playable-song test relies on.
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, duration)
    }

    private fun openAudios(): MainActivity {
        // The main screen comes up with the notification request already turned down.
        val main = Device.mainScreen()
        tap(main, R.id.audiosFragment)
        return main
    }

    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        // Lets the click's posted work and any background loading finish before the caller
        // asserts.
        Device.pass(1)
    }

    private fun nav(main: MainActivity): NavController = main.findNavController(R.id.nav_host_fragment_activity_main)

    private fun list(main: MainActivity, id: Int = R.id.audioFragmentRecyclerView) = main.findViewById<RecyclerView>(id)

    /**
     * Only rows the list has laid out have a holder, so the !! fails the test for a position off
     * screen in the w411dp-h891dp window.
     */
    private fun row(main: MainActivity, position: Int, id: Int = R.id.audioFragmentRecyclerView): View =
        list(main, id).findViewHolderForAdapterPosition(position)!!.itemView

    /** The texts the rows of a list show in their [textId] view. */
    private fun texts(main: MainActivity, textId: Int = R.id.audioTitleRVTV, id: Int = R.id.audioFragmentRecyclerView) =
        (0 until list(main, id).adapter!!.itemCount).map { row(main, it, id).findViewById<TextView>(textId).text.toString() }

    /**
     * Each new sheet or dialog becomes the latest, so this always reads the one opened last.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    private fun tapInSheet(id: Int) {
        sheet().findViewById<View>(id).performClick()
        // A sheet tap can close the sheet and open another, which the next sheet() call then
        // returns.
        Device.pass(1)
    }

    private fun openSongSheet(main: MainActivity, position: Int, id: Int = R.id.audioFragmentRecyclerView) {
        // The row's detail icon, not the row itself, opens the song's sheet.
        row(main, position, id).findViewById<View>(R.id.audiosDetailIV).performClick()
        Device.pass(1)
    }

    /** The favourite songs' rows in the app's database. */
    private fun favourites(): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("VideoPlayerDB").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT titleMedia FROM AudioFav ORDER BY titleMedia", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }

    /**
     * The text of the newest toast. An old toast still counts until ShadowToast.reset, which is
     * why the button loop resets it.
     */
    private fun toast(): String = ShadowToast.getTextOfLatestToast().toString()

    private fun pressBack(main: MainActivity) {
        // Goes through the dispatcher, so any back callbacks the screens registered run.
        main.onBackPressedDispatcher.onBackPressed()
        Device.pass(1)
    }

    /** The Audios tab's native-ad box. */
    private fun adBox(main: MainActivity): View = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.fragments.last().requireView().findViewById(R.id.native_container)

    /** Sorts the screen's list by [key], smallest or earliest first. */
    private fun sortAscending(main: MainActivity, key: Int) {
        // This order matters: open the sort sheet, pick the key, pick the left (ascending) side,
        // then apply. Without the apply step nothing is sorted or saved.
        tap(main, R.id.btnSortBy)
        tapInSheet(key)
        tapInSheet(R.id.sliderLeftSide)
        tapInSheet(R.id.sortingApplyButton)
    }

    private fun openAlbumOrArtist(main: MainActivity, chip: Int, position: Int) {
        // The chip switches the list to albums or artists before the row is tapped.
        tap(main, chip)
        row(main, position).performClick()
        Device.pass(1)
    }

    private fun started(main: MainActivity): Intent {
        // Each call takes one started activity off the queue, so calls must match the starts in
        // number.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun chipsListTheLibrarysSongsAlbumsAndArtists() {
        val main = openAudios()
        // Names in ascending order, the default sort type and order.
        assertEquals(listOf("a-sun.mp3", "b-rain.mp3", "c-wind.mp3"), texts(main))
        assertEquals(listOf("Ann", "Bob", "Ann"), texts(main, R.id.audioArtistTV))
        assertEquals("01:00", row(main, 0).findViewById<TextView>(R.id.audiosTimeTV).text.toString())
        tap(main, R.id.btnAlbums)
        assertEquals(listOf("Summer", "Winter"), texts(main))
        // Counts come from the album metadata: Summer has a and b, Winter has c.
        assertEquals(listOf("2 Tracks", "1 Tracks"), texts(main, R.id.audiosTimeTV))
        tap(main, R.id.btnArtists)
        assertEquals(listOf("Ann", "Bob"), texts(main, R.id.artistTitleRVTV))
        // Ann has a and c, Bob has b.
        assertEquals(listOf("2 Songs", "1 Songs"), texts(main, R.id.artistCountTV))
        // With songs present, the empty-list placeholder stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnEmptyAudioList).visibility)
    }

    @Test
    fun theSongsShowNoAdBoxOfflineAndOnlineTheAdThatFillsNoneLeavesNone() {
        val main = openAudios()
        // The device is offline from device(), so no box is shown.
        assertEquals(View.GONE, adBox(main).visibility)
        // the network comes back: the songs ask for an ad, and no ad fills
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)
        )
        // Switching chips away and back reloads the songs list, which checks the network again.
        tap(main, R.id.btnArtists)
        tap(main, R.id.btnAllSongs)
        // Online but with no ad to fill, the box stays hidden.
        assertEquals(View.GONE, adBox(main).visibility)
    }

    @Test
    fun anEmptyLibraryShowsThePlaceholderOnEachChip() {
        // Replaces the library with an empty one; the grants and preferences from device() still
        // stand.
        Device.mediaLibrary()
        val main = openAudios()
        for (chip in listOf(R.id.btnAllSongs, R.id.btnAlbums, R.id.btnArtists)) {
            tap(main, chip)
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btnEmptyAudioList).visibility)
            // The list hides while the placeholder shows, on every chip.
            assertEquals(View.GONE, list(main).visibility)
        }
    }

    @Test
    fun aTappedSongPlaysWithTheAudioOverlay() {
        // the media type the player reads from the song's file
        val uri = Uri.fromFile(File(storage, "Music/b-rain.mp3"))
        // The player reads metadata by the file's uri, not its path, so the type is keyed by that
        // data source.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/mpeg")
        val main = openAudios()
        // Position 1 is b-rain in the default name order.
        row(main, 1).performClick()
        Device.pass(1)
        val player = Device.next(main, PlayerActivity::class.java)
        Device.pass(1)
        // The player gets the whole songs list, all three, not just the tapped one.
        assertEquals(3, ModelCreator.playerList.size)
        assertEquals("b-rain.mp3", player.findViewById<TextView>(R.id.toolbarTV).text.toString())
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.audioOverlay).visibility)
    }

    @Test
    fun aFavouriteIsAddedOnceAndAgainIsRefused() {
        val main = openAudios()
        openSongSheet(main, 0)
        tapInSheet(R.id.btnAddToFavourite)
        // The toast shows the file name with its extension, while the favourites table stores the
        // title without it.
        assertEquals("a-sun.mp3 added to favourite", toast())
        assertEquals(listOf("a-sun"), favourites())
        openSongSheet(main, 0)
        // The button is marked selected once the song is a favourite.
        assertTrue(sheet().findViewById<View>(R.id.btnAddToFavourite).isSelected)
        tapInSheet(R.id.btnAddToFavourite)
        assertEquals("Item is already in Favourites", toast())
        // The refused second add leaves one row, not a duplicate.
        assertEquals(listOf("a-sun"), favourites())
    }

    @Test
    fun removingAFavouriteKeepsTheSongOfTheSameTitleByAnotherArtist() {
        // A second file with the same name by artist Cy, so two rows share the title a-sun.
        File(storage, "Podcasts/a-sun.mp3").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1000))
        song("Podcasts/a-sun.mp3", "Talks", "Cy", added = 4)
        val main = openAudios()
        // Both a-sun rows come first in name order, so positions 0 and 1 are the two same-titled
        // songs.
        for (position in 0..1) {
            openSongSheet(main, position)
            tapInSheet(R.id.btnAddToFavourite)
        }
        assertEquals(listOf("a-sun", "a-sun"), favourites())
        tap(main, R.id.favouriteFragment)
        openSongSheet(main, 0)
        // On the favourites screen this button removes the favourite. Only one of the two
        // same-titled rows goes.
        tapInSheet(R.id.btnAddToFavourite)
        assertEquals(listOf("a-sun"), favourites())
    }

    @Test
    fun theSongSheetSharesTheSongAndShowsItsDetails() {
        val main = openAudios()
        // Position 2 is c-wind.
        openSongSheet(main, 2)
        tapInSheet(R.id.btnShareAudio)
        val chooser = shadowOf(main).nextStartedActivity
        // The share goes out wrapped in a chooser, and the real share intent is its extra.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("audio/*", share.type)
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("/Music/c-wind.mp3"))
        openSongSheet(main, 2)
        tapInSheet(R.id.btnAudioDetail)
        assertEquals("c-wind.mp3", sheet().findViewById<TextView>(R.id.txtFileName).text.toString())
        // The 2000-byte file shows as "2 KB".
        assertEquals("2 KB", sheet().findViewById<TextView>(R.id.txtFileSize).text.toString())
        assertEquals("01:00", sheet().findViewById<TextView>(R.id.txtFileLenght).text.toString())
    }

    @Test
    fun renameRefusesABlankNameThenRenamesTheFileItsRowAndItsFavourite() {
        val main = openAudios()
        openSongSheet(main, 0)
        tapInSheet(R.id.btnAddToFavourite)
        openSongSheet(main, 0)
        tapInSheet(R.id.btnRenameAudio)
        val rename = sheet()
        val name = rename.findViewById<EditText>(R.id.renameEditText)
        assertEquals("a-sun", name.text.toString())
        // Whitespace only counts as blank: the rename is refused and the file keeps its name.
        name.setText("  ")
        rename.findViewById<View>(R.id.renameSheetButton).performClick()
        assertEquals("Enter In the Given Field", toast())
        assertTrue(File(storage, "Music/a-sun.mp3").exists())
        // The extension is kept, so "morning" becomes morning.mp3.
        name.setText("morning")
        rename.findViewById<View>(R.id.renameSheetButton).performClick()
        Device.pass(1)
        Device.allowMediaRequest(main) // the media library asks the user to let the app change the file
        Device.pass(1)
        assertEquals("Media Name Successfully Changed", toast())
        assertFalse(File(storage, "Music/a-sun.mp3").exists())
        assertTrue(File(storage, "Music/morning.mp3").exists())
        // The list is sorted by name again, so the renamed song moves to the end.
        assertEquals(listOf("b-rain.mp3", "c-wind.mp3", "morning.mp3"), texts(main))
        // The favourite row follows the rename, not just the file.
        assertEquals(listOf("morning"), favourites())
    }

    @Test
    fun deleteAfterConfirmingRemovesTheFileItsFavouriteAndItsRow() {
        val main = openAudios()
        // Position 1 is b-rain.
        openSongSheet(main, 1)
        tapInSheet(R.id.btnAddToFavourite)
        openSongSheet(main, 1)
        tapInSheet(R.id.btnDeleteAudio)
        // The confirm dialog counts the songs it will delete.
        assertEquals("Delete 1 Audio", sheet().findViewById<TextView>(R.id.txtDialogTitle).text.toString())
        tapInSheet(R.id.btnDeleteFile)
        Device.allowMediaRequest(main) // the media library asks the user to let the app delete the file
        Device.pass(1)
        assertEquals("b-rain.mp3 Deleted", toast())
        assertFalse(File(storage, "Music/b-rain.mp3").exists())
        // The row goes without a reload of the screen.
        assertEquals(listOf("a-sun.mp3", "c-wind.mp3"), texts(main))
        // Deleting the file also drops its favourite.
        assertEquals(emptyList<String>(), favourites())
    }

    @Test
    fun songsSortByNameDateOrSizeEitherWayAndTheChoiceIsSaved() {
        val main = openAudios()
        val prefs = MyPreferences(app)
        // (key, side) -> saved type and order, and the list it gives
        val sorts = listOf(
            Triple(R.id.AtoZSortingTextView, R.id.sliderRightSide, 1 to "right") to listOf("c-wind.mp3", "b-rain.mp3", "a-sun.mp3"),
            Triple(R.id.dateSortingTextView, R.id.sliderLeftSide, 2 to "left") to listOf("b-rain.mp3", "c-wind.mp3", "a-sun.mp3"),
            Triple(R.id.dateSortingTextView, R.id.sliderRightSide, 2 to "right") to listOf("a-sun.mp3", "c-wind.mp3", "b-rain.mp3"),
            Triple(R.id.fileSizeSortingTextView, R.id.sliderLeftSide, 3 to "left") to listOf("a-sun.mp3", "c-wind.mp3", "b-rain.mp3"),
            Triple(R.id.fileSizeSortingTextView, R.id.sliderRightSide, 3 to "right") to listOf("b-rain.mp3", "c-wind.mp3", "a-sun.mp3"),
            Triple(R.id.AtoZSortingTextView, R.id.sliderLeftSide, 1 to "left") to listOf("a-sun.mp3", "b-rain.mp3", "c-wind.mp3"),
        )
        // The sorts run in sequence on one screen, each starting from the last one's result. The
        // final entry puts the list back in ascending name order. Example: size "left" gives a
        // (1000), c (2000), b (3000).
        for ((choice, order) in sorts) {
            tap(main, R.id.btnSortBy)
            tapInSheet(choice.first)
            tapInSheet(choice.second)
            tapInSheet(R.id.sortingApplyButton)
            assertEquals(order, texts(main))
            // The defaults 0 and "" differ from every saved pair, so a sort that saves nothing
            // fails here.
            assertEquals(choice.third, prefs.getIntPreferences(app, "HomeAudioSortType", 0) to prefs.getStringPreferences(app, "HomeAudioSortOrder", ""))
        }
    }

    @Test
    fun gridSearchAndLongPressOpenTheirScreens() {
        val main = openAudios()
        tap(main, R.id.btnGrid)
        // The grid toggle switches between 2 columns and 1 on the same layout manager.
        assertEquals(2, (list(main).layoutManager as GridLayoutManager).spanCount)
        // In the grid, a-sun's row shows its artist "Ann" in this view.
        assertEquals("Ann", row(main, 0).findViewById<TextView>(R.id.audioAlbumTV).text.toString())
        tap(main, R.id.btnGrid)
        assertEquals(1, (list(main).layoutManager as GridLayoutManager).spanCount)
        tap(main, R.id.btnSearch)
        assertEquals(R.id.searchFragment, nav(main).currentDestination!!.id)
        // The search screen is told which media kind it is searching.
        assertEquals("audio", nav(main).currentBackStackEntry!!.arguments!!.getString("MediaType"))
        pressBack(main)
        row(main, 0).performLongClick()
        Device.pass(1)
        assertEquals(R.id.mediaSelectionFragment, nav(main).currentDestination!!.id)
        assertEquals("audio", nav(main).currentBackStackEntry!!.arguments!!.getString("MediaType"))
        // A long press passes the pressed item's name and kind to the selection screen.
        assertEquals("a-sun.mp3", nav(main).currentBackStackEntry!!.arguments!!.getString("MediaName"))
        pressBack(main)
        tap(main, R.id.btnAlbums)
        // Row 1 among the albums is Winter, passed with the kind "album".
        row(main, 1).performLongClick()
        Device.pass(1)
        assertEquals(R.id.mediaSelectionFragment, nav(main).currentDestination!!.id)
        assertEquals("album", nav(main).currentBackStackEntry!!.arguments!!.getString("MediaType"))
        assertEquals("Winter", nav(main).currentBackStackEntry!!.arguments!!.getString("MediaName"))
    }

    @Test
    fun anAlbumOrAnArtistOpensWithItsOwnSongs() {
        val main = openAudios()
        openAlbumOrArtist(main, R.id.btnAlbums, 0)
        assertEquals(R.id.audiosInAlbumFragment, nav(main).currentDestination!!.id)
        assertEquals("Summer", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        assertEquals("2 Songs", main.findViewById<TextView>(R.id.txtTotalVideos).text.toString())
        // The album screen lists only Summer's songs, in the screen's own list view.
        assertEquals(listOf("a-sun.mp3", "b-rain.mp3"), texts(main, id = R.id.videoFragmentRecyclerView))
        tap(main, R.id.btnBack)
        // The screen's back button returns to the Audios tab.
        assertEquals(R.id.audiosFragment, nav(main).currentDestination!!.id)
        openAlbumOrArtist(main, R.id.btnArtists, 0)
        assertEquals(R.id.audiosInArtistFragment, nav(main).currentDestination!!.id)
        assertEquals("Ann", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        assertEquals("2 Songs", main.findViewById<TextView>(R.id.txtTotalVideos).text.toString())
        // Ann's songs are a and c, which are in different albums.
        assertEquals(listOf("a-sun.mp3", "c-wind.mp3"), texts(main, id = R.id.videoFragmentRecyclerView))
    }

    @Test
    fun albumAndArtistScreensSortDatesAndSizesByValue() {
        // as text, "12 August 2024" comes before "12 July 2024" and "13 KB" before "2 KB"
        storage = Device.mediaLibrary("Music/a-long.mp3" to ByteArray(13 * 1024), "Music/b-short.mp3" to ByteArray(2 * 1024))
        // The dates these give are overwritten just below, so only the file sizes and the album
        // and artist matter.
        song("Music/a-long.mp3", "Summer", "Ann", added = 0)
        song("Music/b-short.mp3", "Summer", "Ann", added = 0)
        File(storage, "Music/a-long.mp3").setLastModified(1_723_464_000_000L) // 12 August 2024, noon UTC
        File(storage, "Music/b-short.mp3").setLastModified(1_720_785_600_000L) // 12 July 2024, noon UTC
        val main = openAudios()
        val songs = R.id.videoFragmentRecyclerView
        openAlbumOrArtist(main, R.id.btnAlbums, 0)
        for (key in listOf(R.id.dateSortingTextView, R.id.fileSizeSortingTextView)) {
            sortAscending(main, key)
            // Both an earlier date and a smaller size put b-short first. A text comparison would
            // put a-long first in both cases.
            assertEquals(listOf("b-short.mp3", "a-long.mp3"), texts(main, id = songs))
        }
        tap(main, R.id.btnBack)
        openAlbumOrArtist(main, R.id.btnArtists, 0)
        // The artist screen is checked for the date key only.
        sortAscending(main, R.id.dateSortingTextView)
        assertEquals(listOf("b-short.mp3", "a-long.mp3"), texts(main, id = songs))
    }

    @Test
    fun anAlbumPlaysAllShufflesLoopsOrPlaysOneSong() {
        // A class-level flag, so it is reset here rather than trusting whatever value an earlier
        // test left.
        AudiosInAlbumFragment.isAudioLoopOn = false // as the player leaves it
        val main = openAudios()
        openAlbumOrArtist(main, R.id.btnAlbums, 0)
        tap(main, R.id.btnPlayAudios)
        // Each default is the opposite of the expected value, so a missing extra fails the
        // assertion.
        started(main).let { assertEquals(0, it.getIntExtra("Position", -1)); assertFalse(it.getBooleanExtra("Shuffle", true)) }
        // The player list holds only the album's two songs.
        assertEquals(2, ModelCreator.playerList.size)
        tap(main, R.id.btnAudioShuffle)
        started(main).let { assertEquals(0, it.getIntExtra("Position", -1)); assertTrue(it.getBooleanExtra("Shuffle", false)) }
        // Shuffle leaves the loop flag off.
        assertFalse(AudiosInAlbumFragment.isAudioLoopOn)
        tap(main, R.id.btnAudioLoop)
        started(main).let { assertFalse(it.getBooleanExtra("Shuffle", true)) }
        // The loop button starts playback unshuffled and turns the flag on.
        assertTrue(AudiosInAlbumFragment.isAudioLoopOn)
        row(main, 1, R.id.videoFragmentRecyclerView).performClick()
        Device.pass(1)
        // Tapping a song starts at its own position, 1 here.
        started(main).let { assertEquals(1, it.getIntExtra("Position", -1)); assertFalse(it.getBooleanExtra("Shuffle", true)) }
    }

    @Test
    fun anAlbumWithNoPlayableSongGivesTheNoAudioToast() {
        // the device reads no length from this file: its album is listed, but holds no song to play
        storage = Device.mediaLibrary("Music/d-hiss.mp3" to ByteArray(500))
        // A "0" length: the album is listed but counts no songs.
        song("Music/d-hiss.mp3", "Quiet", "Dee", added = 1, duration = "0")
        val main = openAudios()
        openAlbumOrArtist(main, R.id.btnAlbums, 0)
        assertEquals("Quiet", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        assertEquals("0 Songs", main.findViewById<TextView>(R.id.txtTotalVideos).text.toString())
        // Search is hidden when the album has no playable song.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnSearch).visibility)
        for (button in listOf(R.id.btnPlayAudios, R.id.btnAudioShuffle, R.id.btnAudioLoop, R.id.btnSortBy)) {
            // Clears the last toast, so each button must show its own.
            ShadowToast.reset()
            tap(main, button)
            assertEquals("No audio file found", toast())
        }
        // None of the four buttons started the player.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun albumAndArtistScreensHaveTheSongSheetSortSearchSelectionAndBack() {
        val main = openAudios()
        openAlbumOrArtist(main, R.id.btnAlbums, 0)
        val songs = R.id.videoFragmentRecyclerView
        openSongSheet(main, 1, songs)
        tapInSheet(R.id.btnAddToFavourite)
        // The album screen's toast differs from the Audios tab's, which names the file.
        assertEquals("Added to favourite", toast())
        assertEquals(listOf("b-rain"), favourites())
        tap(main, R.id.btnSortBy)
        tapInSheet(R.id.AtoZSortingTextView)
        tapInSheet(R.id.sliderRightSide)
        tapInSheet(R.id.sortingApplyButton)
        // Z to A within Summer puts b-rain first.
        assertEquals(listOf("b-rain.mp3", "a-sun.mp3"), texts(main, id = songs))
        tap(main, R.id.btnSearch)
        assertEquals(R.id.searchFragment, nav(main).currentDestination!!.id)
        assertEquals("audio", nav(main).currentBackStackEntry!!.arguments!!.getString("MediaType"))
        pressBack(main)
        // Back from search returns to the album, not the tab.
        assertEquals(R.id.audiosInAlbumFragment, nav(main).currentDestination!!.id)
        row(main, 0, songs).performLongClick()
        Device.pass(1)
        assertEquals(R.id.mediaSelectionFragment, nav(main).currentDestination!!.id)
        // After the Z to A sort, row 0 is b-rain.
        assertEquals("b-rain.mp3", nav(main).currentBackStackEntry!!.arguments!!.getString("MediaName"))
        pressBack(main)
        openSongSheet(main, 0, songs)
        tapInSheet(R.id.btnDeleteAudio)
        tapInSheet(R.id.btnDeleteFile)
        Device.allowMediaRequest(main)
        Device.pass(1)
        assertEquals("b-rain.mp3 Deleted", toast())
        // The deleted song leaves the album's list at once.
        assertEquals(listOf("a-sun.mp3"), texts(main, id = songs))
        assertEquals(emptyList<String>(), favourites())
        tap(main, R.id.btnBack)
        assertEquals(R.id.audiosFragment, nav(main).currentDestination!!.id)
        tap(main, R.id.btnAllSongs)
        // The sort chosen on the album screen also applies to the tab's songs list, and the
        // deleted b-rain is gone from it.
        assertEquals(listOf("c-wind.mp3", "a-sun.mp3"), texts(main)) // Z to A, as chosen above
        // the artist screen's long press opens the selection screen too
        openAlbumOrArtist(main, R.id.btnArtists, 0)
        assertEquals("Ann", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        row(main, 0, songs).performLongClick()
        Device.pass(1)
        assertEquals(R.id.mediaSelectionFragment, nav(main).currentDestination!!.id)
        // Z to A still holds, so c-wind comes before a-sun among Ann's songs.
        assertEquals("c-wind.mp3", nav(main).currentBackStackEntry!!.arguments!!.getString("MediaName"))
    }
}
