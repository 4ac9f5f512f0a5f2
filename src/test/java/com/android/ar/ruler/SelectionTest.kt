/*
 * Robolectric tests of the selection screen that a long press opens: counting and toggling the
 * selection, then sharing, deleting, removing and adding the chosen items to playlists. start
 * builds the library from relative paths, can register one playback duration for every file
 * through ShadowMediaMetadataRetriever, grants media permissions, clears clickTime and opens the
 * main screen. Results are read three ways: the selection list's marks and toolbar title, the file
 * names left under storage, and rows of the app's SQLite database read through query. allowDelete
 * and shared drain the main screen's queue of started intents before acting, so they depend on the
 * order in which the app starts screens.
 */
package com.android.ar.ruler

import android.Manifest
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.clickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The multi-select screen opened by a long press, and what it does with the selected items. */
@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    /**
     * The root returned by Device.mediaLibrary; files() and the duration metadata both resolve
     * paths against it.
     */
    private lateinit var storage: File
    private lateinit var main: MainActivity

    /** The app started on a device holding [files] (each [lengthMs] long, as the device reads it). */
    private fun start(vararg files: String, lengthMs: Long = 0) {
        storage = Device.mediaLibrary(*files.map { it to ByteArray(1000) }.toTypedArray())
        // Durations are stored under each file's absolute path as a string of milliseconds; with
        // the default 0 nothing is registered, so the app reads no length for any file.
        if (lengthMs > 0) for (f in files) ShadowMediaMetadataRetriever.addMetadata(File(storage, f).path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$lengthMs")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        clickTime = 0L // a fresh process: no click yet (the debounce time is kept app-wide)
        main = Device.mainScreen()
        Device.pass(1)
    }

    /** The app's work on other threads, and the delays it waits out after it, come back. */
    private fun settle() = repeat(2) { Device.pass(1) }

    private fun tap(id: Int) = main.findViewById<View>(id).performClick().also { settle() }

    private fun list(id: Int) = main.findViewById<RecyclerView>(id)

    /** The row the user sees at [position], scrolled to. */
    private fun row(listId: Int, position: Int): View {
        // Scrolling first and then idling the main looper lets the RecyclerView bind the row,
        // since an off-screen position has no view holder and the !! would fail.
        list(listId).scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list(listId).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun longPress(listId: Int, position: Int) = row(listId, position).performLongClick().also { settle() }

    private fun title() = main.findViewById<TextView>(R.id.selectionToolbarTV).text.toString()

    /**
     * Runs the toolbar menu item as a tap would; the same item selects every row, or clears them
     * all when all are already selected.
     */
    private fun selectAllOrNone() = main.findViewById<Toolbar>(R.id.toolbarSelectionScreen).menu
        .performIdentifierAction(R.id.selectAllMedia, 0).also { settle() }

    private fun sheet() = ShadowDialog.getLatestDialog()

    private fun tapInSheet(id: Int) = sheet().findViewById<View>(id).performClick().also { settle() }

    /** The user allows the media library's delete request (the screens started before, the permission dialogs, are gone). */
    private fun allowDelete() {
        // Each call removes one started intent, and the loop stops at the first null, which leaves
        // the queue empty.
        while (shadowOf(main).nextStartedActivity != null) continue
        Device.allowMediaRequest(main)
        settle()
    }

    /** Which rows of the selection list carry the selected mark. */
    private fun marks() = (0 until list(R.id.selectionRV).adapter!!.itemCount).map {
        val r = row(R.id.selectionRV, it)
        // A video row carries videoSelectionIV and a song row carries audioSelectionIV; the elvis
        // operator picks whichever one the row has.
        val mark = r.findViewById<ImageView>(R.id.videoSelectionIV) ?: r.findViewById(R.id.audioSelectionIV)
        // A row counts as marked only when its image was created from ic_sort_by_checked.
        shadowOf(mark.drawable).createdFromResId == R.drawable.ic_sort_by_checked
    }

    private fun back() = main.onBackPressedDispatcher.onBackPressed().also { settle() }

    /**
     * Only the names of files are kept, so empty folders do not count, and two files with the same
     * name in different folders count once.
     */
    private fun files() = storage.walkTopDown().filter { it.isFile }.map { it.name }.toSet()

    private fun shared(): Intent {
        var started = shadowOf(main).nextStartedActivity
        // Intents are skipped until the chooser, whose EXTRA_INTENT holds the actual send; this
        // typed getParcelableExtra overload needs API 33.
        while (started.action != Intent.ACTION_CHOOSER) started = shadowOf(main).nextStartedActivity
        return started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /** Rows of the app's database, as (playlist name, its file count). */
    private fun playlists(): Map<String, Int> = query("SELECT play_list_name, (SELECT COUNT(*) FROM table_play_list_files WHERE play_list_foreign = id) FROM table_play_list")
        .associate { it[0] to it[1].toInt() }

    /**
     * Every column is read as a string, so numbers come back as text, such as "60000".
     */
    private fun query(sql: String): List<List<String>> {
        // The database is opened again on each call, so every query sees what the app has written
        // up to that point.
        val path = RuntimeEnvironment.getApplication().getDatabasePath("VideoPlayerDB").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                return buildList { while (c.moveToNext()) add((0 until c.columnCount).map { c.getString(it) }) }
            }
        }
    }

    /** The user picks [positions] of the Videos tab (a long press on the first) and adds them to a new playlist. */
    private fun addToNewPlaylist(name: String, vararg positions: Int) {
        // positions[0] is selected by the long press itself, so an empty positions array throws
        // here.
        longPress(R.id.videoFragmentRecyclerView, positions[0])
        // The remaining positions are tapped on the selection list, which holds the same videos in
        // the same order as the Videos tab.
        for (p in positions.drop(1)) row(R.id.selectionRV, p).performClick()
        tap(R.id.addToPlaylistBtn)
        tapInSheet(R.id.imgCreatePlayList)
        sheet().findViewById<EditText>(R.id.playlistEditText).setText(name)
        tapInSheet(R.id.addToListBtn)
    }

    @Test
    fun longPressOpensTheScreensListWithThatItemSelected() {
        start("Movies/a-party.mkv", "Movies/b-trip.mp4", "Clips/c-trip.mp4")
        // A long press on row 1 opens a list of all three videos with only that row selected.
        longPress(R.id.videoFragmentRecyclerView, 1)
        assertEquals(3, list(R.id.selectionRV).adapter!!.itemCount)
        assertEquals("1 Selected", title())
        assertEquals("b-trip.mp4", row(R.id.selectionRV, 1).findViewById<TextView>(R.id.txtVideoTitle).text.toString())
        selectAllOrNone()
        assertEquals("3 Selected", title())
        selectAllOrNone()
        assertEquals("0 Selected", title())
        // Tapping every row by hand reaches the same all-selected state as the menu item does.
        for (i in 0..2) row(R.id.selectionRV, i).performClick()
        assertEquals("3 Selected", title())
        selectAllOrNone() // all were picked by hand, so the icon's tap clears them
        assertEquals("0 Selected", title())
        tap(R.id.closeSelectionScreen)
        assertEquals(3, list(R.id.videoFragmentRecyclerView).adapter!!.itemCount)
        // folders, in their list layout
        tap(R.id.btnFolders)
        longPress(R.id.videoFragmentRecyclerView, 0)
        // The long-pressed folder plus row 1 gives two of the two folders.
        row(R.id.selectionRV, 1).performClick()
        assertEquals("2 Selected", title())
        back()
        // a folder's videos, and the system back
        row(R.id.videoFragmentRecyclerView, 0).performClick().also { settle() }
        assertEquals("Clips", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        longPress(R.id.videoFragmentRecyclerView, 0)
        // Inside a folder, the selection list holds only that folder's one video.
        assertEquals(1, list(R.id.selectionRV).adapter!!.itemCount)
        assertEquals("1 Selected", title())
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        // The system back closes the selection screen but stays inside the folder instead of
        // leaving it.
        assertEquals("Clips", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
    }

    @Test
    fun longPressOnAFavouriteOrAnAlbumsSongSelectsItInThatScreensList() {
        // Six files, each registered as one minute long.
        start("Movies/a-party.mkv", "Movies/b-trip.mp4", "Clips/c-trip.mp4", "Music/a-sun.mp3", "Music/b-rain.mp3", "Songs/c-wind.mp3", lengthMs = 60_000)
        // Rows 1 and 2 of the Videos tab, b-trip.mp4 and c-trip.mp4, are added to favourites
        // through each row's option sheet.
        for (i in 1..2) {
            row(R.id.videoFragmentRecyclerView, i).findViewById<View>(R.id.btnVideoOptionMenu).performClick()
            tapInSheet(R.id.btnAddToFavorite)
        }
        tap(R.id.audiosFragment)
        for (i in 1..2) {
            row(R.id.audioFragmentRecyclerView, i).findViewById<View>(R.id.audiosDetailIV).performClick()
            tapInSheet(R.id.btnAddToFavourite)
        }
        // the Favourites tab: its songs, then its videos
        tap(R.id.favouriteFragment)
        longPress(R.id.audioFragmentRecyclerView, 1)
        // The Favourites song list holds the two favourite songs, and the long-pressed second row
        // is the only one marked.
        assertEquals(listOf(false, true), marks())
        assertEquals("1 Selected", title())
        back()
        tap(R.id.btnVideos)
        // After the Videos chip, the favourite videos are shown in the list with id
        // audioFragmentRecyclerView.
        longPress(R.id.audioFragmentRecyclerView, 0)
        assertEquals(listOf(true, false), marks())
        back()
        // the Videos tab again: its own three videos
        tap(R.id.videosFragment)
        longPress(R.id.videoFragmentRecyclerView, 0)
        // On the Videos tab the selection covers all three videos, not just the favourites.
        assertEquals(listOf(true, false, false), marks())
        assertEquals("1 Selected", title())
        back()
        // an album's songs (the album is the songs' folder here)
        tap(R.id.audiosFragment)
        tap(R.id.btnAlbums)
        row(R.id.audioFragmentRecyclerView, 0).performClick().also { settle() }
        assertEquals("Music", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        // The album's songs are in the list with id videoFragmentRecyclerView: the two from Music,
        // of which row 1 is marked.
        longPress(R.id.videoFragmentRecyclerView, 1)
        assertEquals(listOf(false, true), marks())
        assertEquals("1 Selected", title())
    }

    @Test
    fun removeOnAPlaylistsSelectionTakesTheVideosOutOfThatPlaylistOnly() {
        start("Movies/a-party.mkv", "Movies/b-trip.mp4", "Clips/c-trip.mp4", lengthMs = 60_000)
        addToNewPlaylist("Trips", 1, 2)
        // Trips gets b-trip and c-trip, and Party gets a-party and b-trip, so b-trip is in both
        // playlists.
        addToNewPlaylist("Party", 0, 1)
        tap(R.id.btnPlaylist)
        row(R.id.videoFragmentRecyclerView, 1).performClick().also { settle() } // Trips
        assertEquals("Trips", main.findViewById<TextView>(R.id.txtFolderName).text.toString())
        // No order is assumed inside the playlist; the row holding b-trip.mp4 is looked up by its
        // title.
        val trip = (0..1).first { row(R.id.videoFragmentRecyclerView, it).findViewById<TextView>(R.id.txtVideoTitle).text.toString() == "b-trip.mp4" }
        longPress(R.id.videoFragmentRecyclerView, trip)
        assertEquals(listOf(0, 1).map { it == trip }, marks())
        tap(R.id.deleteBtn)
        // Inside a playlist, the sheet offers Remove in place of Delete.
        assertEquals("Remove 1 Video", sheet().findViewById<TextView>(R.id.txtDialogTitle).text.toString())
        tapInSheet(R.id.btnDeleteFile)
        // Only Trips lost a video; Party still holds b-trip.mp4.
        assertEquals(mapOf("Trips" to 1, "Party" to 2), playlists())
        // Trips' stored totals follow the one video left: count 1, duration 60000 from the
        // one-minute metadata, and size 1000 bytes.
        assertEquals(listOf("1", "60000", "1000"), query("SELECT play_list_count, play_list_duration, play_list_size FROM table_play_list WHERE play_list_name = 'Trips'").single())
        // No file is taken from storage.
        assertEquals(3, files().size)
        assertEquals("1 Video/s", main.findViewById<TextView>(R.id.txtTotalVideos).text.toString())
        assertEquals(1, list(R.id.videoFragmentRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun sharesTheSelectedVideosAndSongs() {
        start("Movies/a-party.mkv", "Movies/b-trip.mp4", "Music/song.mp3", "Music/tune.mp3")
        longPress(R.id.videoFragmentRecyclerView, 0)
        // Both videos are selected, so the share carries two stream URIs.
        selectAllOrNone()
        tap(R.id.shareBtn)
        val videos = shared()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, videos.action)
        assertEquals(2, videos.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
        // The selection screen is closed before switching tabs.
        tap(R.id.closeSelectionScreen)
        tap(R.id.audiosFragment)
        longPress(R.id.audioFragmentRecyclerView, 0)
        selectAllOrNone()
        tap(R.id.shareBtn)
        val songs = shared()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, songs.action)
        assertEquals("audio/*", songs.type)
        assertEquals(2, songs.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
    }

    @Test
    fun deletesTheSelectedVideosSongsAndFoldersWithTheUsersConsent() {
        start("Movies/a-party.mkv", "Movies/b-trip.mp4", "Clips/c-trip.mp4", "Music/song.mp3", "Music/tune.mp3")
        longPress(R.id.videoFragmentRecyclerView, 0)
        tap(R.id.deleteBtn)
        assertEquals("Delete 1 Video", sheet().findViewById<TextView>(R.id.txtDialogTitle).text.toString())
        tapInSheet(R.id.btnDeleteFile)
        // The file goes only after allowDelete grants the media library's request.
        allowDelete()
        assertFalse("a-party.mkv" in files())
        assertEquals("Successfully Deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(2, list(R.id.videoFragmentRecyclerView).adapter!!.itemCount)

        tap(R.id.audiosFragment)
        longPress(R.id.audioFragmentRecyclerView, 0)
        tap(R.id.deleteBtn)
        tapInSheet(R.id.btnDeleteFile)
        allowDelete()
        // song.mp3 was the first song row, so tune.mp3 is the song left beside the two remaining
        // videos.
        assertEquals(setOf("b-trip.mp4", "c-trip.mp4", "tune.mp3"), files())
        assertEquals(1, list(R.id.audioFragmentRecyclerView).adapter!!.itemCount)

        tap(R.id.videosFragment)
        tap(R.id.btnFolders)
        longPress(R.id.videoFragmentRecyclerView, 0) // Clips
        tap(R.id.deleteBtn)
        tapInSheet(R.id.btnDeleteFile)
        allowDelete()
        // Deleting a folder removes the directory itself along with c-trip.mp4, its only video.
        assertFalse(File(storage, "Clips").exists())
        assertEquals(setOf("b-trip.mp4", "tune.mp3"), files())
    }

    @Test
    fun deletesTheSelectedPlaylistsButNotTheirVideos() {
        start("Movies/a-party.mkv", "Movies/b-trip.mp4")
        addToNewPlaylist("Party", 0)
        addToNewPlaylist("Trips", 1)
        // Party holds a-party, Trips holds b-trip, and Both holds the two videos.
        addToNewPlaylist("Both", 0, 1)
        tap(R.id.btnPlaylist)
        longPress(R.id.videoFragmentRecyclerView, 1)
        // Rows 1 and 2 turn out to be Party and Trips, since Both is the playlist that survives.
        row(R.id.selectionRV, 2).performClick()
        assertEquals(3, list(R.id.selectionRV).adapter!!.itemCount)
        assertEquals("2 Selected", title())
        tap(R.id.deleteBtn)
        tapInSheet(R.id.btnDeleteFile)
        assertEquals(mapOf("Both" to 2), playlists())
        // Deleting playlists leaves both video files in storage.
        assertEquals(2, files().size)
        // back on the Playlists chip: the one left
        assertEquals(1, list(R.id.videoFragmentRecyclerView).adapter!!.itemCount)
        assertEquals("Both", row(R.id.videoFragmentRecyclerView, 0).findViewById<TextView>(R.id.PlaylistTitleRVTV).text.toString())
    }

    @Test
    fun addsTheSelectedVideosToANewOrAnExistingPlaylist() {
        start("Movies/a-party.mkv", "Movies/b-trip.mp4", "Clips/c-trip.mp4")
        addToNewPlaylist("Trips", 1, 2)
        assertEquals("Playlist created successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(mapOf("Trips" to 2), playlists())
        assertEquals(3, list(R.id.videoFragmentRecyclerView).adapter!!.itemCount) // back on the Videos tab
        longPress(R.id.videoFragmentRecyclerView, 0)
        tap(R.id.addToPlaylistBtn)
        // Tapping the existing playlist in the sheet adds the selected a-party.mkv to Trips
        // without the name dialog.
        sheet().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // Trips now holds all three videos: the two from before plus a-party.mkv.
        assertEquals(mapOf("Trips" to 3), playlists())
        assertEquals(listOf("3"), query("SELECT play_list_count FROM table_play_list").map { it[0] }) // the videos have no length
    }

    @Test
    fun nothingSelectedOrMoreThanTenVideosGiveTheirToasts() {
        // Eleven videos, clip0.mp4 to clip10.mp4: one more than the limit of ten.
        start(*Array(11) { "Movies/clip$it.mp4" })
        longPress(R.id.videoFragmentRecyclerView, 0)
        // Select-all picks all 11, so the playlist action is refused with the limit toast.
        selectAllOrNone()
        tap(R.id.addToPlaylistBtn)
        assertEquals("To maintain efficiency, select up to 10 videos at a time.", ShadowToast.getTextOfLatestToast())
        // The second select-all clears the selection to 0.
        selectAllOrNone()
        // Dialogs seen so far are forgotten, so the null check below shows that none of the
        // empty-selection actions opened one.
        ShadowDialog.reset()
        tap(R.id.addToPlaylistBtn)
        assertEquals("Please select a media to add in playlist", ShadowToast.getTextOfLatestToast())
        tap(R.id.shareBtn)
        assertEquals("Please select a media to share", ShadowToast.getTextOfLatestToast())
        tap(R.id.deleteBtn)
        assertEquals("Please select a media to delete", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        // All eleven files remain in storage.
        assertEquals(11, files().size)
    }
}
