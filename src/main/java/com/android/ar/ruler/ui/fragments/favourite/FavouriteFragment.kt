/*
 * Shows the user's favourite audio and video items in one RecyclerView, with two toggle buttons
 * choosing which list is shown. currentChip records the choice, and it decides which adapter, span
 * count, sort sheet, search target and ad rule apply. Favourite rows come from Room-backed
 * LiveData in MediaViewModel. Each row is mapped into MusicModelClass or VideosModelClass and
 * pushed into MusicMainFragmentAdapter or VideosMainFragmentAdapter. Most item actions, such as
 * details, rename, delete, sort and playlist choice, reuse one lazily built BottomSheetDialog and
 * open only while it is not already showing. Adding a video to a playlist writes a file row and
 * then updates the playlist's count, duration, icon and size. The native ad container is shown
 * only for non-purchasers with a loaded ad and, in most paths, at least three items in the current
 * list.
 */
package com.android.ar.ruler.ui.fragments.favourite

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
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.audios.MusicMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistHistoryDialogAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.AudioDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentFavouriteBinding
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.databinding.PlaylistHistoryDialogBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.SortFunctionBottomSheetBinding
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding
import com.android.ar.ruler.enums.Favorite
import com.android.ar.ruler.enums.ToggleState
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.PremiumHelper
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.utils.convertSizeToBytes
import com.android.ar.ruler.utils.deleteMediaFromDb
import com.android.ar.ruler.utils.deleteMediaFunc
import com.android.ar.ruler.utils.loadingDialog
import com.android.ar.ruler.utils.parseDuration
import com.android.ar.ruler.utils.parseSizeString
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
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt entry point for the favourites screen. Its view is built once and kept in rootView, so
 * adapters and listeners survive a return from the back stack.
 */
@AndroidEntryPoint
class FavouriteFragment : Hilt_FavouriteFragment() {
    /**
     * All four view models use activity scope. The fragment, the hosting activity and sibling
     * fragments that use activityViewModels in the same activity all see the same instances,
     * including SharedViewModel's navigation and favourite flags.
     */
    internal val viewModel: MediaViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    internal val playListDBModel: PlayListDBModel by activityViewModels()
    internal val playListFileDBModel: PlayListFileDBModel by activityViewModels()
    /**
     * Inflated once in onCreateView and kept for the life of the fragment instance, together with
     * rootView.
     */
    lateinit var binding: FragmentFavouriteBinding
    /**
     * Built in initializeListeners on the first view creation only. Every later use assumes that
     * first onViewCreated has already run.
     */
    lateinit var videosListAdapter: VideosMainFragmentAdapter
    lateinit var audioAdapter: MusicMainFragmentAdapter

    /**
     * Set by onCreateView and read by onViewCreated. It is true only when the view was just
     * inflated, and it gates the one-time setup.
     */
    private var isFirstLoaded: Boolean = false
    /**
     * Latest mapped favourite videos, replaced as a whole by the observer in observers() from an
     * IO coroutine. The video toggle and hideOrShowNativeAd(false) read it on the main thread.
     */
    var favVideosList: MutableList<VideosModelClass> = ArrayList()

    /**
     * Cached root view. When it is non-null, onCreateView returns the same view instead of
     * inflating again, so scroll position, adapters and bindings carry over.
     */
    private var rootView: ViewGroup? = null
    /**
     * Initial span count of the audio grid. The audio long-press bundle reports "1" or "2" from
     * this value, not from audioOrientation.
     */
    private var spanRV = 1
    private lateinit var musDirRV: RecyclerView
    /**
     * IntentSender launcher that deleteMediaFunc receives, along with the fragment, for audio
     * deletion.
     */
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Which favourites list is shown. It starts on AUDIO to match the tags set in init(), and the
     * toggle buttons switch it.
     */
    var currentChip: Favorite = Favorite.AUDIO

    /**
     * Span count for the video list: 1 gives a single column (list) and 2 gives two columns
     * (grid). changeOrientation flips it, and changeGridIcon reads it.
     */
    private var videoOrientation: Int = 1
    /**
     * Same 1/2 span rule as videoOrientation, for the audio list. The value is also mapped to the
     * adapter view types "audioList" and "audioGrid".
     */
    private var audioOrientation: Int = 1

    private lateinit var playlistHistoryDialogAdapter: PlaylistHistoryDialogAdapter
    /**
     * Playlist that the next favourite video is added to. AddToPlaylistSheetClick or a
     * history-list tap sets it, and it is reset to null once the insert attempt ends.
     */
    internal var playListModel: ModelPlayList? = null
    /**
     * URI text of the video just added, written as the playlist's icon and then cleared back to
     * empty.
     */
    private var playListIcon: String = ""
    /**
     * The last audio sort the user applied, kept so onViewCreated can run it again on a recreated
     * view. While it is non-null, loadDataIntoAdapter leaves the adapter contents to the sort's
     * observer.
     */
    private var audioSortQuery: (() -> Unit)? = null
    /**
     * LiveData that the current audio sort observes, kept so clearAudioObservers can detach it
     * before the next sort subscribes.
     */
    private var audioSortSource: LiveData<List<AudioFavModel>>? = null

    /**
     * Built on first access and cached by lazy, even when the result is null. If that first access
     * happens while the fragment has no context, every sheet guarded by this dialog stays closed
     * for the fragment's lifetime.
     */
    internal val bottomSheetDialog: BottomSheetDialog? by lazy {
        context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
    }

    /**
     * Becomes true once a populated native ad reports through the impression callback in
     * nativeAd's cached-ad path.
     */
    var isVideoNativeAdShown = false


    /**
     * Sends the screen-name and creation analytics once per fragment instance, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("favourite_fragment")
        postAnalytic("favourite_fragment_onCreate_called")
    }

    /**
     * Returns the cached root when there is one, so the layout, bindings and launcher are created
     * only once per fragment instance.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The first pass inflates and registers. Later passes only clear isFirstLoaded, so
        // onViewCreated skips the adapter and listener setup that is already wired to this same
        // view.
        if (rootView == null) {
            isFirstLoaded = true
            binding = FragmentFavouriteBinding.inflate(layoutInflater)
            // Registered in the first-load branch only, so the fragment holds a single launcher no
            // matter how often its view is recreated. Its result callback does nothing.
            launcher = registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { }
            rootView = binding.root
        } else {
            isFirstLoaded = false
        }
        // Either branch leaves rootView non-null here: the first branch assigns it and the second
        // runs only when it was already set.
        return rootView as ViewGroup
    }

    /**
     * The first load builds adapters, tags, the toolbar title, click listeners and the
     * RecyclerView. Every view creation then re-subscribes to data, because lifecycle-bound
     * observers from a previous view are removed when that view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initializeListeners must run before the RecyclerView setup below, because audioAdapter
        // is created there.
        if (isFirstLoaded) {
            initializeListeners()

            init()
            setUpToolbar()
            clickEvents()

            musDirRV = binding.audioFragmentRecyclerView
            musDirRV.setHasFixedSize(true)
            musDirRV.layoutManager = GridLayoutManager(context, spanRV)
            musDirRV.adapter = audioAdapter
        }
        // Re-subscribes the unsorted audio observer on each view creation. The arguments do not
        // change what is loaded.
        loadDataIntoAdapter("ASC", 1)
        // Restores the last applied audio sort, if any. The observer detached when the old view
        // was destroyed is replaced by one bound to the new view lifecycle.
        audioSortQuery?.invoke()
        observers()
    }

    /**
     * Puts the toggle buttons in their starting state, audio selected and video unselected,
     * matching currentChip's default. Purchasers do not see the premium button.
     */
    private fun init() {
        binding.btnAudios.tag = ToggleState.SELECTED
        binding.btnVideos.tag = ToggleState.UNSELECTED
        if (MyBillingUtilsAP.isPurchased()) {
            binding.stub.btnPremium.gone()
        }
    }

    /**
     * Subscribes to the unsorted favourite videos. It is called from onViewCreated, and again
     * after a video is removed from favourites.
     */
    private fun observers() {
        viewModel.allFavVideosFromDB.observe(viewLifecycleOwner) { list ->
            Log.d("MyRoomTag", "loadDataIntoAdapter: 567: " + list.size)
            // Mapping runs on IO. Each row becomes a VideosModelClass whose first argument is null
            // and whose last flag is false, with the stored URI text parsed back into a Uri.
            lifecycleScope.launch(Dispatchers.IO) {
                val videos: MutableList<VideosModelClass> = ArrayList()
                list.forEach { file ->
                    videos.add(
                        VideosModelClass(
                            null,
                            file.mediaTitle,
                            file.mediaDate,
                            file.mediaSize,
                            file.mediaQuality,
                            Uri.parse(file.mediaUri),
                            file.mediaDuration,
                            file.mediaResolution,
                            false,
                        )
                    )
                }
                // The reference is replaced rather than the list edited, so readers on the main
                // thread see either the old list or the new one, never a half-filled list.
                favVideosList = videos
                // View and adapter updates must run on the main thread, so the result is posted
                // back here.
                withContext(Dispatchers.Main) {
                    // On the audio chip the mapped videos are only stored. They reach the adapter
                    // when the user switches to the video chip.
                    if(currentChip == Favorite.VIDEO){
                        if (favVideosList.isEmpty()) {
                            binding.btnEmptyPlaceholder.visible()
                        } else {
                            binding.btnEmptyPlaceholder.gone()
                            // Example: with 4 favourites and a loaded ad, the container becomes
                            // visible. With 2 it is hidden, and with 0 the placeholder appears and
                            // this call is skipped.
                            hideOrShowNativeAd(favVideosList)
                        }
                        videosListAdapter.loadData(favVideosList)
                        // Re-evaluated against the list the adapter now holds, so the ad decision
                        // follows what is actually displayed.
                        hideOrShowNativeAd(videosListAdapter.getVideoList())
                    }
                }
            }
        }
    }

    /**
     * Builds both adapters with their click callbacks, and sets the audio adapter's starting view
     * type from the "Directory" argument. It runs once per fragment instance, from the first
     * onViewCreated.
     */
    private fun initializeListeners() {
        // Video adapter callbacks. Item taps play the favourite videos from that index, a long
        // press opens the selection screen, and the menu opens the detail sheet for that index.
        videosListAdapter = VideosMainFragmentAdapter(
            onItemClick = { index, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Playback setup runs off the main thread in its own CoroutineScope, which is
                    // not tied to the fragment lifecycle. Only the tapped index is passed.
                    setupVideoPlayer(index)
                }
            },

            onItemLongClick = { index, it ->
                sharedViewModel.setFromFavouriteFragment(true)
                val actionBundle = Bundle().apply {
                    // The selection screen reads these keys. "SelectedItems" is always "1" because
                    // a long press selects one item, and "Position" is the index reported by the
                    // adapter.
                    putString("MediaType", "video")
                    putString("MediaName", it.videoTitle)
                    putString("SelectedItems", "1")
                    // "1" means the single-column list and "2" the two-column grid, mirroring
                    // videoOrientation.
                    if (videoOrientation == 1)
                        putString("Video Orientation", "1")
                    else
                        putString("Video Orientation", "2")
                    putInt("Position", index)
                }
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.favouriteFragment) {
                    // Navigation happens only while this fragment is visible and SharedViewModel
                    // still records it as the current destination. This stops the action from
                    // firing after the user has already moved elsewhere.
                    navigateToFragment(
                        R.id.action_favouriteFragment_to_mediaSelectionFragment,
                        R.id.mediaSelectionFragment,
                        actionBundle
                    )
                }
                true
            },
            onItemDetailsClick = { index, it ->
                itemDetailDialog(it, index)
                true
            })

        // Audio adapter callbacks. Track taps start playback. Long presses on tracks open
        // selection. The album, artist and detail hooks are also supplied here for the album and
        // artist view types.
        audioAdapter = MusicMainFragmentAdapter(
            onItemClick = { index, it ->
                context?.let {
                    // The whole list currently in the adapter is handed to setPlayerListAudio
                    // before playback starts. A sorted list therefore goes over in the order it is
                    // displayed.
                    audioAdapter.getAudioList().let { it1 ->
                        setPlayerListAudio(
                            it,
                            it1
                        )
                    }
                }
                activity?.let {
                    // Both activity and context must be present. Playback gets the tapped index
                    // with shuffle off, so the order matches the list that was just handed over.
                    context?.let { it1 ->
                        PremiumHelper.checkForPremiumAndVideo(
                            activity = it,
                            context = it1,
                            pos = index,
                            shuffle = false
                        )
                    }
                }
            },
            onItemLongClick = { index, it ->
                sharedViewModel.setFromFavouriteFragment(true)
                val actionBundle = Bundle().apply {
                    putString("MediaType", "audio")
                    putString("MediaName", it.audioTitle)
                    putString("SelectedItems", "1")
                    // "IncomingFrom" tells the selection screen that the request came from
                    // favourites, unlike the album and artist variants below.
                    putString("IncomingFrom", "FromFav")
                    if (spanRV == 1)
                        putString("Video Orientation", "1")
                    else
                        putString("Video Orientation", "2")
                    putInt("Position", index)
                }
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.favouriteFragment) {
                    navigateToFragment(
                        R.id.action_favouriteFragment_to_mediaSelectionFragment,
                        R.id.mediaSelectionFragment,
                        actionBundle
                    )
                }
                true
            },
            onItemDetailClick = {
                itemDetailSheet(it)
            },
            onItemClickAlbum = { _, _ ->
                true
            },
            onItemLongClickAlbum = { index, it ->
                val actionBundle = Bundle().apply {
                    putString("MediaType", "album")
                    putString("MediaName", it.albumTitle)
                    putString("SelectedItems", "1")
                    putString("IncomingFrom", "FromAlbum")
                    if (spanRV == 1)
                        putString("Video Orientation", "1")
                    else
                        putString("Video Orientation", "2")
                    putInt("Position", index)
                }
            },
            onItemDetailClickAlbum = {

            },
            onItemClickArtist = { _, _ ->

            },
            onItemLongClickArtist = { index, it ->
                val actionBundle = Bundle().apply {
                    putString("MediaType", "artist")
                    putString("MediaName", it.artistTitle)
                    putString("SelectedItems", "1")
                    putString("IncomingFrom", "FromArtist")
                    if (spanRV == 1)
                        putString("Video Orientation", "1")
                    else
                        putString("Video Orientation", "2")
                    putInt("Position", index)
                }
                true
            },
            onItemDetailClickArtist = {

            }
        )

        // The "Directory" argument picks the adapter's initial view type. A missing argument or an
        // unknown value leaves the adapter's own default in place.
        arguments?.getString("Directory")?.let {
            when (it) {
                "Fav" -> {
                    audioAdapter.setItemViewType("audioList")
                }

                "Album" -> {
                    audioAdapter.setItemViewType("albumList")
                }

                "Artist" -> {
                    audioAdapter.setItemViewType("artistList")
                }

            }
        }
    }


    /**
     * Observes every favourite audio row. While the audio chip is shown, it fills the adapter,
     * toggles the empty placeholder and updates the ad container. Each call adds a new observer on
     * allFavItems, bound to the current view lifecycle.
     */
    private fun loadDataIntoAdapter(
        sortOrder: String, choice: Int, album: String = "", artist: String = ""
    ) {
        // One list instance is reused for every emission. It is cleared before each refill, so
        // rows from an earlier emission never mix with new ones.
        val list: MutableList<MusicModelClass> = ArrayList()
        viewModel.allFavItems.observe(viewLifecycleOwner) {
                // Emissions that arrive while the video chip is shown are ignored entirely. The
                // audio list is reloaded when the user switches back, through this same method.
                if(currentChip == Favorite.AUDIO){
                    if(it.isNotEmpty()){
                        binding.btnEmptyPlaceholder.gone()
                        list.clear()
                        for (i in it) {
                            list.add(
                                MusicModelClass(
                                    null,
                                    i.mediaTitle,
                                    i.mediaAlbum,
                                    i.mediaArtist,
                                    Uri.parse(i.mediaUri),
                                    i.mediaSize,
                                    i.mediaDuration,
                                    i.mediaQuality,
                                    i.mediaDate,
                                )
                            )
                        }
                        // On the audio chip, hideOrShowNativeAd shows the container whenever an ad
                        // is cached, whatever the list size.
                        hideOrShowNativeAd(list)
                        // A chosen sort's own observer fills the list
                        if (audioSortQuery == null) audioAdapter.loadData(list)
                    }else{
                        // An empty result clears the adapter even when a sort is active, so stale
                        // rows from a previous emission do not stay on screen.
                        binding.btnEmptyPlaceholder.visible()
                        list.clear()
                        audioAdapter.loadData(list)
                    }
                }
        }

    }

    /**
     * Only the toolbar title is set. The other toolbar views are configured in init and
     * clickEvents.
     */
    private fun setUpToolbar() {
        binding.stub.txtTitle.text = getString(R.string.favourite)
    }

    /**
     * Wires the premium, toggle, grid, sort and search buttons. No listener is attached when the
     * fragment has no context, and inside the block `it` is that context, used for colour lookups.
     */
    private fun clickEvents() {
        binding.apply {
            context?.let {
                binding.stub.btnPremium.setOnOneClickListener {
                    // Sets a global RemoteConfig flag before PremiumActivity starts, so the
                    // premium screen is opened with that flag set.
                    RemoteConfig.isFromMainActivity = true
                    activity?.let { activity ->
                        startActivity(
                            Intent(
                                activity,
                                PremiumActivity::class.java
                            )
                        )
                    }
                }

                // Switches to the video list. Restyling happens only if the button was unselected.
                // The adapter swap, span reset, icon update and reload run on every tap, so
                // tapping the selected button refreshes the list.
                binding.btnVideos.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_videos_clicked")
                    // The ToggleState tag, not the background, is the source of truth for which
                    // button is selected. init() sets it, and each toggle flips both buttons.
                    if (binding.btnVideos.tag == ToggleState.UNSELECTED) {
                        binding.btnVideos.tag = ToggleState.SELECTED
                        binding.btnVideos.setBackgroundResource(R.drawable.ic_favt_selected_bg)
                        binding.btnVideos.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.white
                            )
                        )

                        binding.btnAudios.tag = ToggleState.UNSELECTED
                        binding.btnAudios.setBackgroundResource(R.drawable.ic_favt_unselected_bg)
                        binding.btnAudios.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.txt_color_six
                            )
                        )
                    }
                    // currentChip must change before the ad and grid logic below, because
                    // changeGridIcon and hideOrShowNativeAd branch on it.
                    currentChip = Favorite.VIDEO
                    // A new GridLayoutManager is built with the stored video span, so the grid or
                    // list choice made earlier survives switching chips.
                    musDirRV.adapter = videosListAdapter
                    musDirRV.layoutManager = GridLayoutManager(context, videoOrientation)
                    changeGridIcon()
                    Log.d("clickEvents", "clickEvents 01: " + favVideosList.size)
                    // Uses the cached favVideosList rather than querying again. If the observer
                    // has not delivered yet, the placeholder shows until it does.
                    if (favVideosList.isEmpty()) {
                        binding.btnEmptyPlaceholder.visible()
                    } else {
                        binding.btnEmptyPlaceholder.gone()
                        hideOrShowNativeAd(favVideosList)
                    }
                    // The adapter is loaded even when the list is empty, so a switch away from
                    // audio never leaves audio rows in the video adapter.
                    videosListAdapter.loadData(favVideosList)
                    hideOrShowNativeAd(videosListAdapter.getVideoList())
                }

                // Mirror of the video toggle for audio. The reload goes through
                // loadDataIntoAdapter, which adds another allFavItems observer bound to the view
                // lifecycle.
                binding.btnAudios.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_audios_clicked")
                    if (binding.btnAudios.tag == ToggleState.UNSELECTED) {
                        binding.btnAudios.tag = ToggleState.SELECTED
                        binding.btnAudios.setBackgroundResource(R.drawable.ic_favt_selected_bg)
                        binding.btnAudios.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.white
                            )
                        )

                        binding.btnVideos.tag = ToggleState.UNSELECTED
                        binding.btnVideos.setBackgroundResource(R.drawable.ic_favt_unselected_bg)
                        binding.btnVideos.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.txt_color_six
                            )
                        )

                        // Called only when the audio button was previously unselected, which
                        // happens before currentChip is set to AUDIO below.
                        hideOrShowNativeAd(audioAdapter.getAudioList())
                    }

                    currentChip = Favorite.AUDIO
                    musDirRV.adapter = audioAdapter
                    musDirRV.layoutManager = GridLayoutManager(context, audioOrientation)
                    changeGridIcon()
                    // Reloads the unsorted favourites. If a sort is remembered in audioSortQuery,
                    // that sort's observer keeps control of the adapter contents.
                    loadDataIntoAdapter("ASC", 1)
                }

                // Layout switching applies only to a list that has items. An empty list keeps its
                // current span and icon.
                binding.btnGrid.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_grid_clicked")
                    when (currentChip) {
                        Favorite.VIDEO -> {
                            if (videosListAdapter.itemCount > 0) {
                                changeOrientation()
                            }
                        }

                        Favorite.AUDIO -> {
                            if (audioAdapter.itemCount > 0) {
                                changeOrientation()
                            }
                        }

                    }
                }
                // The sort sheet opens only when the current adapter has items. Tapping it on an
                // empty list does nothing.
                binding.btnSortBy.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_sort_by_clicked")
                    when (currentChip) {
                        Favorite.VIDEO -> {
                            if (videosListAdapter.itemCount > 0) {
                                advanceVideosSorting()
                            }
                        }

                        Favorite.AUDIO -> {
                            if (audioAdapter.itemCount > 0) {
                                advanceAudiosSorting()
                            }
                        }

                    }
                }
                // Search needs at least one item in the list on screen. Otherwise a "No media
                // found" toast is shown and nothing navigates.
                binding.stub.btnSearch.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_search_clicked")
                    when (currentChip) {
                        Favorite.VIDEO -> {
                            if (videosListAdapter.itemCount > 0) {
                                searchFunctionality()
                            } else {
                                Toast.makeText(
                                    context, "No media found", Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        Favorite.AUDIO -> {
                            if (audioAdapter.itemCount > 0) {
                                searchFunctionality()
                            } else {
                                Toast.makeText(
                                    context, "No media found", Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    }

                }

            }
        }
    }

    /**
     * Syncs the grid button icon with the span count of the list now shown. It is called after
     * each chip switch, because the two lists keep separate spans.
     */
    private fun changeGridIcon() {
        when (currentChip) {
            Favorite.VIDEO -> {
                if (videoOrientation == 1) {
                    // Row..
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                } else {
                    // Grid
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                }
            }

            Favorite.AUDIO -> {
                if (audioOrientation == 1) {
                    // Row..
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                } else {
                    // Grid
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                }
            }
        }
    }

    /**
     * Opens the search screen for the media type of the current chip. The same visibility and
     * destination guard as the long-press navigation applies.
     */
    private fun searchFunctionality() {
        when (currentChip) {

            Favorite.VIDEO -> {
                val actionBundle = Bundle().apply {
                    putString("MediaType", "video")
                }
                // MediaType is the only argument, so the search screen works out its own data from
                // "video" or "audio".
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.favouriteFragment) {
                    navigateToFragment(
                        R.id.action_favouriteFragment_to_searchFragment,
                        R.id.searchFragment,
                        actionBundle
                    )
                }
            }

            Favorite.AUDIO -> {
                val actionBundle = Bundle().apply {
                    putString("MediaType", "audio")
                }
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.favouriteFragment) {
                    navigateToFragment(
                        R.id.action_favouriteFragment_to_searchFragment,
                        R.id.searchFragment,
                        actionBundle
                    )
                }
            }
        }
    }

    /**
     * Flips the current list between span 1 and span 2 and rebuilds the layout manager. Example:
     * videoOrientation 1 becomes 2, the grid icon is shown and the RecyclerView lays items out in
     * two columns.
     */
    private fun changeOrientation() {
        when (currentChip) {
            Favorite.VIDEO -> {
                // For videos the adapter is told through changeOrientation, with no argument. It
                // must keep its own idea of the layout in step with this flip.
                if (this.videoOrientation == 1) {
                    this.videoOrientation = 2
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    musDirRV.layoutManager = GridLayoutManager(context, videoOrientation)
                    videosListAdapter.changeOrientation()
                } else {
                    this.videoOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    musDirRV.layoutManager = GridLayoutManager(context, videoOrientation)
                    videosListAdapter.changeOrientation()
                }
            }

            // For audio the adapter's layout is driven by an explicit view type string instead,
            // "audioGrid" for span 2 and "audioList" for span 1.
            Favorite.AUDIO -> {
                if (audioOrientation == 1) {
                    audioOrientation = 2
                    audioAdapter.setItemViewType("audioGrid")
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    musDirRV.layoutManager = GridLayoutManager(context, audioOrientation)
                } else {
                    audioOrientation = 1
                    audioAdapter.setItemViewType("audioList")
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    musDirRV.layoutManager = GridLayoutManager(context, audioOrientation)
                }
            }
        }
    }

    /**
     * Detail sheet for a favourite video. It shows title, resolution, size and a thumbnail, and
     * offers share, file details, add-to-playlist and remove-from-favourites. pos is passed on to
     * the delete and details handlers.
     */
    private fun itemDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            // Opening a second sheet while one is showing would replace the visible content, so
            // the request is dropped instead.
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val itemSheetSheetBinding = VideosDetailsBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(itemSheetSheetBinding.root)
                val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                itemSheetSheetBinding.detailsBottomSheetTextView6.text =
                    it.getString(R.string.remove_from_favourite)
                val deleteIcon = ContextCompat.getDrawable(
                    it, R.drawable.ic_remove_from_favt
                )
                itemSheetSheetBinding.detailsBottomSheetTextView6.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    deleteIcon, null, null, null
                )

                // Rename and delete are hidden on favourites. Their listeners below are still
                // attached, but they cannot be reached through the hidden views.
                itemSheetSheetBinding.btnDeleteVideo.gone()
                itemSheetSheetBinding.btnRenameFile.gone()

                itemSheetSheetBinding.VideoRecyclerViewtextviewBottomSheet.text = item.videoTitle
                itemSheetSheetBinding.txtVideoPixel.text = item.videoResolution
                itemSheetSheetBinding.txtVideoSize.text = item.videoSize

                // Glide loads a frame from the video URI and falls back to the audio placeholder
                // both while loading and on error.
                Glide.with(this).load(item.uri).placeholder(R.drawable.ic_audio_placeholder)
                    .error(R.drawable.ic_audio_placeholder)
                    .into(itemSheetSheetBinding.VideoRecyclerViewimageviewBottomSheet)

                itemSheetSheetBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }

                // Sharing needs a real file path. When RealPathUtil returns null, or the activity
                // is gone, the sheet closes and nothing is shared.
                itemSheetSheetBinding.btnShareVideo.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn__share_video_clicked")
                    bottomSheetDialog?.dismiss()

                    // Inside this listener `it` is still the context from the enclosing let. The
                    // listener lambda does not rename it.
                    val filePath = RealPathUtil.getRealPath(it, item.uri)
                    val file = filePath?.let { path -> File(path) }

                    activity?.let { activity ->
                        file?.let { fileIt ->
                            it.shareVideo(
                                activity, fileIt.absolutePath
                            )
                        }
                    }
                }

                itemSheetSheetBinding.btnRenameFile.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_rename_clicked")
                    bottomSheetDialog?.dismiss()
                    itemRenameDialog(item)
                }

                itemSheetSheetBinding.btnDeleteVideo.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_delete_clicked")
                    bottomSheetDialog?.dismiss()
                    itemDeleteDialog(item, pos)
                }

                itemSheetSheetBinding.btnVideoDetail.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_video_details_clicked")
                    bottomSheetDialog?.dismiss()
                    fileDetailDialog(item, pos)
                }

                itemSheetSheetBinding.btnAddToPlaylist.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_add_to_playlist_clicked")
                    bottomSheetDialog?.dismiss()
                    showPlaylistHistoryDialog(item)
                }

                // Removes the favourite row, matched by video title, through deleteMediaFromDb,
                // and confirms with a toast.
                itemSheetSheetBinding.btnAddToFavorite.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_add_to_favourite_clicked")
                    bottomSheetDialog?.dismiss()
                    deleteMediaFromDb(viewModel, item.videoTitle)
                    Toast.makeText(
                        requireContext(), "Removed from Favourites successfully.", Toast.LENGTH_SHORT
                    ).show()
                    // observers() is called again so the video list reflects the removal. Each
                    // call adds an observer on allFavVideosFromDB bound to the current view.
                    observers()
                }
                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Rename sheet built on the shared dialog. Only VideosModelClass items are wired to
     * renameMediaFileFunc. For any other item the sheet shows with just the cancel button active.
     */
    private fun itemRenameDialog(item: Any) {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val renameDialogBinding = RenameFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(renameDialogBinding.root)
                val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                // renameMediaFileFunc receives the adapter and all four view models, so it can
                // update the visible list, the favourite rows and the playlist rows.
                if (item is VideosModelClass) {
                    bottomSheetDialog?.let { dialog ->
                        activity?.let { activityIt ->
                            renameMediaFileFunc(
                                activity = activityIt,
                                isFromFavourite = true,
                                context = it,
                                item = item,
                                renameSheetBinding = renameDialogBinding,
                                renameSheet = dialog,
                                adapter = videosListAdapter,
                                viewModel = viewModel,
                                sharedViewModel = sharedViewModel,
                                playlistViewModel = playListDBModel,
                                playListFileDBModel = playListFileDBModel
                            )
                        }
                    }
                }

                // Cancel only closes the shared sheet, so an unconfirmed rename writes nothing to
                // storage or the database.
                renameDialogBinding.btnCancel.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }

                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Confirmation sheet for deleting a favourite video file. Cancel closes it. Confirm closes it
     * and runs the deletion inside a loading dialog.
     */
    private fun itemDeleteDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val deleteDialogBinding = DeleteVideoFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(deleteDialogBinding.root)
                val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                deleteDialogBinding.txtDialogDescription.text = it.getString(R.string.delete_msg)
                // The shared sheet is dismissed first because the loading dialog is a separate
                // window, and the shared one must be closed before another sheet can use it.
                deleteDialogBinding.btnDeleteFile.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    // Deletion runs while the loading dialog is shown: ItemDeleteDialogHandler
                    // deletes the media through the launcher and then itemDeleteListener
                    // dismisses the dialog and removes the video from favourites and playlists.
                    it.loadingDialog(ItemDeleteDialogHandler(this, item, it))
                }

                deleteDialogBinding.btnCancel.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }

                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Read-only file details for a favourite video, filled straight from the mapped model fields.
     */
    private fun fileDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val videoFileDetailSheetBinding =
                    FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                bottomSheetDialog?.setContentView(videoFileDetailSheetBinding.root)
                val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                videoFileDetailSheetBinding.txtFileName.text = item.videoTitle
                // Shows the path part of the stored URI. For a content URI this is the provider
                // path, not a filesystem path.
                videoFileDetailSheetBinding.txtFileLocation.text = item.uri.path
                videoFileDetailSheetBinding.txtFileSize.text = item.videoSize
                videoFileDetailSheetBinding.txtFileDate.text = item.videoDate
                videoFileDetailSheetBinding.txtFileFormat.text = item.videoQuality
                videoFileDetailSheetBinding.txtFileLenght.text = item.videoDuration

                videoFileDetailSheetBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }

                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Sheet used to create a playlist entry from the history dialog. A blank name is rejected with
     * a toast before anything is written. AddToPlaylistSheetClick creates the playlist and sets
     * playListModel to it (a taken name leaves it null), and the video is then added to it. Only
     * VideosModelClass items are stored.
     */
    private fun addToPlaylistSheet(item: Any) {
        // This sheet uses its own BottomSheetDialog instead of the shared one, because it opens
        // from the playlist history sheet, which is still showing.
        context?.let { mcontext ->
            val dialog = BottomSheetDialog(mcontext, R.style.BottomSheetDialog)
            val dialogBinding = PlaylistFileDialogBinding.inflate(layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialog.show()

            dialogBinding.addToListBtn.setOnOneClickListener {
                // Blank or whitespace-only names are rejected before AddToPlaylistSheetClick runs,
                // so no playlist is created for them.
                if (dialogBinding.playlistEditText.text.isNullOrBlank()) {
                    Toast.makeText(
                        context,
                        "Please Enter the File Name.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The invoked handler may set playListModel, and the code below depends on
                    // that. When it stays null, only the reset at the end runs.
                    AddToPlaylistSheetClick(dialogBinding, item, this, dialog)()
                    if (item is VideosModelClass && playListModel != null) {
                        // The duration is parsed before the duplicate check, because both the
                        // insert and the playlist totals below need it.
                        val duration = parseDuration(item.videoDuration)
                        // checking if already exist in Play list or no..
                        if (!playListFileDBModel.isExist(
                                item.uri.path.toString(),
                                playListModel!!.id
                            )
                        ) {
                            // parseSizeString splits the stored size text into a number and a
                            // unit. The number is converted to bytes for both the file row and the
                            // playlist size update.
                            val sizeInString = parseSizeString(item.videoSize)
                            val videoSize = sizeInString.first.toDouble()
                            val sizeType = sizeInString.second
                            val name = item.videoTitle
                            val quality = item.videoResolution
                            val mediaPath = item.uri.path.toString()
                            // The new file row stores the playlist id, title, resolution, parsed
                            // duration, byte size and URI path, with type "video" and the current
                            // time in milliseconds.
                            playListFileDBModel.insertPlayList(
                                ModelPlayListFiles(
                                    0,
                                    playListModel!!.id,
                                    name,
                                    "",
                                    quality,
                                    duration,
                                    convertSizeToBytes(videoSize, sizeType),
                                    mediaPath,
                                    "video",
                                    System.currentTimeMillis(),
                                    0,
                                    0,
                                    true,
                                    false
                                )
                            )
                            // The playlist icon is taken from the video just added.
                            playListIcon = item.uri.toString()

                            // An existing playlist with both a positive duration and a positive
                            // file count gets incremented totals. Example: 4 files and a duration
                            // of 600 plus a 120 video become 5 and 720, in whatever unit
                            // parseDuration returns.
                            if (playListModel!!.let { model ->
                                    model.playlist_duration > 0 && model.total_files > 0
                                }) {
                                val tempCounter =
                                    playListModel!!.let { model -> model.total_files.plus(1) }
                                val tempDuration =
                                    playListModel!!.let { model -> model.playlist_duration + duration }

                                playListDBModel.updateFilesCountAt(
                                    tempCounter,
                                    playListModel!!.id
                                )
                                playListDBModel.updateFilesDurationAt(
                                    tempDuration,
                                    playListModel!!.id
                                )
                                playListDBModel.updatePlayListIconAt(
                                    playListIcon,
                                    playListModel!!.id
                                )

                                playListDBModel.updatePlayListFolderSize(
                                    convertSizeToBytes(videoSize, sizeType),
                                    playListModel!!.id
                                )

                                // After a successful add the sheet closes and the icon buffer is
                                // cleared, so the next add starts with an empty icon value.
                                dialog.dismiss()
                                playListIcon = ""
                            } else {
                                // Any playlist failing the check above is written as holding
                                // exactly one file, with this video's duration and size.
                                playListDBModel.updateFilesCountAt(1, playListModel!!.id)
                                playListDBModel.updateFilesDurationAt(
                                    duration,
                                    playListModel!!.id
                                )
                                playListDBModel.updatePlayListIconAt(
                                    playListIcon,
                                    playListModel!!.id
                                )

                                playListDBModel.updatePlayListFolderSize(
                                    convertSizeToBytes(videoSize, sizeType),
                                    playListModel!!.id
                                )

                                dialog.dismiss()
                                playListIcon = ""
                            }
                        } else {
                            // A video whose URI path is already recorded for this playlist id is
                            // not inserted again. The user gets a toast and the sheet closes.
                            Toast.makeText(
                                context,
                                resources.getString(R.string.already_exist_in_playlist),
                                Toast.LENGTH_SHORT
                            ).show()
                            dialog.dismiss()
                        }
                    }
                    // Cleared whatever the outcome, so the next button press starts with no target
                    // playlist.
                    playListModel = null
                }
            }

            dialogBinding.btnCancel.setOnOneClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * Video sort sheet on the shared dialog. setupBottomSheet prepares its controls, and Apply
     * reads the top-level sortOrder and sortType values imported from utils. Those values outlive
     * this sheet and this fragment instance.
     */
    private fun advanceVideosSorting() {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val sortingBottomSheetBinding =
                    SortFunctionBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(sortingBottomSheetBinding.root)
                bottomSheetDialog?.show()

                // Must run after setContentView, so that the sheet's controls already belong to
                // the dialog when it sets them up.
                setupBottomSheet(sortingBottomSheetBinding)

                sortingBottomSheetBinding.sortingApplyButton.setOnOneClickListener {

                    val sortState =
                        if (sortOrder == "left") "right" else "left"

                    // The chosen order and type are saved as text in the view model under "check"
                    // and "itemCheck".
                    val mapdata = hashMapOf(
                        "check" to sortOrder,
                        "itemCheck" to sortType.toString()
                    )
                    // Each apply adds an observer on the chosen sorted LiveData, bound to the view
                    // lifecycle. Earlier video-sort observers are not removed here.
                    viewModel.videoSortPrefs = mapdata

                    // sortType 1 sorts by name, 2 by date and 3 by size. "left" picks the
                    // ascending query and anything else the descending one. Any other sortType
                    // value closes the sheet without changing the list.
                    when (sortType) {
                        1 -> {
                            if (sortOrder == "left") {
                                // ASC
                                getAlFavVideosSortedByNameAndASC()
                            } else {
                                // DESC
                                getAlFavVideosSortedByNameDESC()
                            }
                        }

                        2 -> {
                            if (sortOrder == "left") {
                                // ASC
                                getAlFavVideosSortedByDateASC()
                            } else {
                                // DESC
                                getAlFavVideosSortedByDateDESC()
                            }
                        }

                        3 -> {
                            if (sortOrder == "left") {
                                // ASC
                                getAlFavVideosSortedBySizeASC()
                            } else {
                                // DESC
                                getAlFavVideosSortedBySizeDESC()
                            }
                        }
                    }

                    bottomSheetDialog?.dismiss()
                }

                // Reset puts both top-level values back to name ascending, "left" and 1, so the
                // next opening of the sheet starts from them as well.
                sortingBottomSheetBinding.sortingResetButton.setOnOneClickListener {
                    sortOrder = "left"
                    sortType = 1
                    getAlFavVideosSortedByNameAndASC()
                    bottomSheetDialog?.dismiss()
                }

                sortingBottomSheetBinding.sortBottomSheetCloseButton.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
            }
        }

    }

    // Sizes ("2 KB") and dates ("05 March 2024") are stored as text, which ORDER BY sorts letter
    // by letter, so the date and size queries' rows are put in the order of these values.
    private fun sizeInBytes(size: String): Long =
        parseSizeString(size).let { (value, unit) -> convertSizeToBytes(value, unit) }

    /**
     * A new SimpleDateFormat per call, parsing day, full month name and year in the default
     * locale. With a ParsePosition, text that does not match yields null instead of an exception.
     */
    private fun dateOf(date: String): Date? = SimpleDateFormat("dd MMMM yyyy").parse(date, ParsePosition(0))

    /**
     * Subscribes to favourite videos sorted by name ascending. Room's ORDER BY is kept as is,
     * because text order is the intended order for names.
     */
    private fun getAlFavVideosSortedByNameAndASC() {
        // Each emission is mapped on IO and the result loaded on Main. The observer keeps
        // delivering after later database changes for as long as the view exists.
        viewModel.alFavVideosSortedByNameAndASC.observe(viewLifecycleOwner) { it ->
            lifecycleScope.launch(Dispatchers.IO) {
                // A new list per emission, because the adapter is loaded from a coroutine that may
                // still be running when the next emission arrives.
                val list: MutableList<VideosModelClass> = ArrayList()
                it.forEach { file ->
                    list.add(
                        VideosModelClass(
                            null,
                            file.mediaTitle,
                            file.mediaDate,
                            file.mediaSize,
                            file.mediaQuality,
                            Uri.parse(file.mediaUri),
                            file.mediaDuration,
                            file.mediaResolution,
                            false,
                        )
                    )
                }

                // Only the adapter is updated. favVideosList and the placeholder keep the values
                // set by the unsorted observer.
                withContext(Dispatchers.Main) {
                    videosListAdapter.loadData(list)
                }
            }

        }
    }

    /**
     * Name-descending variant. As with ascending, the query's own order is used with no re-sort.
     */
    private fun getAlFavVideosSortedByNameDESC() {
        viewModel.alFavVideosSortedByNameDESC.observe(viewLifecycleOwner) { it ->
            lifecycleScope.launch(Dispatchers.IO) {
                val list: MutableList<VideosModelClass> = ArrayList()
                it.forEach { file ->
                    list.add(
                        VideosModelClass(
                            null,
                            file.mediaTitle,
                            file.mediaDate,
                            file.mediaSize,
                            file.mediaQuality,
                            Uri.parse(file.mediaUri),
                            file.mediaDuration,
                            file.mediaResolution,
                            false,
                        )
                    )
                }

                withContext(Dispatchers.Main) {
                    videosListAdapter.loadData(list)
                }
            }

        }
    }

    /**
     * Date-ascending variant. The rows are re-sorted in memory by parsed date, because the stored
     * date text does not sort chronologically.
     */
    private fun getAlFavVideosSortedByDateASC() {
        viewModel.alFavVideosSortedByDateASC.observe(viewLifecycleOwner) { it ->
            lifecycleScope.launch(Dispatchers.IO) {
                val list: MutableList<VideosModelClass> = ArrayList()
                // sortedBy puts null keys first. Dates that do not parse therefore lead the
                // ascending list and trail the descending one.
                it.sortedBy { file -> dateOf(file.mediaDate) }.forEach { file ->
                    list.add(
                        VideosModelClass(
                            null,
                            file.mediaTitle,
                            file.mediaDate,
                            file.mediaSize,
                            file.mediaQuality,
                            Uri.parse(file.mediaUri),
                            file.mediaDuration,
                            file.mediaResolution,
                            false,
                        )
                    )
                }

                withContext(Dispatchers.Main) {
                    videosListAdapter.loadData(list)
                }
            }
        }
    }

    /**
     * Date-descending variant, using the same parsed-date key in reverse.
     */
    private fun getAlFavVideosSortedByDateDESC() {
        viewModel.alFavVideosSortedByDateDESC.observe(viewLifecycleOwner) { it ->
            lifecycleScope.launch(Dispatchers.IO) {
                val list: MutableList<VideosModelClass> = ArrayList()
                it.sortedByDescending { file -> dateOf(file.mediaDate) }.forEach { file ->
                    list.add(
                        VideosModelClass(
                            null,
                            file.mediaTitle,
                            file.mediaDate,
                            file.mediaSize,
                            file.mediaQuality,
                            Uri.parse(file.mediaUri),
                            file.mediaDuration,
                            file.mediaResolution,
                            false,
                        )
                    )
                }

                withContext(Dispatchers.Main) {
                    videosListAdapter.loadData(list)
                }
            }
        }
    }

    /**
     * Size-ascending variant. The rows are re-sorted by byte count, because as text "10 KB" sorts
     * before "9 KB".
     */
    private fun getAlFavVideosSortedBySizeASC() {
        viewModel.alFavVideosSortedBySizeASC.observe(viewLifecycleOwner) { it ->
            lifecycleScope.launch(Dispatchers.IO) {
                val list: MutableList<VideosModelClass> = ArrayList()
                // sizeInBytes runs for every comparison's key through parseSizeString and
                // convertSizeToBytes, on the IO thread.
                it.sortedBy { file -> sizeInBytes(file.mediaSize) }.forEach { file ->
                    list.add(
                        VideosModelClass(
                            null,
                            file.mediaTitle,
                            file.mediaDate,
                            file.mediaSize,
                            file.mediaQuality,
                            Uri.parse(file.mediaUri),
                            file.mediaDuration,
                            file.mediaResolution,
                            false,
                        )
                    )
                }

                withContext(Dispatchers.Main) {
                    videosListAdapter.loadData(list)
                }
            }
        }
    }

    /**
     * Size-descending variant, using the same byte-count key in reverse.
     */
    private fun getAlFavVideosSortedBySizeDESC() {
        viewModel.alFavVideosSortedBySizeDESC.observe(viewLifecycleOwner) { it ->
            lifecycleScope.launch(Dispatchers.IO) {
                val list: MutableList<VideosModelClass> = ArrayList()
                it.sortedByDescending { file -> sizeInBytes(file.mediaSize) }.forEach { file ->
                    list.add(
                        VideosModelClass(
                            null,
                            file.mediaTitle,
                            file.mediaDate,
                            file.mediaSize,
                            file.mediaQuality,
                            Uri.parse(file.mediaUri),
                            file.mediaDuration,
                            file.mediaResolution,
                            false,
                        )
                    )
                }

                withContext(Dispatchers.Main) {
                    videosListAdapter.loadData(list)
                }
            }
        }
    }

    /**
     * Audio counterpart of itemDetailDialog. Rename and delete are hidden, and the favourite row
     * is relabelled as "remove".
     */
    private fun itemDetailSheet(item: MusicModelClass) {
        // Like the video sheet, nothing opens without a context or while the shared dialog is
        // already showing.
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val itemSheetSheetBinding =
                    AudioDetailsBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(itemSheetSheetBinding.root)
                val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                itemSheetSheetBinding.detailsBottomSheetTextView6.text =
                    it.getString(R.string.remove_from_favourite)
                val deleteIcon = ContextCompat.getDrawable(
                    it, R.drawable.ic_remove_from_favt
                )
                itemSheetSheetBinding.detailsBottomSheetTextView6.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    deleteIcon, null, null, null
                )

                // These are hidden like their video counterparts. Their listeners below stay
                // attached but cannot be reached through the hidden views.
                itemSheetSheetBinding.btnRenameAudio.gone()
                itemSheetSheetBinding.btnDeleteAudio.gone()

                // The thumbnail is loaded with the root view's context. The audio placeholder
                // covers both loading and failure.
                Glide.with(binding.root.context).load(item.audioUri)
                    .placeholder(R.drawable.ic_audio_placeholder)
                    .error(R.drawable.ic_audio_placeholder)
                    .into(itemSheetSheetBinding.imgAudioThumbnail)

                itemSheetSheetBinding.txtAudioTitle.text = item.audioTitle
                // The sheet's size and resolution slots are reused here for album and artist.
                itemSheetSheetBinding.txtAudioSize.text = item.audioAlbum
                itemSheetSheetBinding.txtAudioPixel.text = item.audioArtist

                // Shown before the listeners are attached. All of this runs on the main thread, so
                // no click can arrive before the listeners exist.
                bottomSheetDialog?.show()

                // Removes the favourite. deleteFavouriteSong receives this fragment and the item,
                // and the allFavItems observer refreshes the list once the row changes.
                itemSheetSheetBinding.btnAddToFavourite.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()

                    // The favourite row is removed on IO, and its toast is sent back to Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        deleteFavouriteSong(this@FavouriteFragment, item)
                    }
                }

                itemSheetSheetBinding.btnShareAudio.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()

                    // Same path rule as video sharing: nothing is shared when no real path can be
                    // found or the activity is gone.
                    context?.let { cntxt ->
                        val filePath = RealPathUtil.getRealPath(cntxt, item.audioUri)
                        val file = filePath?.let { path -> File(path) }

                        activity?.let { activity ->
                            file?.let { fileIt ->
                                cntxt.shareAudio(
                                    activity, fileIt.absolutePath
                                )
                            }
                        }
                    }
                }

                itemSheetSheetBinding.btnRenameAudio.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    renameMediaFile(item)
                }

                itemSheetSheetBinding.btnAudioDetail.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    itemFileDetailSheet(item)
                }

                itemSheetSheetBinding.btnDeleteAudio.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    deleteConfirmationSheet(item)
                }

                itemSheetSheetBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Adds a track to favourites if no row already matches its title and artist, then tells
     * SharedViewModel whether it already existed. The check and the insert run in a CoroutineScope
     * that is not tied to the fragment lifecycle.
     */
    private fun addToFav(item: MusicModelClass) {
        CoroutineScope(Dispatchers.IO).launch {
            // Title and artist together identify a favourite. Two tracks sharing both count as
            // one.
            val isAudioFileExist =
                viewModel.checkFavItem(item.audioTitle, item.audioArtist)
            // Example: a new title and artist pair inserts a row and sets the flag to false, while
            // a repeated pair skips the insert and sets it to true.
            if (!isAudioFileExist) {
                viewModel.createFavItem(
                    title = item.audioTitle,
                    album = item.audioAlbum,
                    artist = item.audioArtist,
                    uri = item.audioUri.toString(),
                    duration = item.audioDuration,
                    size = item.audioSize,
                    date = item.audioDate,
                    quality = item.audioType
                )

                // The flag is set on Main, because LiveData-backed setters in the shared view
                // model are updated from the main thread here.
                withContext(Dispatchers.Main) {
                    sharedViewModel.setIsItemExistInFav(false)
                }
            } else {
                withContext(Dispatchers.Main) {
                    sharedViewModel.setIsItemExistInFav(true)
                }
            }
        }
    }

    /**
     * Rename sheet for a favourite track. It opens in a fresh BottomSheetDialog, but is still
     * guarded by the shared dialog not showing, so it cannot stack on another sheet from this
     * screen.
     */
    private fun renameMediaFile(item: MusicModelClass) {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val renameDialogBinding = RenameFileDialogBinding.inflate(layoutInflater)
                // renameMediaFileFunc is given this separate dialog, so a completed rename closes
                // the dialog the user is looking at.
                val dialog =
                    BottomSheetDialog(it, R.style.BottomSheetDialog)
                dialog.setContentView(renameDialogBinding.root)
                dialog.show()

                // The audio adapter and all view models are passed, so the rename can refresh the
                // list, the favourite row and the playlist rows in one place.
                activity?.let { activityIt ->
                    renameMediaFileFunc(
                        activity = activityIt,
                        isFromFavourite = true,
                        context = it,
                        item = item,
                        renameSheetBinding = renameDialogBinding,
                        renameSheet = dialog,
                        adapter = audioAdapter,
                        viewModel = viewModel,
                        sharedViewModel = sharedViewModel,
                        playlistViewModel = playListDBModel,
                        playListFileDBModel = playListFileDBModel
                    )
                }

                renameDialogBinding.btnCancel.setOnOneClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Read-only details sheet for a favourite track. Unlike the video version, it shows the full
     * URI text as the location.
     */
    private fun itemFileDetailSheet(item: MusicModelClass) {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val videoFileDetailSheetBinding =
                    FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                bottomSheetDialog?.setContentView(videoFileDetailSheetBinding.root)
                val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                videoFileDetailSheetBinding.txtFileName.text = item.audioTitle
                videoFileDetailSheetBinding.txtFileLocation.text = item.audioUri.toString()
                // A TextView must be selected for a marquee ellipsize to scroll. This lets a long
                // URI scroll if the layout sets a marquee.
                videoFileDetailSheetBinding.txtFileLocation.isSelected = true
                videoFileDetailSheetBinding.txtFileSize.text = item.audioSize
                videoFileDetailSheetBinding.txtFileDate.text = item.audioDate
                videoFileDetailSheetBinding.txtFileFormat.text = item.audioType
                videoFileDetailSheetBinding.txtFileLenght.text = item.audioDuration

                videoFileDetailSheetBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }

                videoFileDetailSheetBinding.btnShareVideo.setOnOneClickListener {
                }

                videoFileDetailSheetBinding.btnDeleteVideo.setOnOneClickListener {
                }

                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Delete confirmation for a favourite track, built on the shared dialog. deleteMediaFunc
     * receives the sheet, the launcher and this fragment and wires the confirm action.
     */
    private fun deleteConfirmationSheet(item: MusicModelClass) {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val deleteDialogBinding = DeleteVideoFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(deleteDialogBinding.root)

                deleteDialogBinding.txtDialogDescription.text = it.getString(R.string.delete_msg)
                // The launcher registered in onCreateView is passed here along with the adapter
                // and view models.
                bottomSheetDialog?.let { dialog ->
                    deleteMediaFunc(
                        adapter = audioAdapter,
                        context = it,
                        item = item,
                        sheetBinding = deleteDialogBinding,
                        confirmationSheet = dialog,
                        launcher = launcher,
                        viewModel = viewModel,
                        sharedViewModel = sharedViewModel,
                        mFragment = this
                    )
                }

                deleteDialogBinding.btnCancel.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Audio sort sheet. It follows the same name (1), date (2) and size (3) rule and the same
     * "left" ascending rule as the video sheet, and each choice subscribes through
     * clearAudioObservers so only one sort observer stays live.
     */
    private fun advanceAudiosSorting() {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val sortingBottomSheetBinding =
                    SortFunctionBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(sortingBottomSheetBinding.root)
                bottomSheetDialog?.show()

                // Must run after setContentView, so that the controls it prepares are the ones the
                // user sees.
                setupBottomSheet(sortingBottomSheetBinding)

                // Apply reads the top-level sortOrder and sortType as setupBottomSheet left them.
                // Any sortType other than 1, 2 or 3 just closes the sheet.
                sortingBottomSheetBinding.sortingApplyButton.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_sorting_apply_clicked")
                    val sortState =
                        if (sortOrder == "left") "right" else "left"
                    val mapdata = hashMapOf(
                        "check" to sortOrder,
                        "itemCheck" to sortType.toString()
                    )
                    // The audio choice is stored in the same view model map as the video choice,
                    // using the same keys.
                    viewModel.videoSortPrefs = mapdata

                    when (sortType) {
                        1 -> {
                            if (sortOrder == "left") {
                                // ASC
                                getAlFavAudiosSortedByNameAndASC()
                            } else {
                                // DESC
                                getAlFavAudiosSortedByNameDESC()
                            }
                        }

                        2 -> {
                            if (sortOrder == "left") {
                                // ASC
                                getAlFavAudiosSortedByDateASC()
                            } else {
                                // DESC
                                getAlFavAudiosSortedByDateDESC()
                            }
                        }

                        3 -> {
                            if (sortOrder == "left") {
                                // ASC
                                getAlFavAudiosSortedBySizeASC()
                            } else {
                                // DESC
                                getAlFavAudiosSortedBySizeDESC()
                            }
                        }
                    }

                    bottomSheetDialog?.dismiss()
                }

                // Reset returns to name ascending and applies it at once, replacing any other
                // active audio sort.
                sortingBottomSheetBinding.sortingResetButton.setOnOneClickListener {
                    postAnalytic("favourite_fragment_btn_sorting_reset_clicked")
                    sortOrder = "left"
                    sortType = 1
                    getAlFavAudiosSortedByNameAndASC()
                    bottomSheetDialog?.dismiss()
                }

                sortingBottomSheetBinding.sortBottomSheetCloseButton.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Makes the given sort the active audio sort. The previous sort's LiveData is detached, and
     * the new query is remembered for onViewCreated and for loadDataIntoAdapter's check.
     */
    private fun clearAudioObservers(query: () -> Unit, source: LiveData<List<AudioFavModel>>) {
        // The view model hands out a new Room LiveData on each read, so only the one observed for
        // the last sort can have its observer removed.
        audioSortSource?.removeObservers(viewLifecycleOwner)
        audioSortSource = source
        audioSortQuery = query
    }

    /**
     * Audio name ascending. The Room query's order is used as is, and mapping happens on the main
     * thread inside the observer.
     */
    private fun getAlFavAudiosSortedByNameAndASC() {
        val source = viewModel.alFavAudiosSortedByNameAndASC
        // Must run before observe below. Otherwise the previous sort could still be attached and
        // load the adapter after this one.
        clearAudioObservers(::getAlFavAudiosSortedByNameAndASC, source)
        // One list instance per subscription, cleared on each emission so only the latest rows are
        // loaded.
        val list: MutableList<MusicModelClass> = ArrayList()
        source.observe(viewLifecycleOwner) {
            list.clear()
            it.forEach { file ->
                list.add(
                    MusicModelClass(
                        null,
                        file.mediaTitle,
                        file.mediaAlbum,
                        file.mediaArtist,
                        Uri.parse(file.mediaUri),
                        file.mediaSize,
                        file.mediaDuration,
                        file.mediaQuality,
                        file.mediaDate,
                    )
                )
            }
            audioAdapter.loadData(list)
        }
    }

    /**
     * Audio name descending, same flow with the descending query.
     */
    private fun getAlFavAudiosSortedByNameDESC() {
        val source = viewModel.alFavAudiosSortedByNameDESC
        clearAudioObservers(::getAlFavAudiosSortedByNameDESC, source)
        val list: MutableList<MusicModelClass> = ArrayList()
        source.observe(viewLifecycleOwner) {
            list.clear()
            it.forEach { file ->
                list.add(
                    MusicModelClass(
                        null,
                        file.mediaTitle,
                        file.mediaAlbum,
                        file.mediaArtist,
                        Uri.parse(file.mediaUri),
                        file.mediaSize,
                        file.mediaDuration,
                        file.mediaQuality,
                        file.mediaDate,
                    )
                )
            }
            audioAdapter.loadData(list)
        }
    }

    /**
     * Audio date ascending. The rows are re-sorted by parsed date because stored dates are text,
     * and unparseable dates go first.
     */
    private fun getAlFavAudiosSortedByDateASC() {
        val source = viewModel.alFavAudiosSortedByDateASC
        clearAudioObservers(::getAlFavAudiosSortedByDateASC, source)
        val list: MutableList<MusicModelClass> = ArrayList()
        source.observe(viewLifecycleOwner) {
            list.clear()
            it.sortedBy { file -> dateOf(file.mediaDate) }.forEach { file ->
                list.add(
                    MusicModelClass(
                        null,
                        file.mediaTitle,
                        file.mediaAlbum,
                        file.mediaArtist,
                        Uri.parse(file.mediaUri),
                        file.mediaSize,
                        file.mediaDuration,
                        file.mediaQuality,
                        file.mediaDate,
                    )
                )
            }
            audioAdapter.loadData(list)
        }
    }

    /**
     * Audio date descending. Unparseable dates go last.
     */
    private fun getAlFavAudiosSortedByDateDESC() {
        val source = viewModel.alFavAudiosSortedByDateDESC
        clearAudioObservers(::getAlFavAudiosSortedByDateDESC, source)
        val list: MutableList<MusicModelClass> = ArrayList()
        source.observe(viewLifecycleOwner) {
            list.clear()
            it.sortedByDescending { file -> dateOf(file.mediaDate) }.forEach { file ->
                list.add(
                    MusicModelClass(
                        null,
                        file.mediaTitle,
                        file.mediaAlbum,
                        file.mediaArtist,
                        Uri.parse(file.mediaUri),
                        file.mediaSize,
                        file.mediaDuration,
                        file.mediaQuality,
                        file.mediaDate,
                    )
                )
            }
            audioAdapter.loadData(list)
        }
    }

    /**
     * Audio size ascending, re-sorted by byte count derived from the size text.
     */
    private fun getAlFavAudiosSortedBySizeASC() {
        val source = viewModel.alFavAudiosSortedBySizeASC
        clearAudioObservers(::getAlFavAudiosSortedBySizeASC, source)
        val list: MutableList<MusicModelClass> = ArrayList()
        source.observe(viewLifecycleOwner) {
            list.clear()
            it.sortedBy { file -> sizeInBytes(file.mediaSize) }.forEach { file ->
                list.add(
                    MusicModelClass(
                        null,
                        file.mediaTitle,
                        file.mediaAlbum,
                        file.mediaArtist,
                        Uri.parse(file.mediaUri),
                        file.mediaSize,
                        file.mediaDuration,
                        file.mediaQuality,
                        file.mediaDate,
                    )
                )
            }
            audioAdapter.loadData(list)
        }
    }

    /**
     * Audio size descending, the same byte-count key in reverse.
     */
    private fun getAlFavAudiosSortedBySizeDESC() {
        val source = viewModel.alFavAudiosSortedBySizeDESC
        clearAudioObservers(::getAlFavAudiosSortedBySizeDESC, source)
        val list: MutableList<MusicModelClass> = ArrayList()
        source.observe(viewLifecycleOwner) {
            list.clear()
            it.sortedByDescending { file -> sizeInBytes(file.mediaSize) }.forEach { file ->
                list.add(
                    MusicModelClass(
                        null,
                        file.mediaTitle,
                        file.mediaAlbum,
                        file.mediaArtist,
                        Uri.parse(file.mediaUri),
                        file.mediaSize,
                        file.mediaDuration,
                        file.mediaQuality,
                        file.mediaDate,
                    )
                )
            }

            audioAdapter.loadData(list)
        }
    }

    /**
     * Sheet that lists existing playlists. A tapped playlist receives the video, and the create
     * button opens addToPlaylistSheet for a new playlist.
     */
    private fun showPlaylistHistoryDialog(item: Any) {
        context?.let {
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val dialogBinding = PlaylistHistoryDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(dialogBinding.root)

                val df = SimpleDateFormat("dd-MM-yyyy")
                val date = df.format(Date())

                // A row tap adds the item only when the host is MainActivity and the item is a
                // VideosModelClass. Other combinations do nothing.
                playlistHistoryDialogAdapter = PlaylistHistoryDialogAdapter { playlist, index ->
                    activity?.let { activityRef ->
                        when (activityRef) {
                            is MainActivity -> {
                                if (item is VideosModelClass) {
                                    // Playlist membership is keyed by URI path plus playlist id,
                                    // so the same video can sit in several playlists but only once
                                    // in each.
                                    val duration = parseDuration(item.videoDuration)
                                    // checking if already exist in Play list or no..
                                    if (!playListFileDBModel.isExist(
                                            item.uri.path.toString(),
                                            playlist[index].id
                                        )
                                    ) {
                                        val sizeInString = parseSizeString(item.videoSize)
                                        val videoSize = sizeInString.first.toDouble()
                                        val sizeType = sizeInString.second
                                        val name = item.videoTitle
                                        val quality = item.videoResolution
                                        val mediaPath = item.uri.path.toString()
                                        playListFileDBModel.insertPlayList(
                                            ModelPlayListFiles(
                                                0,
                                                playlist[index].id,
                                                name,
                                                "",
                                                quality,
                                                duration,
                                                convertSizeToBytes(videoSize, sizeType),
                                                mediaPath,
                                                "video",
                                                System.currentTimeMillis(),
                                                0,
                                                0,
                                                true,
                                                false
                                            )
                                        )
                                        // The tapped playlist becomes playListModel. Its file
                                        // count and duration are read from the row as the adapter
                                        // delivered it.
                                        playListModel = playlist[index]
                                        playListIcon = item.uri.toString()

                                        // Unlike addToPlaylistSheet, only the file count is
                                        // checked here. Example: a playlist with 2 files and any
                                        // stored duration becomes 3 files with the new duration
                                        // added.
                                        playListModel?.let { model ->
                                            if (model.total_files > 0) {
                                                val tempDuration = model.playlist_duration + duration
                                                val tempCounter = model.total_files.plus(1)

                                                playListDBModel.updateFilesCountAt(
                                                    tempCounter,
                                                    model.id
                                                )
                                                playListDBModel.updateFilesDurationAt(
                                                    tempDuration,
                                                    model.id
                                                )
                                                playListDBModel.updatePlayListIconAt(
                                                    playListIcon,
                                                    model.id
                                                )

                                                playListDBModel.updatePlayListFolderSize(
                                                    convertSizeToBytes(videoSize, sizeType),
                                                    model.id
                                                )

                                                playListIcon = ""
                                            } else {
                                                // A playlist with zero files is written as holding
                                                // exactly one file, with this video's duration and
                                                // size.
                                                playListDBModel.updateFilesCountAt(1, model.id)
                                                playListDBModel.updateFilesDurationAt(
                                                    duration,
                                                    model.id
                                                )
                                                playListDBModel.updatePlayListIconAt(
                                                    playListIcon,
                                                    model.id
                                                )

                                                playListDBModel.updatePlayListFolderSize(
                                                    convertSizeToBytes(videoSize, sizeType),
                                                    model.id
                                                )

                                                playListIcon = ""
                                            }

                                            // The toast is posted on Main through a separate
                                            // scope.
                                            CoroutineScope(Dispatchers.Main).launch {
                                                Toast.makeText(
                                                    activityRef,
                                                    resources.getString(R.string.video_added_playlist),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }

                                            // Cleared after the update, so a later insert from
                                            // addToPlaylistSheet does not reuse this playlist by
                                            // accident.
                                            playListModel = null
                                        }
                                    } else {
                                        // A duplicate is reported with a toast and the sheet stays
                                        // open, so the user can choose another playlist.
                                        Toast.makeText(
                                            activityRef,
                                            resources.getString(R.string.already_exist_in_playlist),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }

                dialogBinding.recyclerView.adapter = playlistHistoryDialogAdapter
                dialogBinding.recyclerView.layoutManager = LinearLayoutManager(context)

                // Observers this view lifecycle holds on allPlayListList are removed first, so
                // opening the sheet again does not stack another observer on the same LiveData.
                playListDBModel.allPlayListList.removeObservers(viewLifecycleOwner)
                // A null or empty playlist list hides the RecyclerView, leaving only the create
                // button available.
                playListDBModel.allPlayListList.observe(viewLifecycleOwner) {
                    if (it != null) {
                        if (it.isNotEmpty()) {
                            dialogBinding.recyclerView.visible()
                            playlistHistoryDialogAdapter.loadData(it)
                        } else {
                            dialogBinding.recyclerView.gone()
                        }
                    } else {
                        dialogBinding.recyclerView.gone()
                    }
                }

                // Opens in its own dialog on top of this sheet. The shared dialog stays open
                // underneath.
                dialogBinding.imgCreatePlayList.setOnOneClickListener {
                    addToPlaylistSheet(item)
                }

                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Decides whether the native ad container shows and fills it. It requires no purchase, a
     * network connection and the remote home-ad switch, then at least three items in the current
     * list.
     */
    fun nativeAd() {
        activity?.let { mActivity ->
            if (!MyBillingUtilsAP.isPurchased() && isNetworkAvailable(mActivity) && RemoteConfig.show_home_native_ad) {
                Log.d("NativeAd123", "nativeAd:" + currentChip + " ")
                // First pass on visibility: 3 or more items in the current adapter shows the
                // container, and fewer hides it, before any ad content is known.
                when (currentChip) {
                    Favorite.VIDEO -> {
                        if (videosListAdapter.itemCount >= 3) {
                            Log.d(
                                "NativeAd123",
                                "nativeAd3:" + videosListAdapter.itemCount + " "
                            )
                            binding.nativeContainer.visibility = View.VISIBLE
                        } else {
                            Log.d(
                                "NativeAd123",
                                "nativeAd4:" + videosListAdapter.itemCount + " "
                            )
                            binding.nativeContainer.visibility = View.GONE
                        }
                    }

                    Favorite.AUDIO -> {
                        if (audioAdapter.itemCount >= 3) {
                            Log.d("NativeAd123", "nativeAd1:" + audioAdapter.itemCount + " ")
                            binding.nativeContainer.visibility = View.VISIBLE
                        } else {
                            Log.d("NativeAd123", "nativeAd2:" + audioAdapter.itemCount + " ")
                            binding.nativeContainer.visibility = View.GONE
                        }
                    }
                }

                context?.let {
                    // Strategy 1 tints the container with the remote colour string through
                    // Color.parseColor, which throws IllegalArgumentException on text it cannot
                    // parse. Any other value uses the light background colour.
                    if (RemoteConfig.stroke_remote_strategy == 1) {
                        binding.nativeContainer.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(RemoteConfig.stroke_color_code)
                        )
                    } else {
                        binding.nativeContainer.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(it, R.color.background_nativead_light)
                        )
                    }
                }

                // With an ad already cached in NativeHelper, it is reused instead of loading a new
                // one.
                if (NativeHelper.adMobNativeAd != null) {
                    activity?.let { activityMain ->
                        if (activityMain is MainActivity) {
                            // The ad is placed only when the host is MainActivity and this view is
                            // on screen, so a hidden or background fragment never takes the shared
                            // ad.
                            if (binding.root.isShown && isVisible) {
                                when (currentChip) {
                                    Favorite.VIDEO -> {
                                        if (videosListAdapter.itemCount >= 3) {
                                            NativeHelper.populateUnifiedNativeAdView(
                                                activity = activityMain,
                                                adMobNativeAd = NativeHelper.adMobNativeAd,
                                                nativeContainer = binding.nativeContainer,
                                                admobContainer = binding.admobContainer,
                                                mainLayout = 150
                                            ) { isImpression ->
                                                NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd
                                                // The impression callback stores the cached ad as
                                                // the video ad and sets the fragment flag, for both
                                                // chips.
                                                isVideoNativeAdShown = true
                                                Log.d(
                                                    "MyNativeAdTag",
                                                    "Ad impression hOME: $isImpression"
                                                )
                                            }
                                        } else {
                                            binding.nativeContainer.visibility = View.GONE
                                        }
                                    }

                                    Favorite.AUDIO -> {
                                        if (audioAdapter.itemCount >= 3) {
                                            NativeHelper.populateUnifiedNativeAdView(
                                                activity = activityMain,
                                                adMobNativeAd = NativeHelper.adMobNativeAd,
                                                nativeContainer = binding.nativeContainer,
                                                admobContainer = binding.admobContainer,
                                                mainLayout = 150
                                            ) { isImpression ->
                                                NativeHelper.adMobVideoNativeAd = NativeHelper.adMobNativeAd
                                                isVideoNativeAdShown = true
                                                Log.d(
                                                    "MyNativeAdTag",
                                                    "Ad impression hOME: $isImpression"
                                                )
                                            }
                                        } else {
                                            binding.nativeContainer.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no cached ad, one is requested using the remote folder-file unit id.
                    // The callback decides whether to populate or hide the container.
                    NativeHelper.loadAdsWithConfiguration(
                        activity = mActivity,
                        nativeContainer = binding.nativeContainer,
                        admobContainer = binding.admobContainer,
                        bannerHeight = 150,
                        adMobAdId = RemoteConfig.native_folder_file_ad,
                        applovinNativeID = ""
                    ) { shouldCallback ->
                        if (shouldCallback) {
                            // The same visibility, host and item-count checks run again, because
                            // the load finishes later and the chip or screen may have changed in
                            // the meantime.
                            activity?.let { activityMain ->
                                if (activityMain is MainActivity) {
                                    if (binding.root.isShown && isVisible && NativeHelper.adMobNativeAd != null) {
                                        when (currentChip) {
                                            Favorite.AUDIO -> {
                                                if (audioAdapter.itemCount >= 3) {
                                                    NativeHelper.populateUnifiedNativeAdView(
                                                        activity = activityMain,
                                                        adMobNativeAd = NativeHelper.adMobNativeAd,
                                                        nativeContainer = binding.nativeContainer,
                                                        admobContainer = binding.admobContainer,
                                                        mainLayout = 150
                                                    ) { isImpression ->
                                                        NativeHelper.adMobNativeAd = NativeHelper.adMobNativeAd
                                                        Log.d(
                                                            "MyNativeAdTag",
                                                            "Ad impression Main: $isImpression"
                                                        )
                                                    }
                                                } else {
                                                    binding.nativeContainer.visibility = View.GONE
                                                }
                                            }

                                            Favorite.VIDEO -> {
                                                if (videosListAdapter.itemCount >= 3) {
                                                    NativeHelper.populateUnifiedNativeAdView(
                                                        activity = activityMain,
                                                        adMobNativeAd = NativeHelper.adMobNativeAd,
                                                        nativeContainer = binding.nativeContainer,
                                                        admobContainer = binding.admobContainer,
                                                        mainLayout = 150
                                                    ) { isImpression ->
                                                        NativeHelper.adMobNativeAd = NativeHelper.adMobNativeAd
                                                        Log.d(
                                                            "MyNativeAdTag",
                                                            "Ad impression Main: $isImpression"
                                                        )
                                                    }
                                                } else {
                                                    binding.nativeContainer.visibility = View.GONE
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A false callback hides the container, so an empty ad frame is never
                            // left on screen.
                            binding.nativeContainer.visibility = View.GONE
                        }
                    }
                }
            } else {
                // Purchasers, offline devices and a disabled remote switch all end here with the
                // container hidden.
                binding.nativeContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Sets ad container visibility from a cached ad and a list size. It accepts a list, a Boolean
     * or anything else, and each case is decided by the current chip.
     */
    fun hideOrShowNativeAd(videos: Any?) {
        lifecycleScope.launch {
            // The branch is chosen on IO, and each visibility write hops back to Main, because
            // view properties must be set on the main thread.
            withContext(Dispatchers.IO) {
                // currentChip is read inside the coroutine, so its value when the coroutine runs
                // decides the branch, not its value at the call.
                when (currentChip) {
                    // For audio only the cached ad matters. Example: an ad is cached and 1 item is
                    // listed, and the container is visible.
                    Favorite.AUDIO -> {
                        withContext(Dispatchers.Main) {
                            binding.nativeContainer.visibility =
                                if (NativeHelper.adMobNativeAd != null) View.VISIBLE else View.GONE
                        }
                    }

                    // For video, 3 or more items and a cached ad are required. Example: a list of
                    // 5 with an ad shows the container, and a list of 2 hides it.
                    Favorite.VIDEO -> {
                        // A list argument is judged by its own size, whatever the adapter
                        // currently holds.
                        if (videos is MutableList<*>) {
                            withContext(Dispatchers.Main) {
                                binding.nativeContainer.visibility =
                                    if (videos.size >= 3 && NativeHelper.adMobNativeAd != null) View.VISIBLE else View.GONE
                            }
                        } else if (videos is Boolean) {
                            // true means judge by the adapter's item count, and false means judge
                            // by favVideosList. Arguments of any other type leave the container
                            // unchanged.
                            if (videos) {
                                withContext(Dispatchers.Main) {
                                    binding.nativeContainer.visibility =
                                        if (videosListAdapter.itemCount >= 3 && NativeHelper.adMobNativeAd != null) View.VISIBLE else View.GONE
                                }
                            } else {
                                // favVideosList is the last list delivered by the unsorted video
                                // observer, so it can differ from a sorted list on screen only in
                                // order, not in size.
                                withContext(Dispatchers.Main) {
                                    binding.nativeContainer.visibility =
                                        if (favVideosList.size >= 3 && NativeHelper.adMobNativeAd != null) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
