package com.android.ar.ruler

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PlayerActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.viewmodel.PlayListDBModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Playlists chip of the Videos tab, its sheets, and the playlist screen. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var storage: File
    private val playlists get() = ViewModelProvider(main)[PlayListDBModel::class.java]
    private val playlistFiles get() = ViewModelProvider(main)[PlayListFileDBModel::class.java]

    @Before
    fun device() {
        // two videos: a-trip.mp4 (3 KB, one minute) and b-party.mp4 (2 KB, half a minute)
        storage = Device.mediaLibrary("Movies/a-trip.mp4" to ByteArray(3072), "Movies/b-party.mp4" to ByteArray(2048))
        for ((name, ms) in listOf("a-trip.mp4" to "60000", "b-party.mp4" to "30000"))
            ShadowMediaMetadataRetriever.addMetadata(File(storage, "Movies/$name").path, MediaMetadataRetriever.METADATA_KEY_DURATION, ms)
        Device.offline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // a video was played before and the gesture demo seen, so videos open straight in the player
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2)
        MyPreferences(app).setBooleanPreferences(app, Constants.demoScreenReached, true)
        main = Device.mainScreen()
    }

    private fun tap(view: View) { view.performClick(); Device.pass(1) }
    private fun tap(id: Int) = tap(main.findViewById<View>(id))
    private fun tapInSheet(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById<View>(id))
    private fun typeInSheet(id: Int, text: String) = ShadowDialog.getLatestDialog().findViewById<EditText>(id).apply { setText(text) }
    private fun list() = main.findViewById<RecyclerView>(R.id.videoFragmentRecyclerView)
    private fun row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun text(id: Int) = text(main.window.decorView, id)
    private fun titles(id: Int) = (0 until list().adapter!!.itemCount).map { text(row(it), id) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).currentDestination!!.id
    private fun stored(): List<ModelPlayList> = runBlocking { playlists.allPlayListFlow.first() }

    /** The sort sheet: the [key], the [side], then Apply. */
    private fun sort(key: Int, side: Int) {
        tap(R.id.btnSortBy)
        tapInSheet(key)
        tapInSheet(side)
        tapInSheet(R.id.sortingApplyButton)
    }

    /** Row [i] of the selection screen's list, scrolled into view. */
    private fun chosen(choices: RecyclerView, i: Int): View {
        choices.scrollToPosition(i)
        Device.pass(1)
        return choices.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** From the Videos chip: the video in row [video]'s sheet, "Add to playlist", "new", [name], Save. */
    private fun addToNewPlaylist(video: Int, name: String) {
        tap(row(video).findViewById(R.id.btnVideoOptionMenu))
        tapInSheet(R.id.btnAddToPlaylist)
        tapInSheet(R.id.imgCreatePlayList)
        typeInSheet(R.id.playlistEditText, name)
        tapInSheet(R.id.addToListBtn)
    }

    /** From the Videos chip: the video in row [video]'s sheet, "Add to playlist", the playlist in row [playlist]. */
    private fun addToPlaylist(video: Int, playlist: Int) {
        tap(row(video).findViewById(R.id.btnVideoOptionMenu))
        tapInSheet(R.id.btnAddToPlaylist)
        tap(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(playlist)!!.itemView)
    }

    /** "Trips" holding both videos, made from the Videos chip; the Playlists chip is shown. */
    private fun trips() {
        addToNewPlaylist(0, "Trips")
        addToPlaylist(1, 0)
        tap(R.id.btnPlaylist)
    }

    @Test
    fun playlistsChipListsThePlaylistsInTheSavedSort() {
        tap(R.id.btnPlaylist)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyPlaceholdersView).visibility)
        // two playlists, and a sort by name, descending, saved by the sort sheet before
        for ((i, name) in listOf("Alpha", "Beta").withIndex()) playlists.insertPlayList(ModelPlayList(i + 1L, name, 0, i + 1L, i + 1L, 0, 0, 0, "", false))
        MyPreferences(app).setStringPreferences(app, "HomePlaylistSortOrder", "right")
        repeat(3) { tap(R.id.btnVideos); tap(R.id.btnPlaylist) }
        assertEquals(listOf("Beta", "Alpha"), titles(R.id.PlaylistTitleRVTV))
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyPlaceholdersView).visibility)
        // one change in the database redraws the list once: each visit to the chip left no observer behind
        var redraws = 0
        list().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        playlists.insertPlayList(ModelPlayList(3, "Gamma", 0, 3, 3, 0, 0, 0, "", false))
        Device.pass(1)
        assertEquals(listOf("Gamma", "Beta", "Alpha"), titles(R.id.PlaylistTitleRVTV))
        assertEquals(1, redraws)
        // the sort sheet's choice applies at once
        sort(R.id.AtoZSortingTextView, R.id.sliderLeftSide)
        assertEquals(listOf("Alpha", "Beta", "Gamma"), titles(R.id.PlaylistTitleRVTV))
    }

    @Test
    fun plusMakesAPlaylistOfTheChosenVideos() {
        tap(R.id.btnPlaylist)
        tap(R.id.btnAddPlaylist)
        assertEquals(R.id.mediaSelectionFragment, destination())
        val choices = main.findViewById<RecyclerView>(R.id.selectionRV)
        assertEquals(2, choices.adapter!!.itemCount)
        for (i in 0..1) tap(chosen(choices, i))
        tap(R.id.addToPlaylistBtn)
        tapInSheet(R.id.imgCreatePlayList)
        typeInSheet(R.id.playlistEditText, "Mix")
        tapInSheet(R.id.addToListBtn)
        assertEquals(app.getString(R.string.msg_success_create_playlist), toast())
        Device.pass(1) // the selection screen closes a moment after the videos are in
        assertEquals(R.id.videosFragment, destination())
        tap(R.id.btnPlaylist)
        assertEquals(listOf("Mix", "2 Video/s", "1m30s", "5.00 KB"),
            listOf(R.id.PlaylistTitleRVTV, R.id.playlistSizeRVTV, R.id.playlistVideoCountRVTV, R.id.playlistDurationRVTV).map { text(row(0), it) })
    }

    @Test
    fun videoSheetAddsTheVideoToANewOrAnExistingPlaylist() {
        addToNewPlaylist(0, "Trips")
        assertEquals(app.getString(R.string.msg_success_create_playlist), toast())
        addToPlaylist(1, 0)
        assertEquals(app.getString(R.string.added_to_playlist_successfully), toast())
        tap(R.id.btnPlaylist)
        // count, length and size follow each add; the icon is the video added last
        assertEquals(listOf("Trips", "2 Video/s", "1m30s", "5.00 KB"),
            listOf(R.id.PlaylistTitleRVTV, R.id.playlistSizeRVTV, R.id.playlistVideoCountRVTV, R.id.playlistDurationRVTV).map { text(row(0), it) })
        val trips = stored().single()
        val files = runBlocking { playlistFiles.playListFiles(trips.id) }
        assertEquals(listOf("b-party.mp4", "a-trip.mp4"), files.map { it.name })
        assertEquals("content://media" + files[0].file_path, trips.playlist_icon_path)
    }

    @Test
    fun aPlaylistWhoseVideosHaveNoLengthIsAddedTo() {
        // one video of 1000 bytes whose length read as 0
        playlists.insertPlayList(ModelPlayList(1, "Old", 1000, 1, 1, 1, 0, 0, "", false))
        Device.pass(1)
        addToPlaylist(0, 0)
        assertEquals(listOf(2L, 60000L, 4072L), stored().single().let { listOf(it.total_files, it.playlist_duration, it.folderSize) })
    }

    @Test
    fun playlistNamesMustBeFilledAndFreeAndAVideoGoesInOnce() {
        addToNewPlaylist(0, "Trips")
        // the new-playlist sheet of a video: empty, blank and taken names are refused, the sheet stays
        addToNewPlaylist(1, "")
        assertEquals("Enter a valid name", toast())
        val name = typeInSheet(R.id.playlistEditText, "   ")
        tapInSheet(R.id.addToListBtn)
        assertEquals(app.getString(R.string.enter_playlist_name), name.error)
        typeInSheet(R.id.playlistEditText, "Trips ")
        tapInSheet(R.id.addToListBtn)
        assertEquals(app.getString(R.string.already_exist_enter_another_name), name.error)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // the same video again
        addToPlaylist(0, 0)
        assertEquals(app.getString(R.string.already_exist_in_playlist), toast())
        // the new-playlist sheet of the selection screen refuses blank and taken names too
        tap(R.id.btnPlaylist)
        tap(R.id.btnAddPlaylist)
        tap(chosen(main.findViewById(R.id.selectionRV), 1))
        tap(R.id.addToPlaylistBtn)
        tapInSheet(R.id.imgCreatePlayList)
        for ((typed, error) in listOf(" " to R.string.enter_playlist_name, "Trips" to R.string.already_exist_enter_another_name)) {
            val field = typeInSheet(R.id.playlistEditText, typed)
            tapInSheet(R.id.addToListBtn)
            assertEquals(app.getString(error), field.error)
        }
        assertEquals(listOf("Trips" to 1L), stored().map { it.name to it.total_files })
    }

    @Test
    fun tappingAPlaylistOpensItsVideos() {
        trips()
        tap(row(0))
        assertEquals(R.id.videosInPlaylistFragment, destination())
        assertEquals("Trips", text(R.id.txtFolderName))
        assertEquals("2 Video/s", text(R.id.txtTotalVideos))
        assertEquals(listOf("a-trip.mp4", "b-party.mp4"), titles(R.id.txtVideoTitle))
    }

    @Test
    fun playlistSheetRenamesDeletesAndShowsDetails() {
        trips()
        tap(R.id.btnVideos)
        addToNewPlaylist(0, "Zoo")
        tap(R.id.btnPlaylist)
        // details
        tap(row(0).findViewById(R.id.playlistDetailIV))
        tapInSheet(R.id.btnVideoDetail)
        assertEquals(listOf("Trips", "5.00 KB", "2 Video/s", "1m30s"),
            listOf(R.id.txtFileName, R.id.txtFileSize, R.id.txtFileFormat, R.id.txtFileLenght).map { text(ShadowDialog.getLatestDialog().window!!.decorView, it) })
        ShadowDialog.getLatestDialog().dismiss()
        // rename: blank and taken names are refused, then the list shows the new name
        tap(row(0).findViewById(R.id.playlistDetailIV))
        tapInSheet(R.id.btnRenameFile)
        val name = typeInSheet(R.id.renameEditText, " ")
        tapInSheet(R.id.renameSheetButton)
        assertEquals("Enter In the Given Field", toast())
        typeInSheet(R.id.renameEditText, "Zoo")
        tapInSheet(R.id.renameSheetButton)
        assertEquals(app.getString(R.string.already_exist_enter_another_name), name.error)
        typeInSheet(R.id.renameEditText, "Holidays")
        tapInSheet(R.id.renameSheetButton)
        assertEquals("Playlist Name Successfully Changed", toast())
        assertEquals(listOf("Holidays", "Zoo"), titles(R.id.PlaylistTitleRVTV))
        // delete: the playlist and its videos' rows go
        val holidays = stored().single { it.name == "Holidays" }
        tap(row(0).findViewById(R.id.playlistDetailIV))
        tapInSheet(R.id.btnDeleteVideo)
        Device.pass(1)
        assertEquals(listOf("Zoo"), titles(R.id.PlaylistTitleRVTV))
        assertEquals(emptyList<Any>(), runBlocking { playlistFiles.playListFiles(holidays.id) })
    }

    @Test
    fun playlistScreenPlaysAllOrOne() {
        trips()
        tap(row(0))
        tap(R.id.btnAllPlaylist)
        assertEquals("a-trip.mp4", Device.next(main, PlayerActivity::class.java).findViewById<TextView>(R.id.toolbarTV).text.toString())
        MyPreferences(app).setIntPreferences(app, Constants.videoCounter, 2) // the paywall comes every other video
        tap(row(1))
        assertEquals("b-party.mp4", Device.next(main, PlayerActivity::class.java).findViewById<TextView>(R.id.toolbarTV).text.toString())
    }

    @Test
    fun playlistScreenSortsRemovesSearchesSelectsAndGoesBack() {
        trips()
        tap(row(0))
        // sort by name, Z to A
        sort(R.id.AtoZSortingTextView, R.id.sliderRightSide)
        assertEquals(listOf("b-party.mp4", "a-trip.mp4"), titles(R.id.txtVideoTitle))
        // by date, latest first: b-party.mp4 was added last, though it is the smaller
        sort(R.id.dateSortingTextView, R.id.sliderRightSide)
        assertEquals(listOf("b-party.mp4", "a-trip.mp4"), titles(R.id.txtVideoTitle))
        // remove b-party.mp4 (the one added last, so the icon): the totals and the icon follow
        tap(row(0).findViewById(R.id.btnVideoOptionMenu))
        assertEquals(app.getString(R.string.remove_from_playlist), text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.detailsBottomSheetTextView7))
        tapInSheet(R.id.btnAddToPlaylist)
        assertEquals(listOf("a-trip.mp4"), titles(R.id.txtVideoTitle))
        assertEquals("1 Video/s", text(R.id.txtTotalVideos))
        val trips = stored().single()
        val left = runBlocking { playlistFiles.playListFiles(trips.id) }.single()
        assertEquals(listOf(1L, 60000L, 3072L), listOf(trips.total_files, trips.playlist_duration, trips.folderSize))
        assertEquals("content://media" + left.file_path, trips.playlist_icon_path)
        // search, then a long press to the selection screen, which lists the playlist's videos
        tap(R.id.btnSearch)
        assertEquals(R.id.searchFragment, destination())
        main.onBackPressedDispatcher.onBackPressed().also { Device.pass(1) }
        row(0).performLongClick().also { Device.pass(1) }
        assertEquals(R.id.mediaSelectionFragment, destination())
        assertEquals(1, main.findViewById<RecyclerView>(R.id.selectionRV).adapter!!.itemCount)
        main.onBackPressedDispatcher.onBackPressed().also { Device.pass(1) }
        // back to the Videos tab
        tap(R.id.btnBack)
        assertEquals(R.id.videosFragment, destination())
    }

    @Test
    fun deleteOnThePlaylistScreenTakesTheChosenFileOnlyWhenAllowed() {
        trips()
        tap(row(0))
        // sorted by name, Z to A: b-party.mp4 is row 0, though second in the playlist's own order
        sort(R.id.AtoZSortingTextView, R.id.sliderRightSide)
        fun deleteRowZero() {
            tap(row(0).findViewById(R.id.btnVideoOptionMenu))
            tapInSheet(R.id.btnDeleteVideo)
            tapInSheet(R.id.btnDeleteFile)
        }
        // the user declines the media library's request first: nothing is deleted
        deleteRowZero()
        shadowOf(main).callOnActivityResult(shadowOf(main).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        Device.pass(1)
        assertTrue(File(storage, "Movies/b-party.mp4").exists())
        assertNotEquals("b-party.mp4 Deleted", toast())
        assertEquals(listOf("b-party.mp4", "a-trip.mp4"), titles(R.id.txtVideoTitle))
        deleteRowZero()
        Device.allowMediaRequest(main)
        Device.pass(1)
        assertFalse(File(storage, "Movies/b-party.mp4").exists())
        assertEquals("b-party.mp4 Deleted", toast())
        assertEquals(listOf("a-trip.mp4"), titles(R.id.txtVideoTitle))
        assertEquals(listOf("a-trip.mp4"), runBlocking { playlistFiles.playListFiles(stored().single().id) }.map { it.name })
    }
}
