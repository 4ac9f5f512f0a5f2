/*
 * Lists audio items, albums and artists on one screen with three tabs that share a single
 * RecyclerView and one MusicMainFragmentAdapter. On the first view creation the fragment copies
 * the saved sort settings into the activity-scoped SharedViewModel, builds the adapter with its
 * click callbacks and loads the current tab. Later view creations reuse the kept root view and
 * only reload data and listeners. Each tab's loader reuses the list cached in MediaViewModel
 * unless that list is empty or newData = 1 forces a refresh; a refresh queries on the IO
 * dispatcher and hands the result to the adapter on the main thread. One lazily created
 * BottomSheetDialog is reused for the detail, rename, delete, file-info and sort sheets, and each
 * of them opens only while that dialog is not showing.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.audios.MusicMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.AudioDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentAudiosBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.SortFunctionBottomSheetBinding
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding
import com.android.ar.ruler.enums.Audio
import com.android.ar.ruler.enums.SortOrder
import com.android.ar.ruler.enums.SortType
import com.android.ar.ruler.enums.ToggleState
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.room.models.AlbumModelClass
import com.android.ar.ruler.room.models.ArtistModelClass
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.PremiumHelper
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.utils.SharedObject
import com.android.ar.ruler.utils.deleteMediaFunc
import com.android.ar.ruler.utils.onFileDeleteSuccess
import com.android.ar.ruler.utils.renameMediaFileFunc
import com.android.ar.ruler.utils.setPlayerListAudio
import com.android.ar.ruler.utils.setupBottomSheet
import com.android.ar.ruler.utils.shareAudio
import com.android.ar.ruler.utils.shareVideo
import com.android.ar.ruler.utils.sortOrder
import com.android.ar.ruler.utils.sortType
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListDBModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.android.ar.ruler.viewmodel.SharedViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects myPreferences and the view binding when the fragment attaches, so both can be used
 * from onCreateView onward. The fragment keeps its root view across view recreations, so most
 * state below survives a trip through the back stack and is rebuilt only when the fragment
 * instance itself is recreated.
 */
@AndroidEntryPoint
class AudiosFragment : Hilt_AudiosFragment() {

    // ==============================================================
    // Companion Object for Refresh Flag
    // ==============================================================
    companion object {
        /**
         * Refresh flag shared by every instance through the companion object. loadDataAgain reads
         * it after each view creation; when it is true, it clears it and reloads the current tab
         * with newData = 1, which bypasses the lists cached in MediaViewModel.
         */
        var loadAudiosDataAgain: Boolean = false
    }

    /**
     * Holds the saved sort settings under the keys HomeAudioSortType and HomeAudioSortOrder.
     * getSortingTypes and advanceSorting read them, and sortAndSaveAudiosPreferences writes them.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    // ==============================================================
    // ViewBinding and RecyclerView
    // ==============================================================

    @Inject
    lateinit var binding: FragmentAudiosBinding
    /**
     * Holds binding.root after the first onCreateView. A non-null value marks each later call as a
     * recreation: that call returns the same view and skips registering the launcher and
     * rebuilding the adapter.
     */
    private var rootView: ViewGroup? = null
    /**
     * Assigned in setRV on the first view creation only. changeOrientation replaces its layout
     * manager whenever the tab or the grid toggle changes.
     */
    private lateinit var audiosRecyclerView: RecyclerView

    /**
     * All four view models are scoped to the host activity. Their state, such as the cached media
     * lists, folderName and the audio sort settings, is therefore shared with other fragments of
     * that activity and outlives this fragment's view.
     */
    val viewModel: MediaViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val playListDBModel: PlayListDBModel by activityViewModels()
    private val playListFileDBModel: PlayListFileDBModel by activityViewModels()

    /**
     * True only for the onViewCreated call that follows the first onCreateView. It gates the
     * one-time setup of the sort settings, the RecyclerView, the adapter and the chip tags.
     */
    private var isFirstLoaded = false
    /**
     * Set to true from the native ad impression callbacks in nativeAd; nothing in this class sets
     * it back to false.
     */
    internal var isAudioNativeAdShown = false

    // ==============================================================
    // Adapters
    // ==============================================================
    lateinit var audioAdapter: MusicMainFragmentAdapter
    private lateinit var playListListAdapter: PlaylistMainAdapter

    // ==============================================================
    // Dialogs and Sheets
    // ==============================================================
    private val bottomSheetDialog by lazy { context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) } }

    // ==============================================================
    // Result Launcher for File Deletion
    // ==============================================================
    private lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    // ==============================================================
    // Layout and Selection State
    // ==============================================================
    private var spanRV = 1
    /**
     * Column count for each tab, where 1 means the list layout. changeOrientation toggles songs
     * and albums between 1 and 2 columns and artists between 1 and 3. The long-click handlers copy
     * the tab's value into spanRV before they navigate.
     */
    private var allSongsOrientation = 1
    private var albumsOrientation = 1
    private var artistsOrientation = 1
    /**
     * The tab currently shown. It decides which loader, sort reload, grid toggle, empty state and
     * ad branch run, and only the three chip click listeners change it.
     */
    private var currentChip = Audio.ALL_SONGS

    // ==============================================================
    // Fragment Lifecycle Methods
    // ==============================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // These analytics calls run once per fragment instance, not once per view creation,
        // because onCreate is not repeated when only the view is rebuilt.
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("audios_fragment")
        postAnalytic("audios_fragment_onCreate_called")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("VideosFragment", "Audio onCreateView: called")
        // The first call builds what must exist once per instance: the deletion result launcher
        // and the kept root view. registerForActivityResult must be called before the fragment is
        // started, and onCreateView meets that requirement.
        if (rootView == null) {
            // The launcher is handed to deleteMediaFunc, and any intent sender launched through it
            // reports back here. The outcome goes to the shared onFileDeleteSuccess callback: true
            // for RESULT_OK, false for a cancel or any other code. If no callback is set, the
            // result is dropped.
            launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onFileDeleteSuccess?.invoke(true)
                    Log.d("VideosFragment", "onCreateView audio 01: called")
                } else {
                    onFileDeleteSuccess?.invoke(false)
                    Log.d("VideosFragment", "onCreateView audio 02: called")
                }
            }
            isFirstLoaded = true
            rootView = binding.root
        } else {
            // Returning with the kept view: onViewCreated skips the one-time setup and only
            // reloads data and resets listeners.
            isFirstLoaded = false
        }
        // rootView is non-null in both branches by this point, so this assertion holds.
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SharedObject.comeFromVideo = false
        // One-time setup, in a fixed order. The sort settings come first so the initial load uses
        // the saved choice, then the RecyclerView. The adapter built by initialiseListeners must
        // exist before it is attached and before any loader touches audioAdapter.
        if (isFirstLoaded) {
            context?.let { getSortingTypes(it) }
            setRV()
            setupLayout()
            // spanRV is still 1 on this first pass, so the list starts as a single column,
            // replacing the manager that setRV just set.
            audiosRecyclerView.layoutManager = GridLayoutManager(context, spanRV)
            initialiseListeners()
            audiosRecyclerView.adapter = audioAdapter
            init()
        }

        // Maps the current tab to its section ID (4 for albums, 5 for artists, 1 otherwise) and
        // loads with newData = 0, so a returning view reuses the cached list. Example: coming back
        // while on the artists tab loads section 5 from the cache if fetchAllAudioArtist() is not
        // empty.
        loadDataIntoAdapter(
            when (currentChip) {
                Audio.ALBUMS -> 4
                Audio.ARTISTS -> 5
                else -> 1
            },
            sharedViewModel.audioSortedOrder,
            sharedViewModel.audioSortedType
        )
        // The toolbar title and click listeners are set on every view creation, including the
        // kept-view case, so their handlers are replaced each time.
        setUpToolbar()
        clickEvents()
        // Runs after the cached load above. When the refresh flag is set, the same tab is
        // therefore loaded a second time from a fresh query.
        loadDataAgain()
    }

    // ==============================================================
    // Initialization and UI Setup Methods
    // ==============================================================
    private fun init(){
        // The chip tags record which tab button is selected, and the chip listeners restyle the
        // buttons only when the clicked one is still tagged UNSELECTED. All songs starts selected,
        // matching currentChip's default.
        binding.btnAllSongs.tag = ToggleState.SELECTED
        binding.btnAlbums.tag = ToggleState.UNSELECTED
        binding.btnArtists.tag = ToggleState.UNSELECTED

        // Users with a purchase do not see the premium button; for everyone else it stays visible
        // and opens PremiumActivity from clickEvents.
        if (MyBillingUtilsAP.isPurchased()){
            binding.stub.btnPremium.gone()
        }
    }

    /**
     * Shows the host's banner when fetchAllVideos() returns three or more entries and hides it for
     * fewer; it does nothing unless the host is MainActivity. Example: two entries hide the
     * banner.
     */
    private fun hideOrShowBanner() {
        val callback = activity
        if (callback is MainActivity) {
            val list = viewModel.fetchAllVideos()
            if (list.size >= 3) {
                callback.showHideBanner(true)
            } else {
                callback.showHideBanner(false)
            }
        }
    }

    // ==============================================================
    // Data Refresh Methods
    // ==============================================================
    private fun loadDataAgain() {
        // The flag is cleared before loading, so the next view creation does not force another
        // refresh unless something sets it again.
        if (loadAudiosDataAgain) {
            Log.d("loadDataAgain", "loadDataAgain: $loadAudiosDataAgain")
            loadAudiosDataAgain = false
            // Each tab maps to its section ID here, the same mapping used in onViewCreated.
            // Favourites (section 3) is not refreshed by this path.
            when (currentChip) {
                Audio.ALL_SONGS -> {
                    loadDataIntoAdapter(
                        1,
                        sharedViewModel.audioSortedOrder,
                        sharedViewModel.audioSortedType,
                        newData = 1
                    )
                }

                Audio.ALBUMS -> {
                    loadDataIntoAdapter(
                        4,
                        sharedViewModel.audioSortedOrder,
                        sharedViewModel.audioSortedType,
                        newData = 1
                    )
                }

                Audio.ARTISTS -> {
                    loadDataIntoAdapter(
                        5,
                        sharedViewModel.audioSortedOrder,
                        sharedViewModel.audioSortedType,
                        newData = 1
                    )
                }
            }

        }
    }

    private fun setUpToolbar() {
        binding.stub.txtTitle.text = getString(R.string.audios)
    }

    // ==============================================================
    // Click Event Listeners
    // ==============================================================
    private fun clickEvents() {
        binding.apply {
            // The listeners are installed only when a context is available. Inside the chip
            // listeners, `it` is that context, used to resolve the text colours.
            context?.let {
                // Sets RemoteConfig.isFromMainActivity before it starts PremiumActivity; the start
                // is skipped if there is no activity.
                binding.stub.btnPremium.setOnOneClickListener {
                    RemoteConfig.isFromMainActivity = true
                    activity?.let { it1 ->
                        startActivity(Intent(it1, PremiumActivity::class.java))
                    }
                }
                binding.stub.btnSearch.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_search_clicked")
                    val bundle = Bundle()
                    bundle.putString("MediaType", "audio")
                    // Navigation runs only while this fragment is visible and the shared view
                    // model reports audiosFragment as the current destination. The same guard
                    // comes before every navigate call in this class.
                    if (isVisible && (sharedViewModel.currentFragmentDestination == R.id.audiosFragment)) {
                        navigateToFragment(R.id.action_audiosFragment_to_searchFragment, R.id.searchFragment, bundle)
                    }

                }

                binding.btnAllSongs.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_all_songs_clicked")
                    // Clicking the tab that is already active skips the restyling and reloading
                    // but still shows the search button. Otherwise the three buttons are restyled,
                    // currentChip switches, the tab's stored orientation is applied and section 1
                    // loads, from the cache if it has data.
                    if (currentChip != Audio.ALL_SONGS) {
                        if (binding.btnAllSongs.tag == ToggleState.UNSELECTED) {
                            binding.btnAllSongs.tag = ToggleState.SELECTED
                            binding.btnAllSongs.setBackgroundResource(R.drawable.ic_folder_bg_select)
                            binding.btnAllSongs.setTextColor(ContextCompat.getColor(it, R.color.white))

                            binding.btnAlbums.tag = ToggleState.UNSELECTED
                            binding.btnAlbums.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            binding.btnAlbums.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))

                            binding.btnArtists.tag = ToggleState.UNSELECTED
                            binding.btnArtists.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            binding.btnArtists.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                        }
                        currentChip = Audio.ALL_SONGS
                        // Mode 0 applies the stored allSongsOrientation without toggling it, so
                        // the adapter's view type and column count match the tab before its data
                        // arrives.
                        changeOrientation(0)
                        loadDataIntoAdapter(
                            1,
                            sharedViewModel.audioSortedOrder,
                            sharedViewModel.audioSortedType
                        )
                    }
                    // searchBtnVisibility is only ever called with true in this class, so the
                    // search button is shown again after each chip click.
                    searchBtnVisibility(true)
                }

                binding.btnAlbums.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_album_clicked")
                    // The same flow as all songs, for the albums tab, loading section 4.
                    if (currentChip != Audio.ALBUMS) {
                        if (binding.btnAlbums.tag == ToggleState.UNSELECTED) {
                            binding.btnAlbums.tag = ToggleState.SELECTED
                            binding.btnAlbums.setBackgroundResource(R.drawable.ic_folder_bg_select)
                            binding.btnAlbums.setTextColor(ContextCompat.getColor(it, R.color.white))

                            binding.btnAllSongs.tag = ToggleState.UNSELECTED
                            binding.btnAllSongs.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            binding.btnAllSongs.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))

                            binding.btnArtists.tag = ToggleState.UNSELECTED
                            binding.btnArtists.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            binding.btnArtists.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                        }
                        currentChip = Audio.ALBUMS
                        changeOrientation(0)
                        loadDataIntoAdapter(
                            4,
                            sharedViewModel.audioSortedOrder,
                            sharedViewModel.audioSortedType,
                            album = ""
                        )
                    }
                    searchBtnVisibility(true)
                }

                binding.btnArtists.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_artist_clicked")
                    // The same flow as all songs, for the artists tab, loading section 5.
                    if (currentChip != Audio.ARTISTS) {
                        if (binding.btnArtists.tag == ToggleState.UNSELECTED) {
                            binding.btnArtists.tag = ToggleState.SELECTED
                            binding.btnArtists.setBackgroundResource(R.drawable.ic_folder_bg_select)
                            binding.btnArtists.setTextColor(ContextCompat.getColor(it, R.color.white))

                            binding.btnAllSongs.tag = ToggleState.UNSELECTED
                            binding.btnAllSongs.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            binding.btnAllSongs.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))

                            binding.btnAlbums.tag = ToggleState.UNSELECTED
                            binding.btnAlbums.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            binding.btnAlbums.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                        }
                        currentChip = Audio.ARTISTS
                        changeOrientation(0)
                        loadDataIntoAdapter(
                            5,
                            sharedViewModel.audioSortedOrder,
                            sharedViewModel.audioSortedType,
                            artist = ""
                        )
                    }
                    searchBtnVisibility(true)
                }
            }
        }
    }

    private fun searchBtnVisibility(isShown: Boolean = true) {
        binding.stub.btnSearch.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    // ==============================================================
    // RecyclerView Setup and Listeners
    // ==============================================================
    private fun setRV() {
        audiosRecyclerView = binding.audioFragmentRecyclerView
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the view's
        // own size, which lets it skip some layout passes.
        audiosRecyclerView.setHasFixedSize(true)
        // spanRV is 1 or 2 here. Any other value leaves the manager unset until onViewCreated
        // assigns one straight after this call.
        when (spanRV) {
            1 -> audiosRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
            2 -> audiosRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }

    private fun initialiseListeners() {
        // One adapter serves all three tabs, with callbacks grouped by item kind. A song tap gives
        // the adapter's current song list to setPlayerListAudio, then calls
        // PremiumHelper.checkForPremiumAndVideo with the tapped index and false. Long taps on
        // songs, albums and artists open mediaSelectionFragment with the item's name, a selection
        // count of "1", an orientation string and the position.
        audioAdapter = MusicMainFragmentAdapter(
            onItemClick = { i: Int, _: MusicModelClass ->
                val dividedList = audioAdapter.getAudioList()
                setPlayerListAudio(requireContext(), dividedList)
                activity?.let {
                    // Runs only when both an activity and a context are present; by then
                    // setPlayerListAudio has already received the list.
                    context?.let { it1 ->
                        PremiumHelper.checkForPremiumAndVideo(it, it1, i, false)
                    }
                }
            },
            onItemLongClick = { i, model: MusicModelClass ->
                Log.d("MyItemClick", "onBindViewHolder: $i : $model")
                val bundle = Bundle()
                bundle.putString("MediaType", "audio")
                bundle.putString("MediaName", model.audioTitle)
                bundle.putString("SelectedItems", "1")
                spanRV = allSongsOrientation
                if (spanRV == 1) {
                    // spanRV is overwritten with this tab's orientation before the string is
                    // chosen, so after a long click spanRV holds the value of the last
                    // long-clicked tab.
                    bundle.putString("Video Orientation", "1")
                } else {
                    bundle.putString("Video Orientation", "2")
                }
                bundle.putInt("Position", i)
                if (isVisible && (sharedViewModel.currentFragmentDestination == R.id.audiosFragment)) {
                    findNavController().navigate(
                        R.id.action_audiosFragment_to_mediaSelectionFragment,
                        bundle
                    )
                }
                true
            },
            onItemDetailClick = { itemDetailSheet(it) },
            onItemClickAlbum = { i, model: AlbumModelClass ->
                viewModel.folderName = model.albumTitle
                viewModel.audiosListInAlbum = viewModel.getAllSongsFromAlbum(
                    requireContext(),
                    sharedViewModel.audioSortedOrder,
                    sharedViewModel.audioSortedType,
                    model.albumTitle
                )
                if (isVisible && (sharedViewModel.currentFragmentDestination == R.id.audiosFragment)) {
                    // The album's songs are queried here on the calling thread with the current
                    // sort settings. They are stored in viewModel.audiosListInAlbum, together with
                    // folderName, before navigation, so both are set by the time
                    // audiosInAlbumFragment is created.
                    findNavController().navigate(R.id.audiosInAlbumFragment)
                }
            },
            onItemLongClickAlbum = { i: Int, model: AlbumModelClass ->
                Log.d("MyItemClick", "onBindViewHolder: $i : $model")
                val bundle = Bundle()
                bundle.putString("MediaType", "album")
                bundle.putString("MediaName", model.albumTitle)
                bundle.putString("SelectedItems", "1")
                spanRV = albumsOrientation
                if (spanRV == 1) {
                    bundle.putString("Video Orientation", "1")
                } else {
                    bundle.putString("Video Orientation", "2")
                }
                bundle.putInt("Position", i)
                if (isVisible && (sharedViewModel.currentFragmentDestination == R.id.audiosFragment)) {
                    findNavController().navigate(
                        R.id.action_audiosFragment_to_mediaSelectionFragment,
                        bundle
                    )
                }
            },
            onItemDetailClickAlbum = { },
            onItemClickArtist = { i, model: ArtistModelClass ->
                viewModel.folderName = model.artistTitle
                if (isVisible && (sharedViewModel.currentFragmentDestination == R.id.audiosFragment)) {
                    // An artist tap only stores the artist title in folderName; unlike an album
                    // tap, it prepares no song list before navigating.
                    findNavController().navigate(R.id.audiosInArtistFragment)
                }
            },
            onItemLongClickArtist = { i: Int, model: ArtistModelClass ->
                Log.d("MyItemClick", "onBindViewHolder: $i : $model")
                val bundle = Bundle()
                bundle.putString("MediaType", "artist")
                bundle.putString("MediaName", model.artistTitle)
                bundle.putString("SelectedItems", "1")
                spanRV = artistsOrientation
                if (spanRV == 1) {
                    // The orientation is sent as a string: "1" for a single-column tab and "2" for
                    // any grid. Example: artists in grid mode have artistsOrientation = 3, and
                    // that still sends "2".
                    bundle.putString("Video Orientation", "1")
                } else {
                    bundle.putString("Video Orientation", "2")
                }
                bundle.putInt("Position", i)
                if (isVisible && (sharedViewModel.currentFragmentDestination == R.id.audiosFragment)) {
                    findNavController().navigate(
                        R.id.action_audiosFragment_to_mediaSelectionFragment,
                        bundle
                    )
                }
                true
            },
            onItemDetailClickArtist = { }
        )
        playListListAdapter = PlaylistMainAdapter()
        // Sorting opens only when the current tab has items. The section ID passed to
        // advanceSorting follows the same tab mapping the loaders use.
        binding.btnSortBy.setOnClickListener {
            if (audioAdapter.itemCount > 0) {
                when (currentChip) {
                    Audio.ALL_SONGS -> {
                        advanceSorting(1)
                    }

                    Audio.ALBUMS -> {
                        advanceSorting(4)
                    }

                    Audio.ARTISTS -> {
                        advanceSorting(5)
                    }
                }

            }
        }

        binding.btnGrid.setOnOneClickListener {
            postAnalytic("audios_fragment_btn_grid_clicked")
            // Grid toggle codes for changeOrientation are 1 for songs, 2 for albums and 3 for
            // artists. A click on an empty tab is ignored.
            when (currentChip) {
                Audio.ALL_SONGS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(1)
                    }
                }

                Audio.ALBUMS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(2)
                    }
                }

                Audio.ARTISTS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(3)
                    }
                }
            }
        }
    }



    // ==============================================================
    // Data Loading Methods
    // ==============================================================
    // Section IDs: 1 = all songs, 3 = favourites, 4 = albums, 5 = artists
    private fun loadDataIntoAdapter(
        sectionID: Int,
        sortOrder: String,
        sortType: Int,
        album: String = "",
        artist: String = "",
        newData: Int = 0
    ) {

        // Dispatches on the section ID, and IDs other than 1, 3, 4 and 5 load nothing. The fetch
        // helpers read the sort settings from sharedViewModel themselves when they query.
        when (sectionID) {
            1 -> {
                fetchAllAudios(newData)
            }

            3 -> {
                val list = ArrayList<MusicModelClass>()
                // Favourites are observed for the lifetime of the view. Each non-null emission
                // turns the stored favourite rows into MusicModelClass items, passing null as the
                // first argument and parsing the stored URI string, then hands them to the ad
                // visibility helper and the adapter. A null emission only shows a toast.
                viewModel.allFavItems.observe(viewLifecycleOwner) {
                    if (it == null) {
                        Toast.makeText(requireContext(), "Nothing to show in favourite", Toast.LENGTH_SHORT).show()
                    } else {
                        it.forEach { item ->
                            list.add(
                                MusicModelClass(
                                    null,
                                    item.mediaTitle,
                                    item.mediaAlbum,
                                    item.mediaArtist,
                                    Uri.parse(item.mediaUri),
                                    item.mediaSize,
                                    item.mediaDuration,
                                    item.mediaQuality,
                                    item.mediaDate,
                                )
                            )
                        }
                        updateNativeAdVisibility(list)
                        audioAdapter.loadData(list)
                    }
                }
            }

            4 -> {
                fetchAllAlbums(newData)
            }

            5 -> {
                fetchAllArtist(newData)
            }
        }
    }

    private fun fetchAllAudios(newData: Int = 0) {
        // Progress shows early for an empty adapter so a first load never appears as a blank list.
        // It is shown again below whenever a query actually launches.
        if (audioAdapter.itemCount == 0) {
            binding.btnProgressBar.visible()
        }

        // Cache rule: query again only if the view model's cached song list is empty or the caller
        // passes newData = 1. Example: a rename or delete passes 1 and re-queries even with 200
        // cached songs, while returning to the screen passes 0 and reuses them.
        if (viewModel.fetchAllAudios().isEmpty() || newData == 1) {
            Log.d("renameMedia", "fetchAllAudios: called")
            binding.btnProgressBar.visible()
            // The query runs on the IO dispatcher inside lifecycleScope, so it is cancelled when
            // the fragment is destroyed. If the context is gone when it starts, nothing loads and
            // the progress bar stays visible.
            lifecycleScope.launch(Dispatchers.IO) {
                context?.let { contextRef ->
                    val audioFiles = viewModel.getAllAudios(contextRef, sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType)
                    Log.d("fetchAllAudios", "Existing audios in ViewModel: ${audioFiles.size}")
                    withContext(Dispatchers.Main) {
                        // Results are applied on the main thread and only while the fragment is
                        // visible. A result that arrives while the fragment is hidden is
                        // discarded, leaving the progress bar and empty state as they were.
                        if (isVisible) {
                            updateNativeAdVisibility(audioFiles)
                            audioAdapter.loadData(audioFiles)
                            setListView()
                        }
                    }
                }
            }
        } else {
            // Cached path: the same list goes to the ad helper and the adapter synchronously, and
            // setListView updates the empty state at once.
            updateNativeAdVisibility(viewModel.fetchAllAudios())
            audioAdapter.loadData(viewModel.fetchAllAudios())
            setListView()
        }
    }

    private fun fetchAllAlbums(newData: Int) {
        if (audioAdapter.itemCount == 0) {
            binding.btnProgressBar.visible()
        }

        // The same cache rule as fetchAllAudios, checked against the cached album list.
        if (viewModel.fetchAllAudioAlbums().isEmpty() || newData == 1) {
            binding.btnProgressBar.visible()
            lifecycleScope.launch(Dispatchers.IO) {
                context?.let { contextRef ->
                    val audioAlbum = viewModel.getAllAudioAlbums(contextRef, sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType)
                    withContext(Dispatchers.Main) {
                        if (isVisible) {
                            // Null entries are filtered out before the adapter receives the
                            // albums.
                            audioAdapter.loadAlbums(audioAlbum.filterNotNull())
                            updateNativeAdVisibility(audioAlbum)
                            setListView()
                        }
                    }
                }
            }
        } else {
            audioAdapter.loadAlbums(viewModel.fetchAllAudioAlbums())
            updateNativeAdVisibility(viewModel.fetchAllAudioAlbums())
            setListView()
        }
    }

    private fun fetchAllArtist(newData: Int) {
        if (audioAdapter.itemCount == 0) {
            binding.btnProgressBar.visible()
        }
        // The same cache rule and flow as fetchAllAlbums, for artists.
        if (viewModel.fetchAllAudioArtist().isEmpty() || newData == 1) {
            binding.btnProgressBar.visible()
            lifecycleScope.launch(Dispatchers.IO) {
                context?.let { contextRef ->
                    val audioArtist = viewModel.getAllAudioArtist(contextRef, sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType)
                    withContext(Dispatchers.Main) {
                        if (isVisible) {
                            // Null artists are dropped before the adapter receives the list, as
                            // for albums.
                            audioAdapter.loadArtist(audioArtist.filterNotNull())
                            updateNativeAdVisibility(audioArtist)
                            setListView()
                        }
                    }
                }
            }
        } else {
            audioAdapter.loadArtist(viewModel.fetchAllAudioArtist())
            updateNativeAdVisibility(viewModel.fetchAllAudioArtist())
            setListView()

        }
    }

    // Hides the progress bar and shows either the list or the empty state for the current chip
    internal fun setListView() {
        binding.btnProgressBar.gone()
        // Each loader ends here. The progress bar is hidden, and for the current tab either the
        // empty-state view or the RecyclerView is shown, based on the adapter's list for that tab.
        // Example: switching to albums when there are none shows btnEmptyAudioList and hides the
        // list.
        when (currentChip) {
            Audio.ALL_SONGS -> {
                if (audioAdapter.getAudioList().isEmpty()) {
                    binding.btnEmptyAudioList.visible()
                    binding.audioFragmentRecyclerView.gone()
                } else {
                    binding.btnEmptyAudioList.gone()
                    binding.audioFragmentRecyclerView.visible()
                }
            }

            Audio.ALBUMS -> {
                if (audioAdapter.getAlbumList().isEmpty()) {
                    binding.btnEmptyAudioList.visible()
                    binding.audioFragmentRecyclerView.gone()
                } else {
                    binding.btnEmptyAudioList.gone()
                    binding.audioFragmentRecyclerView.visible()
                }
            }

            Audio.ARTISTS -> {
                if (audioAdapter.getArtistList().isEmpty()) {
                    binding.btnEmptyAudioList.visible()
                    binding.audioFragmentRecyclerView.gone()
                } else {
                    binding.btnEmptyAudioList.gone()
                    binding.audioFragmentRecyclerView.visible()
                }
            }
        }
    }



    // ==============================================================
    // Bottom Sheets, Sorting and Orientation Methods
    // ==============================================================
    private fun itemDetailSheet(item: MusicModelClass) {
        context?.let {
            // Opens the action sheet for one song. The isShowing == false check also fails when
            // the lazy dialog is null, which happens if no context existed on its first access,
            // and then the sheet never opens. Each action dismisses the dialog before it opens the
            // next sheet, because that sheet's method requires the dialog not to be showing.
            if (bottomSheetDialog?.isShowing == false) {
                val bindBottomSheet: AudioDetailsBottomSheetBinding =
                    AudioDetailsBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog!!.setContentView(bindBottomSheet.root)
                // setContentView swaps this sheet's layout into the shared dialog, and the
                // behavior is forced to expanded so the whole sheet shows at once.
                bottomSheetDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // The favourite lookup runs on IO. If the song is already a favourite, the button
                // is made visible and selected on the main thread; otherwise it keeps the state
                // from the inflated layout.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
                        withContext(Dispatchers.Main) {
                            bindBottomSheet.btnAddToFavourite.apply {
                                visibility = View.VISIBLE
                                isSelected = true
                            }
                        }
                    }
                }
                // Glide loads the thumbnail from the audio URI and uses the placeholder both while
                // loading and on failure.
                Glide.with(binding.root.context).load(item.audioUri)
                    .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                    .into(bindBottomSheet.imgAudioThumbnail)


                // txtAudioSize shows the album and txtAudioPixel shows the artist.
                bindBottomSheet.apply {
                    txtAudioTitle.text = item.audioTitle
                    txtAudioSize.text = item.audioAlbum
                    txtAudioPixel.text = item.audioArtist
                }


                bottomSheetDialog!!.show()

                bindBottomSheet.btnAddToFavourite.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_add_to_favourite_clicked")

                    bottomSheetDialog!!.dismiss()

                    // The dialog is dismissed first, then addToFav runs from an IO coroutine.
                    // addToFav starts its own coroutine, so this lifecycleScope job ends almost at
                    // once.
                    lifecycleScope.launch(Dispatchers.IO) { addToFav(item) }

                }


                bindBottomSheet.btnShareAudio.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_share_video_clicked")

                    bottomSheetDialog!!.dismiss()
                    context?.let {
                        // The URI is turned into a filesystem path. If RealPathUtil returns null,
                        // or the activity is gone, nothing is shared.
                        val filePath = RealPathUtil.getRealPath(it, item.audioUri)
                        val file: File? = filePath?.let { it1 -> File(it1) }

                        val parentActivity = activity
                        if (parentActivity != null) {
                            file?.let { it1 -> it.shareAudio(parentActivity, it1.absolutePath) }
                        }
                    }
                }

                bindBottomSheet.btnRenameAudio.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_rename_clicked")

                    // The dismiss must come first, because renameMediaFile builds its sheet only
                    // when the shared dialog is not showing; the detail and delete actions below
                    // follow the same order.
                    bottomSheetDialog!!.dismiss()
                    renameMediaFile(item)
                }

                bindBottomSheet.btnAudioDetail.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_details_clicked")

                    bottomSheetDialog!!.dismiss()
                    itemFileDetailSheet(item)

                }

                bindBottomSheet.btnDeleteAudio.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_delete_clicked")

                    bottomSheetDialog!!.dismiss()
                    deleteConfirmationSheet(item)

                }

                bindBottomSheet.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                }

            }
        }

    }

    internal fun addToFav(item: MusicModelClass) {
        // Adds a song to favourites unless one with the same title and artist already exists. It
        // launches on a new CoroutineScope rather than lifecycleScope, so the check and insert are
        // not cancelled with the fragment. Its toasts are skipped through return@withContext when
        // no context is left.
        CoroutineScope(Dispatchers.IO).launch {
            if (!viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
                // Copies the MusicModelClass fields into the favourite record, with audioType
                // stored as the quality and the URI stored as a string.
                viewModel.createFavItem(
                    title = item.audioTitle,
                    album = item.audioAlbum,
                    artist = item.audioArtist,
                    uri = item.audioUri.toString(),
                    duration = item.audioDuration,
                    size = item.audioSize,
                    date = item.audioDate,
                    quality = item.audioType,
                )

                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context ?: return@withContext, "${item.audioTitle} added to favourite", Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context ?: return@withContext, "Item is already in Favourites", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    private fun renameMediaFile(item: MusicModelClass) {
       // Shows the rename sheet on the shared dialog and leaves the input handling to
       // renameMediaFileFunc, which receives the adapter and all four view models. Its completion
       // callback re-queries the song list with newData = 1, whatever tab is current.
       context?.let { contextRef ->
            if (bottomSheetDialog?.isShowing == false) {
                val bindBottomSheet: RenameFileDialogBinding =
                    RenameFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog!!.setContentView(bindBottomSheet.root)

                bottomSheetDialog!!.show()

                Log.d("audio_TAG", "rename START ")
                bottomSheetDialog?.let { dialog ->
                    activity?.let { act ->
                        renameMediaFileFunc(
                            act,
                            false,
                            contextRef,
                            item,
                            bindBottomSheet,
                            dialog,
                            audioAdapter,
                            viewModel,
                            sharedViewModel,
                            playListDBModel,
                            playListFileDBModel
                        ) {
                            fetchAllAudios(1)
                            Log.d("audio_TAG", "renameMediaFile: done ")
                        }
                    }

                }

                // Cancel only dismisses; no reload runs.
                bindBottomSheet.btnCancel.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                    Log.d("audio_TAG", "renameMediaFile: done ")
                }
            }
        }
    }

    private fun deleteConfirmationSheet(item: MusicModelClass) {
        // Builds the delete confirmation on the shared dialog and passes deleteMediaFunc the
        // deletion result launcher from onCreateView. Its completion callback re-queries all songs
        // through section 1 with newData = 1. This method itself never calls show().
        context?.let { contextRef ->
            if (bottomSheetDialog?.isShowing == false) {
                val bindBottomSheet: DeleteVideoFileDialogBinding =
                    DeleteVideoFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog!!.setContentView(bindBottomSheet.root)

                bottomSheetDialog?.let {
                 deleteMediaFunc(
                        audioAdapter,
                        contextRef,
                        item,
                        bindBottomSheet,
                        it,
                        launcher,
                        viewModel,
                        sharedViewModel, this@AudiosFragment
                    ) {
                        loadDataIntoAdapter(
                            1,
                            sharedViewModel.audioSortedOrder,
                            sharedViewModel.audioSortedType,
                            newData = 1
                        )
                    }
                }
                bindBottomSheet.btnCancel.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                }
            }

        }
    }

    private fun itemFileDetailSheet(item: MusicModelClass) {
        context?.let {
            // A read-only file information sheet for a song. Its name, URI as location, size,
            // date, type and duration come from the model as stored.
            if (bottomSheetDialog?.isShowing == false) {
                val bindBottomSheet: FileDetailsBottomSheetBinding =
                    FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                bottomSheetDialog!!.setContentView(bindBottomSheet.root)
                bottomSheetDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                bindBottomSheet.apply {
                    txtFileName.text = item.audioTitle
                    txtFileLocation.text = item.audioUri.toString()
                    // A TextView set to marquee ellipsizing scrolls only while it is selected, so
                    // long URIs can scroll here.
                    txtFileLocation.isSelected = true
                    txtFileSize.text = item.audioSize
                    txtFileDate.text = item.audioDate
                    txtFileFormat.text = item.audioType
                    txtFileLenght.text = item.audioDuration
                }

                bindBottomSheet.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                }

                bindBottomSheet.btnShareVideo.setOnOneClickListener {
                }

                bindBottomSheet.btnDeleteVideo.setOnOneClickListener {
                }

                // The sheet is shown last, after all its fields and listeners are set.
                bottomSheetDialog!!.show()
            }
        }
    }

    private fun advanceSorting(sectionID: Int) {
        // Opens the sort sheet. The choice is applied through sortAndSaveAudiosPreferences, which
        // picks the tab to reload from currentChip.
        context?.let {contextRef ->
            if (bottomSheetDialog?.isShowing == false) {
                val bindBottomSheet: SortFunctionBottomSheetBinding =
                    SortFunctionBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog!!.setContentView(bindBottomSheet.root)
                bottomSheetDialog!!.show()

                // The imported top-level sortType and sortOrder are seeded from the saved
                // preferences, defaulting to 1 and "left", before setupBottomSheet receives the
                // binding. The apply handler below reads these shared values.
                sortType = myPreferences.getIntPreferences(contextRef, "HomeAudioSortType", 1)
                sortOrder = myPreferences.getStringPreferences(contextRef, "HomeAudioSortOrder", "left").toString()
                setupBottomSheet(bindBottomSheet)


                bindBottomSheet.sortBottomSheetCloseButton.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                }

                bindBottomSheet.sortingApplyButton.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_sorting_apply_clicked")

                    // Apply maps the shared values: sortType 1 is NAME, 2 is DATE and 3 is SIZE,
                    // and sortOrder "left" is ASCENDING while anything else is DESCENDING.
                    // Example: sortType 2 with any non-left order gives DATE descending. Any other
                    // sortType applies nothing and only dismisses.
                    when (sortType) {
                        1 -> {
                            if (sortOrder == "left") {
                                val sortOrder = SortOrder.ASCENDING
                                val sortType = SortType.NAME
                                sortAndSaveAudiosPreferences(contextRef, sortType, sortOrder)
                            } else {
                                val sortOrder = SortOrder.DESCENDING
                                val sortType = SortType.NAME
                                sortAndSaveAudiosPreferences(contextRef, sortType, sortOrder)
                            }
                        }

                        2 -> {
                            if (sortOrder == "left") {
                                val sortOrder = SortOrder.ASCENDING
                                val sortType = SortType.DATE
                                sortAndSaveAudiosPreferences(contextRef, sortType, sortOrder)
                            } else {
                                val sortOrder = SortOrder.DESCENDING
                                val sortType = SortType.DATE
                                sortAndSaveAudiosPreferences(contextRef, sortType, sortOrder)
                            }
                        }

                        3 -> {
                            if (sortOrder == "left") {
                                val sortOrder = SortOrder.ASCENDING
                                val sortType = SortType.SIZE
                                sortAndSaveAudiosPreferences(contextRef, sortType, sortOrder)
                            } else {
                                val sortOrder = SortOrder.DESCENDING
                                val sortType = SortType.SIZE
                                sortAndSaveAudiosPreferences(contextRef, sortType, sortOrder)
                            }
                        }
                    }

                    bottomSheetDialog!!.dismiss()
                }

                bindBottomSheet.sortingResetButton.setOnOneClickListener {
                    postAnalytic("audios_fragment_btn_sorting_reset_clicked")

                    // Reset writes the defaults 1 and "left" into the shared values before saving,
                    // so the stored preferences go back to name ascending.
                    sortOrder = "left"
                    sortType = 1
                    context?.let {
                        val sortOrder = SortOrder.ASCENDING
                        val sortType = SortType.NAME
                        sortAndSaveAudiosPreferences(it, sortType, sortOrder)
                    }
                    bottomSheetDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Persists the shared top-level sortType and sortOrder values under the home audio keys and
     * re-reads them into sharedViewModel through getSortingTypes. It then assigns them directly
     * again and reloads the current tab with newData = 1, so the new order comes from a fresh
     * query rather than the cache.
     */
    private fun sortAndSaveAudiosPreferences(
        context: Context,
        sortedType: SortType,
        sortedOrder: SortOrder
    ) {
        Log.d("sortVideos", "$sortType : $sortOrder")
        myPreferences.setIntPreferences(context, "HomeAudioSortType", sortType)
        myPreferences.setStringPreferences(context, "HomeAudioSortOrder", sortOrder)
        getSortingTypes(context)
        sharedViewModel.audioSortedType = sortType

        sharedViewModel.audioSortedOrder = sortOrder
        // The current tab loads its section with newData = 1, and the sort arguments passed along
        // are the same shared values.
        when (currentChip) {
            Audio.ALL_SONGS -> {
                loadDataIntoAdapter(1, sortOrder, sortType, newData = 1)
            }

            Audio.ALBUMS -> {
                loadDataIntoAdapter(4, sortOrder, sortType, newData = 1)
            }

            Audio.ARTISTS -> {
                loadDataIntoAdapter(5, sortOrder, sortType, newData = 1)
            }
        }
    }

    /**
     * Mode 0 applies the current tab's stored orientation without changing it; modes 1, 2 and 3
     * flip the songs, albums or artists orientation and then apply it. Every branch sets the
     * adapter's view type string, the grid button icon and a new GridLayoutManager whose span
     * equals the orientation value.
     */
    private fun changeOrientation(i: Int) {
        when (i) {
            0 -> {
                when (currentChip) {
                    Audio.ALL_SONGS -> {
                        if (allSongsOrientation == 1) {
                            audioAdapter.setItemViewType("audioList")
                            binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                            audiosRecyclerView.layoutManager =
                                GridLayoutManager(context, allSongsOrientation)
                        } else {
                            audioAdapter.setItemViewType("audioGrid")
                            binding.btnGrid.setImageResource(R.drawable.grid_view_list)

                            audiosRecyclerView.layoutManager =
                                GridLayoutManager(context, allSongsOrientation)

                        }
                    }

                    Audio.ALBUMS -> {
                        if (albumsOrientation == 1) {
                            audioAdapter.setItemViewType("albumList")
                            binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                            audiosRecyclerView.layoutManager =
                                GridLayoutManager(context, albumsOrientation)
                        } else {
                            audioAdapter.setItemViewType("albumGrid")
                            binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                            audiosRecyclerView.layoutManager =
                                GridLayoutManager(context, albumsOrientation)

                        }
                    }

                    Audio.ARTISTS -> {

                        if (artistsOrientation == 1) {
                            binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                            audioAdapter.setItemViewType("artistList")
                            audiosRecyclerView.layoutManager =
                                GridLayoutManager(context, artistsOrientation)
                        } else {
                            audioAdapter.setItemViewType("artistGrid")
                            binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                            audiosRecyclerView.layoutManager =
                                GridLayoutManager(context, artistsOrientation)

                        }
                    }
                }
            }

            // Example: with allSongsOrientation = 1, a grid click sets it to 2, shows the list
            // icon, switches the adapter to "audioGrid" and lays items out in two columns. A
            // second click restores 1 and "audioList".
            1 -> {
                if (allSongsOrientation == 1) {
                    allSongsOrientation = 2
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    audioAdapter.setItemViewType("audioGrid")
                    audiosRecyclerView.layoutManager =
                        GridLayoutManager(context, allSongsOrientation)
                } else {
                    allSongsOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    audioAdapter.setItemViewType("audioList")
                    audiosRecyclerView.layoutManager =
                        GridLayoutManager(context, allSongsOrientation)
                }
            }

            2 -> {
                if (albumsOrientation == 1) {
                    albumsOrientation = 2
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    audioAdapter.setItemViewType("albumGrid")
                    audiosRecyclerView.layoutManager = GridLayoutManager(context, albumsOrientation)
                } else {
                    albumsOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    audioAdapter.setItemViewType("albumList")
                    audiosRecyclerView.layoutManager = GridLayoutManager(context, albumsOrientation)
                }
            }

            3 -> {
                if (artistsOrientation == 1) {
                    // Artists use three columns in grid mode, unlike the two used by songs and
                    // albums.
                    artistsOrientation = 3
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    audioAdapter.setItemViewType("artistGrid")
                    audiosRecyclerView.layoutManager = GridLayoutManager(context, artistsOrientation)
                } else {
                    artistsOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    audioAdapter.setItemViewType("artistList")
                    audiosRecyclerView.layoutManager = GridLayoutManager(context, artistsOrientation)
                }
            }
        }

    }

    /**
     * Detail sheet for a VideosModelClass item, showing its title, resolution, size and a
     * thumbnail. Share resolves the item's URI to a file path and passes it to shareVideo, but
     * only when both the path and the activity exist.
     */
    private fun itemDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let {contextRef ->
            if (bottomSheetDialog?.isShowing == false) {
                // Inflate the dialog layout
                val bindBottomSheet: VideosDetailsBottomSheetBinding =
                    VideosDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                bottomSheetDialog!!.setContentView(bindBottomSheet.root)
                bottomSheetDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bindBottomSheet.VideoRecyclerViewtextviewBottomSheet.text = item.videoTitle
                bindBottomSheet.txtVideoPixel.text = item.videoResolution
                bindBottomSheet.txtVideoSize.text = item.videoSize
                // Glide.with(this) ties this load to the fragment's lifecycle, whereas the song
                // sheet loads through the root view's context.
                Glide.with(this).load(item.uri).placeholder(R.drawable.ic_audio_placeholder)
                    .error(R.drawable.ic_audio_placeholder)
                    .into(bindBottomSheet.VideoRecyclerViewimageviewBottomSheet)
                bindBottomSheet.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                }


                bindBottomSheet.btnShareVideo.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                    val filePath = RealPathUtil.getRealPath(contextRef, item.uri)
                    val file: File? = filePath?.let { it1 -> File(it1) }

                    val parentActivity = activity
                    if (parentActivity != null) {
                        file?.let { it1 -> contextRef.shareVideo(parentActivity, it1.absolutePath) }
                    }
                }

                bindBottomSheet.btnDeleteVideo.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                }

                bindBottomSheet.btnVideoDetail.setOnOneClickListener {
                    bottomSheetDialog!!.dismiss()
                }


                // Finally, show the dialog
                bottomSheetDialog!!.show()
            }
        }
    }

    /**
     * Copies the saved sort type and order into sharedViewModel, defaulting to 1 and "left", which
     * advanceSorting's apply handler treats as name ascending. The song, album and artist loaders
     * read these shared values when they query.
     */
    private fun getSortingTypes(context: Context) {
        sharedViewModel.audioSortedType = myPreferences.getIntPreferences(context, "HomeAudioSortType", 1)
        sharedViewModel.audioSortedOrder =
            myPreferences.getStringPreferences(context, "HomeAudioSortOrder", "left").toString()
    }

    /**
     * Shows a native ad in nativeContainer only for users without a purchase, with a network
     * connection, when the remote flag allows it; if any of these fails, the container is hidden.
     * The tint comes from the remote colour code when the remote strategy is 1, and otherwise from
     * the light ad background colour. Color.parseColor throws IllegalArgumentException for a code
     * it cannot parse.
     */
    internal fun nativeAd() {
        activity?.let {activityRef ->
            if (!MyBillingUtilsAP.isPurchased() && isNetworkAvailable(activityRef) && RemoteConfig.show_playlist_native_ad) {
                binding.nativeContainer.visibility = View.VISIBLE
                context?.let {contextRef ->
                    if (RemoteConfig.stroke_remote_strategy == 1) {
                        binding.nativeContainer.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(RemoteConfig.stroke_color_code))
                    } else {
                        binding.nativeContainer.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(contextRef, R.color.background_nativead_light)
                        )
                    }
                }
                // An ad already held by NativeHelper is used directly; otherwise one is requested
                // through loadAdsWithConfiguration with RemoteConfig.native_playlist_ad. In both
                // paths the ad is placed only if the host is MainActivity, the root is shown, the
                // fragment is visible and the adapter holds at least three items. With fewer items
                // the container is hidden; for example, an albums tab with two albums hides the
                // ad.
                if (NativeHelper.adMobNativeAd != null) {
                    val currentActivity = activity
                    if (currentActivity is MainActivity && binding.root.isShown && isVisible) {
                        when (currentChip) {
                            Audio.ALL_SONGS -> {
                                if (audioAdapter.itemCount >= 3) {
                                    NativeHelper.populateUnifiedNativeAdView(
                                        currentActivity, NativeHelper.adMobNativeAd, binding.nativeContainer,
                                        binding.admobContainer, 150
                                    ) { impression ->
                                        NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd

                                        // On impression, the ad is also stored as
                                        // NativeHelper.adMobVideoNativeAd and isAudioNativeAdShown
                                        // becomes true.
                                        isAudioNativeAdShown = true
                                        Log.d("MyNativeAdTag", "Ad impression hOME: $impression")
                                    }

                                } else {
                                    binding.nativeContainer.visibility = View.GONE
                                }
                            }

                            Audio.ALBUMS -> {
                                if (audioAdapter.itemCount >= 3) {
                                    NativeHelper.populateUnifiedNativeAdView(
                                        currentActivity, NativeHelper.adMobNativeAd, binding.nativeContainer,
                                        binding.admobContainer, 150
                                    ) { impression ->
                                        NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd

                                        isAudioNativeAdShown = true
                                        Log.d("MyNativeAdTag", "Ad impression hOME: $impression")
                                    }
                                } else {
                                    binding.nativeContainer.visibility = View.GONE
                                }
                            }

                            Audio.ARTISTS -> {
                                if (audioAdapter.itemCount >= 3) {
                                    NativeHelper.populateUnifiedNativeAdView(
                                        currentActivity, NativeHelper.adMobNativeAd, binding.nativeContainer,
                                        binding.admobContainer, 150
                                    ) { impression ->
                                        NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd

                                        isAudioNativeAdShown = true

                                        Log.d("MyNativeAdTag", "Ad impression hOME: $impression")
                                    }
                                } else {
                                    binding.nativeContainer.visibility = View.GONE
                                }
                            }
                        }
                    }
                } else {
                    NativeHelper.loadAdsWithConfiguration(
                        activityRef,
                        binding.nativeContainer,
                        binding.admobContainer,
                        150,
                        RemoteConfig.native_playlist_ad,
                        ""
                    ) { loaded ->
                        if (loaded) {
                            // The fragment state is checked again here because the load completes
                            // later, by which time the tab, the visibility or the host may have
                            // changed.
                            activity?.let { currentActivity ->
                                if (currentActivity is MainActivity && binding.root.isShown && isVisible
                                    && NativeHelper.adMobNativeAd != null
                                ) {
                                    when (currentChip) {
                                        Audio.ALL_SONGS -> {
                                            if (audioAdapter.itemCount >= 3) {
                                                NativeHelper.populateUnifiedNativeAdView(
                                                    currentActivity,
                                                    NativeHelper.adMobNativeAd,
                                                    binding.nativeContainer,
                                                    binding.admobContainer,
                                                    150
                                                ) { impression ->
                                                    NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd
                                                    isAudioNativeAdShown = true
                                                    Log.d("MyNativeAdTag", "Ad impression hOME: $impression")
                                                }
                                            } else {
                                                binding.nativeContainer.visibility = View.GONE
                                            }
                                        }

                                        Audio.ALBUMS -> {
                                            if (audioAdapter.itemCount >= 3) {
                                                NativeHelper.populateUnifiedNativeAdView(
                                                    currentActivity,
                                                    NativeHelper.adMobNativeAd,
                                                    binding.nativeContainer,
                                                    binding.admobContainer,
                                                    150
                                                ) { impression ->
                                                    NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd
                                                    isAudioNativeAdShown = true
                                                    Log.d("MyNativeAdTag", "Ad impression hOME: $impression")
                                                }
                                            } else {
                                                binding.nativeContainer.visibility = View.GONE
                                            }
                                        }

                                        Audio.ARTISTS -> {
                                            if (audioAdapter.itemCount >= 3) {
                                                NativeHelper.populateUnifiedNativeAdView(
                                                    currentActivity,
                                                    NativeHelper.adMobNativeAd,
                                                    binding.nativeContainer,
                                                    binding.admobContainer,
                                                    150
                                                ) { impression ->
                                                    NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd
                                                    isAudioNativeAdShown = true
                                                    Log.d("MyNativeAdTag", "Ad impression hOME: $impression")
                                                }
                                            } else {
                                                binding.nativeContainer.visibility = View.GONE
                                            }
                                        }


                                    }
                                }
                            }
                        } else {
                            // A failed load hides the container.
                            binding.nativeContainer.visibility = View.GONE
                        }
                    }

                }
            } else {
                binding.nativeContainer.visibility = View.GONE
            }
        }


    }

    /**
     * Shows the ad container for a list of more than two entries and hides it for two or fewer; an
     * argument that is not a list leaves the visibility unchanged. It runs on lifecycleScope's
     * main dispatcher, so nothing happens once the fragment is destroyed. Example: a list of 3
     * shows the container and a list of 2 hides it.
     */
    internal fun hideOrShowNativeAd(audios: Any) {
        lifecycleScope.launch {
            if (audios is List<*>) {
                if (audios.size > 2) {
                    binding.nativeContainer.visibility = View.VISIBLE
                } else {
                    binding.nativeContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Asks MainActivity to hide its banner; any other host is ignored.
     */
    internal fun hideBanner() {
        val callback = activity
        if (callback is MainActivity) {
            callback.showHideBanner(false)
        }
    }

    /**
     * Asks MainActivity to show its banner; any other host is ignored.
     */
    internal fun showBanner() {
        val callback = activity
        if (callback is MainActivity) {
            callback.showHideBanner(true)
        }
    }


    private fun setupLayout() {
    }

    /**
     * Returns this same instance; no new fragment is created.
     */
    fun getInstance(): AudiosFragment {
        return this
    }

}
