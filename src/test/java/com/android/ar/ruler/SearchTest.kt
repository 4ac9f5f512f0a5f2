/*
 * Robolectric tests of the in-app search on each media list (videos, playlists, folders and songs)
 * and of the actions taken on a found item. start is called first in every test: it builds the
 * media library from relative paths as 1000-byte files, grants media permissions, resets the
 * app-wide clickTime and opens the main screen. The helpers tap, search, tapInSheet and back all
 * settle after acting, so each assertion sees the screen once the app's pending work is done.
 * started skips intents until it finds one for the wanted class and builds that activity, and
 * playlistFiles reads playlists straight from the app's SQLite database.
 */
package com.android.ar.ruler

import android.Manifest
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.clickTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Search the list of one media type, and act on a result. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned by start; reading it before start throws, as any unset lateinit does.
     */
    private lateinit var main: MainActivity

    private fun start(vararg files: String) {
        // Each path becomes a 1000-byte file, and its folder part (Movies, Clips, Music) is the
        // name that the Folders chip lists and searches.
        Device.mediaLibrary(*files.map { it to ByteArray(1000) }.toTypedArray())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        clickTime = 0L // a fresh process: no click yet (the debounce time is kept app-wide)
        main = Device.mainScreen()
        Device.pass(1)
    }

    /** The app's work on other threads, and the delays it waits out after it, come back. */
    private fun settle() = repeat(2) { Device.pass(1) }

    /**
     * also runs settle after the click and passes the click's Boolean through as the return value.
     */
    private fun tap(id: Int) = main.findViewById<View>(id).performClick().also { settle() }

    /**
     * Setting the text alone filters the list; no search key or submit action is sent.
     */
    private fun search(query: String) = main.findViewById<EditText>(R.id.searchMediaET).setText(query).also { settle() }

    private fun results() = main.findViewById<TextView>(R.id.searchResults).text.toString()

    /**
     * The !! makes a position with no bound view holder fail the test with a NullPointerException.
     */
    private fun row(listId: Int, position: Int) = main.findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView

    private fun rowText(position: Int, id: Int) = row(R.id.searchRV, position).findViewById<TextView>(id).text.toString()

    private fun visibility(id: Int) = main.findViewById<View>(id).visibility

    /**
     * Acts on the most recent dialog, so the sheet opened by the previous step has to be the one
     * on top.
     */
    private fun tapInSheet(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick().also { settle() }

    private fun back() = main.onBackPressedDispatcher.onBackPressed().also { settle() }

    /** The screen of [type] that [from] started last, brought up as the system would. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent = shadowOf(from).nextStartedActivity
        // Screens that from started on the way, such as ones opened before the player, are skipped
        // in the order they were started.
        while (intent.component?.className != type.name) intent = shadowOf(from).nextStartedActivity
        // setup takes the activity through create, start and resume, so its views are inflated and
        // filled before they are read.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun playlistFiles(): Map<String, Int> {
        // VideoPlayerDB is the app's database file; opening it read-only keeps the check from
        // changing what the app reads later.
        val path = app.getDatabasePath("VideoPlayerDB").path
        // Each playlist name is paired with a count of the file rows whose play_list_foreign
        // equals its id, so an empty playlist maps to 0.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT play_list_name, (SELECT COUNT(*) FROM table_play_list_files WHERE play_list_foreign = id) FROM table_play_list", null).use { c ->
                return buildMap { while (c.moveToNext()) put(c.getString(0), c.getInt(1)) }
            }
        }
    }

    @Test
    fun searchesTheVideosByAPartOfTheirTitleAndLeavesTheOtherListsWhole() {
        // The two trip videos differ in the case of their titles, and they sit in two different
        // folders.
        start("Movies/a-party.mkv", "Movies/b-Trip.mp4", "Clips/c-trip.mp4")
        tap(R.id.btnSearch)
        // Opening the search with no query lists every video.
        assertEquals("Results (3)", results())
        // The match ignores case and looks at any part of the title: "TRIP" keeps b-Trip.mp4 and
        // c-trip.mp4, in list order, and drops a-party.mkv.
        search("TRIP")
        assertEquals("Results (2)", results())
        assertEquals(listOf("b-Trip.mp4", "c-trip.mp4"), (0..1).map { rowText(it, R.id.txtVideoTitle) })
        search("zzz")
        assertEquals("Results (0)", results())
        // With no results, the empty-state view with id permissionNotGrantedView replaces the list
        // and shows the not-found text.
        assertEquals(View.VISIBLE, visibility(R.id.permissionNotGrantedView))
        assertEquals(View.GONE, visibility(R.id.searchRV))
        assertEquals("We couldn\u2019t find what you were looking for", main.findViewById<TextView>(R.id.mediaSearchingDescriptionTV).text.toString())
        // clearing the query (an empty query) lists them all again
        tap(R.id.et_cross_btn)
        assertEquals("", main.findViewById<EditText>(R.id.searchMediaET).text.toString())
        assertEquals("Results (3)", results())
        assertEquals(View.VISIBLE, visibility(R.id.searchRV))
        // The clear button hides itself once the query is empty.
        assertEquals(View.GONE, visibility(R.id.et_cross_btn))
        // Going back with a filter still set shows that the filter narrows only the search list.
        search("party")
        tap(R.id.searchFragmentGoBack)
        // the Videos tab, its next search and its selection screen still have all three
        assertEquals(3, main.findViewById<RecyclerView>(R.id.videoFragmentRecyclerView).adapter!!.itemCount)
        tap(R.id.btnSearch)
        assertEquals("Results (3)", results())
        back()
        row(R.id.videoFragmentRecyclerView, 0).performLongClick().also { settle() }
        assertEquals(3, main.findViewById<RecyclerView>(R.id.selectionRV).adapter!!.itemCount)
    }

    @Test
    fun searchesSongsFoldersAndPlaylists() {
        start("Movies/a-party.mkv", "Clips/c-trip.mp4", "Music/Song.mp3", "Music/tune.mp3")
        // the user's playlist "Trips", made on the selection screen
        row(R.id.videoFragmentRecyclerView, 1).performLongClick().also { settle() }
        tap(R.id.addToPlaylistBtn)
        tapInSheet(R.id.imgCreatePlayList)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.playlistEditText).setText("Trips")
        tapInSheet(R.id.addToListBtn)
        // The Playlists chip's search starts with just the one playlist made above.
        tap(R.id.btnPlaylist)
        tap(R.id.btnSearch)
        assertEquals("Results (1)", results())
        // "tRi" mixes letter case and still finds "Trips" by part of its name.
        search("tRi")
        assertEquals("Results (1)", results())
        assertEquals("Trips", rowText(0, R.id.PlaylistTitleRVTV))
        search("x")
        assertEquals("Results (0)", results())
        back()
        tap(R.id.btnFolders)
        tap(R.id.btnSearch)
        // On the Folders chip, folder names are matched, so "CLIP" finds Clips but not Movies.
        search("CLIP")
        assertEquals("Results (1)", results())
        assertEquals("Clips", rowText(0, R.id.FolderTitleRVTV))
        back()
        tap(R.id.audiosFragment)
        tap(R.id.btnSearch)
        // "son" matches Song.mp3 but not tune.mp3.
        search("son")
        assertEquals("Results (1)", results())
        assertEquals("Song.mp3", rowText(0, R.id.audioTitleRVTV))
    }

    @Test
    fun aResultPlaysOrOpens() {
        // videos were played before, and the gesture demo was seen
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2)
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true)
        start("Movies/a-party.mkv", "Clips/c-trip.mp4", "Music/Song.mp3")
        tap(R.id.btnSearch)
        search("trip")
        // Row 0 is c-trip.mp4, the only video title containing "trip".
        row(R.id.searchRV, 0).performClick().also { settle() }
        assertEquals("c-trip.mp4", started(main, PlayerActivity::class.java).findViewById<TextView>(R.id.toolbarTV).text.toString())
        back()
        tap(R.id.btnFolders)
        tap(R.id.btnSearch)
        search("clip")
        row(R.id.searchRV, 0).performClick().also { settle() }
        // A folder result opens that folder's video list inside the main screen; no new activity
        // is started.
        assertEquals("Clips", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        assertEquals(1, main.findViewById<RecyclerView>(R.id.videoFragmentRecyclerView).adapter!!.itemCount)
        back()
        assertEquals("Results (1)", results()) // back on the search, which still holds its folders once
        back()
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2) // no paywall before this one either
        tap(R.id.audiosFragment)
        tap(R.id.btnSearch)
        search("song")
        row(R.id.searchRV, 0).performClick().also { settle() }
        assertEquals("Song.mp3", started(main, PlayerActivity::class.java).findViewById<TextView>(R.id.toolbarTV).text.toString())
    }

    @Test
    fun resultSheetsAddToFavouritesAndToPlaylists() {
        start("Movies/a-party.mkv", "Clips/c-trip.mp4", "Music/Song.mp3")
        tap(R.id.btnSearch)
        search("trip")
        // The option button of a result opens that video's sheet, and the sheet is opened again
        // before each action that follows.
        row(R.id.searchRV, 0).findViewById<View>(R.id.btnVideoOptionMenu).performClick().also { settle() }
        tapInSheet(R.id.btnAddToFavorite)
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        row(R.id.searchRV, 0).findViewById<View>(R.id.btnVideoOptionMenu).performClick().also { settle() }
        tapInSheet(R.id.btnAddToFavorite)
        assertEquals("Already in favourites", ShadowToast.getTextOfLatestToast())
        row(R.id.searchRV, 0).findViewById<View>(R.id.btnVideoOptionMenu).performClick().also { settle() }
        tapInSheet(R.id.btnAddToPlaylist)
        tapInSheet(R.id.imgCreatePlayList)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.playlistEditText).setText("Trips")
        tapInSheet(R.id.addToListBtn)
        assertEquals("Added to playlist", ShadowToast.getTextOfLatestToast())
        // Trips holds one file row: the video from the search result.
        assertEquals(mapOf("Trips" to 1), playlistFiles())
        back()
        tap(R.id.audiosFragment)
        tap(R.id.btnSearch)
        search("song")
        // A song's sheet is opened from audiosDetailIV, and its favourite button id is
        // btnAddToFavourite, unlike btnAddToFavorite in the video sheet.
        row(R.id.searchRV, 0).findViewById<View>(R.id.audiosDetailIV).performClick().also { settle() }
        tapInSheet(R.id.btnAddToFavourite)
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
    }
}
