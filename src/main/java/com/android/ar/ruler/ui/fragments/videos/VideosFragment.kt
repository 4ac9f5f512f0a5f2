/*
 * Runs the home screen that lists device videos, video folders and playlists in one shared
 * RecyclerView, swapping among three adapters according to currentChip. The layout is inflated
 * once and kept in rootView, so later returns reuse it and only re-evaluate the native ad.
 * loadDataIntoAdapter is the central path: it takes cached lists from MediaViewModel, device
 * queries, or sorted PlayListDBModel LiveData, fills an adapter, and then setListView and
 * hideOrShowNativeAd update the placeholder, native ad and banner. Sort settings live in
 * MyPreferences under the Home*SortType and Home*SortOrder keys, and getSortingTypes mirrors them
 * into SharedViewModel before loads read them. Most item sheets share one lazily created
 * BottomSheetDialog and swap its content view, so each action dismisses it before the next sheet
 * opens.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistHistoryDialogAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.enums.Selected
import com.android.ar.ruler.enums.ToggleState
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.convertSizeToBytes
import com.android.ar.ruler.utils.parseSizeString
import com.android.ar.ruler.utils.parseDuration
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.SharedObject
import com.android.ar.ruler.utils.onFileDeleteSuccess
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListDBModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.android.ar.ruler.viewmodel.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import android.content.res.Configuration
import androidx.navigation.fragment.findNavController
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Intent
import androidx.core.content.ContextCompat
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.utils.Extensions.visible
import android.content.Context
import androidx.fragment.app.Fragment
import com.android.ar.ruler.databinding.SortFunctionBottomSheetBinding
import com.android.ar.ruler.enums.SortOrder
import com.android.ar.ruler.enums.SortType
import com.android.ar.ruler.utils.sortOrder
import com.android.ar.ruler.utils.sortType
import com.android.ar.ruler.utils.setupBottomSheet
import com.android.ar.ruler.utils.Extensions
import androidx.fragment.app.viewModels
import com.android.ar.ruler.databinding.FoldersDetailsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.utils.shareVideo
import com.bumptech.glide.Glide
import java.io.File
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.SheetExitBinding
import com.android.ar.ruler.utils.Extensions.canShow
import com.android.ar.ruler.utils.renameMediaFileFunc
import com.android.ar.ruler.databinding.PlaylistDetailsBottomSheetBinding
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.utils.deleteMediaFunc
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ar.ruler.databinding.PlaylistHistoryDialogBinding
import com.android.ar.ruler.room.models.ModelPlayListFiles
import java.text.SimpleDateFormat
import java.util.Date
import android.content.res.ColorStateList
import android.graphics.Color
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

// This file holds one section of the VideosFragment class: the dialogs and bottom sheets
// for adding a video to a playlist, showing playlist details, and confirming a delete.
// Members used here that are declared in other sections:
//   fun getViewModel(): MediaViewModel
//   fun getSharedViewModel(): SharedViewModel
//   fun getBottomSheetDialog(): BottomSheetDialog?
//   fun loadDataIntoAdapter(adapter: Int, newData: Int)
//   private fun itemRenameDialog(item: Any)
//   private fun showPlaylistHistoryDialog(item: Any)
@AndroidEntryPoint
class VideosFragment : Hilt_VideosFragment() {

    //for binding the videos fragment layout
    lateinit var binding: FragmentVideosBinding

    /**
     * Built only in initialiseListeners. Because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException; such reads come from fetchVideos, loadDataIntoAdapter,
     * the chip handlers and nativeAd. That is why onViewCreated calls initialiseListeners before
     * fetchVideos.
     */
    lateinit var videosListAdapter: VideosMainFragmentAdapter

    //adapters
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter

    /**
     * Also created in initialiseListeners. clickEvents, searchFunctionality and nativeAd read its
     * itemCount, and setListView reads its playlistList to choose between the list and the
     * placeholder.
     */
    private lateinit var playListListAdapter: PlaylistMainAdapter
    /**
     * A new instance replaces this one each time showPlaylistHistoryDialog opens, so its click
     * callback always carries the item that picker was opened for.
     */
    private lateinit var playlistHistoryDialogAdapter: PlaylistHistoryDialogAdapter
    /**
     * Scoped to the host activity through activityViewModels, so the cached video and folder lists
     * outlive this fragment's view and are shared with other fragments of the same activity.
     */
    val viewModel by activityViewModels<MediaViewModel>()
    val sharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Source of playlist rows. It supplies the sorted LiveData queries in fetchPlaylistFolders,
     * the name lookup in createPlaylist, and the count, duration, icon and size updates after a
     * video is added.
     */
    val playListDBModel by activityViewModels<PlayListDBModel>()
    /**
     * Holds the rows for files inside playlists. Both add methods check it for the same uri path
     * and playlist id before inserting, and it is handed to the playlist adapter on every load.
     */
    val playListFileDBModel by activityViewModels<PlayListFileDBModel>()

    /**
     * Set to true only in the impression callbacks passed to populateUnifiedNativeAdView. Once
     * true, hideOrShowNativeAd stops calling nativeAd and only toggles the container and the
     * banner.
     */
    var isVideoNativeAdShown = false
    /**
     * Created on first access and then reused by most sheets here, each of which swaps in its own
     * content view. lazy keeps the first result, so if that first access happens while context is
     * null, the property stays null and every sheet guarded on it never opens.
     */
    val bottomSheetDialog: BottomSheetDialog? by lazy {
        context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
    }

    /**
     * Kept after the view is torn down so onCreateView can hand back the same inflated layout. Its
     * null check is what decides isFirstLoaded.
     */
    private var rootView: ViewGroup? = null
    /**
     * Remembered so fileDetailDialog can remove its earlier callback from the shared dialog's
     * behavior before adding a new one. Without that removal, each opening would stack one more
     * callback.
     */
    private var fileDetailSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * True only for the onCreateView call that inflated the layout. onViewCreated uses it to build
     * adapters, listeners and the first load once; on later returns it only re-evaluates the ad.
     */
    private var isFirstLoaded = false

    /**
     * Assigned in fetchVideos. Until then every videosRecyclerView?. call in changeOrientation and
     * loadDataIntoAdapter does nothing, so no list reaches the screen before fetchVideos has run.
     */
    private var videosRecyclerView: RecyclerView? = null
    private var backPressedTime: Long = 0

    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Column count for the videos grid, 1 or 2, toggled by changeOrientation(1).
     * Configuration.ORIENTATION_PORTRAIT is 1, so the long-press bundle sends "1" for one column
     * and "2" for two.
     */
    private var videoOrientation = 1
    /**
     * Column count for the folders grid, toggled by changeOrientation(2). The folder long-press
     * bundle maps it to "1" or "2" in the same way.
     */
    private var folderOrientation = 1
    /**
     * Column count for the playlists grid, toggled by changeOrientation(3). It is reapplied every
     * time loadDataIntoAdapter(3) rebuilds the layout manager.
     */
    private var playlistOrientation = 1

    /**
     * Mirrors the latest playlist emission. Each observer in fetchPlaylistFolders clears it and
     * then adds the new rows, so it never mixes rows from two emissions.
     */
    var getAllPlayList: MutableList<ModelPlayList> = ArrayList()
    /**
     * The query LiveData currently observed for the playlist chip. fetchPlaylistFolders removes
     * this view's observers from it before choosing a new query, and loadDataIntoAdapter(3)
     * attaches setListView to it.
     */
    private var playlistFolders: LiveData<List<ModelPlayList>>? = null

    // The playlist a video is being added to, and that video's uri for its icon
    // (addVideoToNewPlaylist / addVideosToPlaylist).
    var playListModel: ModelPlayList? = null
    /**
     * Set back to an empty string right after the playlist icon update, so a value never carries
     * over to the next add.
     */
    var playListIcon: String = ""

    /**
     * Records which of the three lists is on screen; every loader, sort, search, grid toggle and
     * ad decision branches on it. It starts at VIDEO, matching the tags set in init.
     */
    private var currentChip = Selected.VIDEO

    /**
     * Holds a process-wide handle to the fragment whose view was last created, plus a reload flag
     * that onResume reads.
     */
    companion object {
        /**
         * Overwritten in every onCreateView, so it points at the fragment that most recently built
         * or reused its view.
         */
        internal var instance: VideosFragment? = null
        /**
         * When this is true at onResume and storage permission is granted, loadDataAgain reloads
         * the current chip once from the device and sets the flag back to false.
         */
        var loadDataAgain: Boolean = false

        /**
         * Returns the stored fragment if there is one; otherwise it creates and stores a new
         * VideosFragment that is not yet attached. The returned instance is not guaranteed to have
         * a view.
         */
        fun getInstance(): VideosFragment {
            if (instance == null) {
                instance = VideosFragment()
            }
            return instance!!
        }
    }

    // Shows a toast once if any permission was granted; checks the rationale for denied ones
    private val postNotificationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            var toastShown = false
            // Each requested permission comes back as one entry. The first granted entry shows a
            // single toast, and toastShown keeps later granted entries from repeating it.
            permissions.entries.forEach { entry ->
                if (entry.value) {
                    if (!toastShown) {
                        context?.let {
                            Toast.makeText(it, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show()
                        }
                        toastShown = true
                    }
                } else {
                    activity?.let {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            it, "android.permission.POST_NOTIFICATIONS"
                        )
                    }
                }
            }
        }

    /**
     * Registered in onCreateView on the first inflate, which happens before the fragment is
     * started, as registerForActivityResult requires. deleteConfirmationSheet hands it to
     * deleteMediaFunc for the system delete request.
     */
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These analytics events are sent on every onCreate, including recreation after a
        // configuration change.
        postFragNameAnalytic("videos_fragment")
        postAnalytic("videos_fragment_onCreate_called")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d("VideosFragment", "onCreateView: called")

        // On the first creation this inflates the binding and registers the delete launcher. Later
        // calls return the existing rootView as it is, so binding and launcher keep referring to
        // that first view.
        if (rootView == null) {
            isFirstLoaded = true
            binding = FragmentVideosBinding.inflate(inflater, container, false)

            launcher = registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) {
                // RESULT_OK means the user accepted the system request. The shared
                // onFileDeleteSuccess callback, when one is set, receives true; any other result
                // gives false, so the waiting delete flow finishes either way.
                if (it.resultCode == Activity.RESULT_OK) {
                    onFileDeleteSuccess?.let { it(true) }
                    Log.d("VideosFragment", "onCreateView 01: called")

                } else {
                    onFileDeleteSuccess?.let { it(false) }
                    Log.d("VideosFragment", "onCreateView 02: called")

                }
            }

            rootView = binding.root
        } else {
            isFirstLoaded = false
        }
        instance = this@VideosFragment

        // Copies the saved sort settings into SharedViewModel before onViewCreated starts any
        // load, so the first device query already uses the stored order and type.
        context?.let { getSortingTypes(it) }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SharedObject.comeFromVideo = true

        homeScreenReached()
        // Adapters, listeners and chip tags are created only with a freshly inflated view. The
        // device is then queried only if MainActivity reports storage permission; otherwise
        // nothing is loaded here.
        if (isFirstLoaded) {
            initialiseListeners()

            init()
            if (activity != null) {
                if (activity is MainActivity && (activity as MainActivity).checkStoragePermissions()) {
                    Log.d("StoragePermission", "onViewCreated: yes")
                    fetchVideos()
                } else {
                    Log.d("StoragePermission", "onViewCreated: no")
                }
            }

        } else {
            // On a return with the kept view, the lists are still in their adapters. Only the ad
            // and banner visibility are worked out again, from the cached video list.
            hideOrShowNativeAd(viewModel.fetchAllVideos())
        }
        // These run on every view creation: back handling, the title, the status bar, the chip and
        // toolbar listeners, the notification permission request and the one-shot rating check.
        backPressCallback()
        setUpToolbar()
        setStatusBarColor()
        clickEvents()

        get13NotificationPermission()
        checkForInAppReview()
    }

    override fun onResume() {
        super.onResume()

        // The as? cast gives null outside MainActivity, so the comparison with true fails and
        // nothing reloads.
        if ((activity as? MainActivity)?.checkStoragePermissions() == true) {
            Log.d("StoragePermission", "onResume in VideosFragment: Permissions granted, fetching videos")
            loadDataAgain()
        }else{
            Log.d("StoragePermission", "onResume in VideosFragment: Permissions not granted")

        }
    }

    private fun checkForInAppReview() {
        // The flag is cleared before the prompt is requested, so the rating flow starts at most
        // once for each time the flag is set.
        if (Constants.SHOULD_SHOW_IN_APP_RATING) {
            Constants.SHOULD_SHOW_IN_APP_RATING = false
            showInAppRating()
        }
    }

    private fun init() {
        // The tags record each chip's toggle state. The handlers in clickEvents recolour the chips
        // only when the tapped chip's tag is UNSELECTED.
        binding.btnVideos.tag = ToggleState.SELECTED
        binding.btnFolders.tag = ToggleState.UNSELECTED
        binding.btnPlaylist.tag = ToggleState.UNSELECTED
        // Users who have purchased never see the premium button in the toolbar.
        if (MyBillingUtilsAP.isPurchased()){
            binding.stub.btnPremium.gone()
        }
    }

    private fun loadDataAgain() {
        // Runs in lifecycleScope, so a pending reload is dropped if the fragment is destroyed
        // first. The flag is reset before loading, so a second resume does not reload again.
        lifecycleScope.launch {
            if (loadDataAgain) {
                loadDataAgain = false
                when (currentChip) {
                    Selected.VIDEO -> {
                        // newData = 1 skips the cached view-model list and queries the device
                        // again. The ad decision on the next line reads the adapter's list as it
                        // stands when that line runs.
                        loadDataIntoAdapter(1, 1)
                        hideOrShowNativeAd(videosListAdapter.getVideoList())
                    }

                    Selected.FOLDER -> {
                        loadDataIntoAdapter(2, 1)
                        hideOrShowNativeAd(foldersListAdapter.getFolderList())
                    }

                    Selected.PLAYLIST -> {
                        loadDataIntoAdapter(3, 1)
                        hideOrShowNativeAd(playListListAdapter.playlistList)
                    }

                   else -> {

                   }
                }
            }
        }
    }



    private fun nativeAndBannerAd() {
        (activity as? MainActivity)?.let {
            // The native ad is decided for the current chip. The banner is loaded and shown only
            // while the activity reports that no banner is shown yet, so repeated fetches do not
            // load it again.
            nativeAd()

            if (!it.isBannerAdShown){
                it.loadBannerAd()
                it.showHideBanner(true)
            }
        }
    }






    fun fetchVideos() {
        Log.d("StoragePermission", "fetchVideos: called")
        // Binds the one RecyclerView shared by all three chips. From here on, the loaders and
        // changeOrientation swap its adapter and layout manager.
        videosRecyclerView = binding.videoFragmentRecyclerView
        videosRecyclerView?.adapter = videosListAdapter
        // setHasFixedSize tells RecyclerView that adapter content changes do not change its own
        // size. This lets it skip a full relayout of itself on item updates.
        videosRecyclerView?.setHasFixedSize(true)


        // The span count is the stored video column count even when another chip is selected.
        // loadDataIntoAdapter(3) and changeOrientation(0) replace the layout manager for the other
        // chips.
        videosRecyclerView?.layoutManager = GridLayoutManager(
            context, videoOrientation // colSize
        )
        // Forces a device reload with newData = 1 for whichever chip is selected. This runs only
        // after the storage-permission check in onViewCreated has passed.
        when(currentChip){
            Selected.VIDEO -> {
                loadDataIntoAdapter(1, 1)
            }

            Selected.FOLDER ->  {
                loadDataIntoAdapter(2, 1)
            }

            Selected.PLAYLIST -> {
                loadDataIntoAdapter(3, 1)
            }
            else -> {}
        }

        nativeAndBannerAd()
    }

    private fun initialiseListeners() {
        binding.btnAddPlaylist.setOnOneClickListener {
            // The full cached video list is stored in ModelCreator before navigating. The bundle
            // sends SelectedItems "0" and position 0, whereas a long press sends "1" and the
            // pressed position.
            ModelCreator.videos =
                viewModel.fetchAllVideos()
            val bundle = Bundle().apply {
                putString("MediaType", "video")
                putString("MediaName", "it.videoTitle")
                putString("SelectedItems", "0")
                putString(
                    "Video Orientation",
                    "1"
                )
                putInt("Position", 0)
            }
            // Navigation happens only while this fragment is visible and the shared view model
            // records it as the current destination. Navigating by an action from another
            // destination makes NavController throw, for example after a quick second tap.
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                navigateToFragment(
                    R.id.action_videosFragment_to_mediaSelectionFragment,
                    R.id.mediaSelectionFragment,
                    bundle
                )
            }
        }
        // A tap opens the player, a long press opens multi-selection at that item, and the details
        // button opens the shared actions sheet.
        videosListAdapter = VideosMainFragmentAdapter(
            onItemClick = { position: Int, item: VideosModelClass ->
                try {
                    // Runs on the IO dispatcher. The list is stored in ModelCreator before
                    // setPlayerListAndOpenVideo is called with the tapped position.
                    CoroutineScope(Dispatchers.IO).launch {
                        ModelCreator.videos = viewModel.fetchAllVideos()
                        setPlayerListAndOpenVideo(this@VideosFragment, position)
                    }
                } catch (e: java.lang.Exception) {
                    Log.d("VideosOpenFrag", e.message.toString())
                }
            },
            onItemLongClick = { position: Int, item: VideosModelClass ->
                Log.d("onItemLongClick", "initialiseListeners: ${item.videoTitle}")
                ModelCreator.videos = viewModel.fetchAllVideos()
                val bundle = Bundle().apply {
                    putString("MediaType", "video")
                    putString("MediaName", item.videoTitle)
                    putString("SelectedItems", "1")
                    if (videoOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        putString("Video Orientation", "1")
                    } else {
                        putString("Video Orientation", "2")
                    }
                    // Position is the adapter position of the item that was long-pressed.
                    putInt("Position", position)
                }
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                    navigateToFragment(
                        R.id.action_videosFragment_to_mediaSelectionFragment,
                        R.id.mediaSelectionFragment,
                        bundle
                    )
                }
                true

            },
            onItemDetailsClick = { position: Int, item: VideosModelClass ->
                itemDetailDialog(item, position)
                true
            }
        )
        // A folder tap opens the in-folder list by destination id rather than by an action, while
        // the folder long press uses the same action as the video list.
        foldersListAdapter = FoldersMainFragmentAdapter(
            onFolderClick = { item: FoldersModelClass ->
                val bundle = Bundle().apply {
                    // The folder screen receives the folder path, its title and Type "folder".
                    putString("FolderDetails", item.folderPath)
                    putString("FolderName", item.folderTitle)
                    putString("Type", "folder")
                }

                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                    findNavController().navigate(
                        R.id.videosInFolderFragment,
                        bundle
                    )
                }

            },
            onFolderLongClick = { position: Int, item: FoldersModelClass ->
                val bundle = Bundle().apply {
                    // Only the folder long press adds MediaPath; the video and playlist long-press
                    // bundles carry no path.
                    putString("MediaType", "folder")
                    putString("MediaName", item.folderTitle)
                    putString("MediaPath", item.folderPath)
                    putString("SelectedItems", "1")
                    if (folderOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        putString("Video Orientation", "1")
                    } else {
                        putString("Video Orientation", "2")
                    }
                    putInt("Position", position)
                }
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                    findNavController().navigate(
                        R.id.action_videosFragment_to_mediaSelectionFragment,
                        bundle
                    )
                }
                true
            },
            onFolderDetailsClick = { position: Int, item: FoldersModelClass ->
                folderItemDetailsDialog(item)
                true
            }
        )

        // A playlist tap runs on Dispatchers.Default inside lifecycleScope, so it is cancelled if
        // the fragment is destroyed first.
        playListListAdapter =
            PlaylistMainAdapter(
                onPlaylistClick = { itemModel: ModelPlayList ->
                    lifecycleScope.launch(Dispatchers.Default) {
                        // The playlist screen reads "Type", "PlaylistTitle" and "playListModel".
                        openPlaylistFromItem(itemModel, this@VideosFragment)
                    }
                },
                onPlaylistDetailsClick = { position: Int, item: ModelPlayList ->
                    playlistItemDetailsDialog(item, position)
                    true
                },
                onPlaylistLongClick = { position: Int, itemModel: ModelPlayList ->
                    val bundle = Bundle().apply {
                        // Playlists are identified to the selection screen only by name and
                        // position, with the column flag taken from playlistOrientation.
                        putString("MediaType", "playlist")
                        putString("MediaName", itemModel.name)
                        putString("SelectedItems", "1")
                        if (playlistOrientation == Configuration.ORIENTATION_PORTRAIT) {
                            putString("Video Orientation", "1")
                        } else {
                            putString("Video Orientation", "2")
                        }
                        putInt("Position", position)
                    }
                    if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                        findNavController().navigate(
                            R.id.action_videosFragment_to_mediaSelectionFragment,
                            bundle
                        )
                    }
                    true
                }
            )
    }

    private fun setUpToolbar() {
        binding.stub.txtTitle.text = getString(R.string.videos)
    }


    // Wires the toolbar buttons and the video / folder / playlist chips.
    private fun clickEvents(){
        // All listeners are set only while the fragment is attached. The captured context it
        // supplies the chip text colours.
        binding.apply {
            context?.let{
                stub.btnSearch.setOnOneClickListener {
                    searchFunctionality()
                }
                stub.btnPremium.setOnOneClickListener {
                    RemoteConfig.isFromMainActivity = true
                    activity?.let{
                        startActivity(Intent(it,PremiumActivity::class.java))
                    }
                }
                btnVideos.setOnOneClickListener {
                    // Switching to videos or folders hides the playlist placeholder and brings
                    // back search, which the playlist chip hides.
                    binding.emptyPlaceholdersView.gone()
                    binding.stub.btnSearch.visible()
                  // A tap on the chip already selected does nothing. Otherwise the tag check
                  // recolours the three chips so that exactly one is SELECTED.
                  if (currentChip != Selected.VIDEO)
                  {
                      if (btnVideos.tag==ToggleState.UNSELECTED )
                      {
                          btnVideos.tag=ToggleState.SELECTED
                          btnVideos.setBackgroundResource(R.drawable.ic_folder_bg_select)
                          btnVideos.setTextColor(ContextCompat.getColor(it, R.color.white))

                          btnFolders.tag= ToggleState.UNSELECTED
                          btnFolders.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                          btnFolders.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))

                          btnPlaylist.tag= ToggleState.UNSELECTED
                          btnPlaylist.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                          btnPlaylist.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                      }

                      // currentChip must change before changeOrientation(0), which reads it to
                      // restore this list's column count and grid icon. loadDataIntoAdapter(1)
                      // then uses the default newData 0, so a non-empty cached list is shown
                      // without a device query.
                      currentChip = Selected.VIDEO
                      changeOrientation(0)
                      btnAddPlaylist.gone()
                      loadDataIntoAdapter(1)

                  }
                }

                btnFolders.setOnOneClickListener {
                    binding.emptyPlaceholdersView.gone()
                    binding.stub.btnSearch.visible()
                    // Same sequence as the videos chip, for folders: recolour, set currentChip,
                    // restore the folder column count, hide the add-playlist button, and load from
                    // the folder cache when it has entries.
                    if (currentChip != Selected.FOLDER)
                    {
                        if (btnFolders.tag==ToggleState.UNSELECTED )
                        {
                            btnFolders.tag=ToggleState.SELECTED
                            btnFolders.setBackgroundResource(R.drawable.ic_folder_bg_select)
                            btnFolders.setTextColor(ContextCompat.getColor(it, R.color.white))


                            btnVideos.tag= ToggleState.UNSELECTED
                            btnVideos.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            btnVideos.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))


                            btnPlaylist.tag= ToggleState.UNSELECTED
                            btnPlaylist.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            btnPlaylist.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                        }

                        currentChip = Selected.FOLDER
                        changeOrientation(0)
                        btnAddPlaylist.gone()
                        loadDataIntoAdapter(2)

                    }
                }

                btnPlaylist.setOnOneClickListener {
                    // The placeholder is set from the playlist adapter's count before switching,
                    // that is, from whatever it held when last loaded. The fetchPlaylistFolders
                    // observer sets it again once the query emits.
                    if(playListListAdapter.itemCount == 0){
                        binding.emptyPlaceholdersView.visible()
                    }else{
                        binding.emptyPlaceholdersView.gone()
                    }

                    // The search button is hidden while the playlist chip is selected.
                    binding.stub.btnSearch.gone()
                    if (currentChip != Selected.PLAYLIST)
                    {
                        if (btnPlaylist.tag==ToggleState.UNSELECTED )
                        {
                            btnPlaylist.tag=ToggleState.SELECTED
                            btnPlaylist.setBackgroundResource(R.drawable.ic_folder_bg_select)
                            btnPlaylist.setTextColor(ContextCompat.getColor(it, R.color.white))

                            btnVideos.tag= ToggleState.UNSELECTED
                            btnVideos.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            btnVideos.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))

                            btnFolders.tag= ToggleState.UNSELECTED
                            btnFolders.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            btnFolders.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                        }

                        // Unlike the other chips, this one shows the add-playlist button, and
                        // loadDataIntoAdapter(3) always re-runs the playlist query.
                        currentChip = Selected.PLAYLIST
                        changeOrientation(0)
                        btnAddPlaylist.visible()
                        loadDataIntoAdapter(3)

                    }
                }

                // Columns are toggled only when the current list has items. The argument follows
                // the chip: 1 for videos, 2 for folders, 3 for playlists.
                btnGrid.setOnOneClickListener {
                    Log.d("btnGrid", "clickEvents: "+currentChip)
                    when (currentChip) {
                        Selected.VIDEO -> {
                            if(videosListAdapter.itemCount>0){
                                changeOrientation(1)
                            }
                        }
                        Selected.FOLDER -> {
                            if(foldersListAdapter.itemCount>0){
                                changeOrientation(2)
                            }
                        }
                        Selected.PLAYLIST -> {
                            if(playListListAdapter.itemCount>0){
                                changeOrientation(3)
                            }
                        }
                        else -> {}
                    }

                }
                // The sort sheet opens only for a non-empty list. The section number that
                // advanceSorting receives follows the same 1, 2, 3 chip mapping.
                btnSortBy.setOnOneClickListener {
                    when (currentChip) {
                        Selected.VIDEO -> {
                            if(videosListAdapter.itemCount>0){
                                advanceSorting(1)
                            }

                        }
                        Selected.FOLDER -> {
                            if(foldersListAdapter.itemCount>0){
                                advanceSorting(2)
                            }
                        }
                        Selected.PLAYLIST -> {
                            if(playListListAdapter.itemCount>0){
                                advanceSorting(3)
                            }
                        }
                        else -> {}
                    }
                }

            }
        }
    }
    /**
     * Opens search with the current chip's media type in the bundle. If that adapter is empty, it
     * shows the "No item found" toast instead.
     */
    private fun searchFunctionality() {

        when (currentChip) {
            Selected.VIDEO -> {
                if (videosListAdapter.itemCount > 0) {
                    val bundle = Bundle().apply {
                        putString("MediaType", "video")
                    }
                    if(isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment){
                    navigateToFragment(
                        R.id.action_videosFragment_to_searchFragment,
                        R.id.searchFragment,
                        bundle
                    )
                    }
                } else {
                    Toast.makeText(context, "No item found", Toast.LENGTH_LONG).show()
                }
            }

            Selected.FOLDER -> {
                if (foldersListAdapter.itemCount > 0) {
                    val bundle = Bundle().apply {
                        putString("MediaType", "folder")
                    }
                    if(isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                        navigateToFragment(
                            R.id.action_videosFragment_to_searchFragment,
                            R.id.searchFragment,
                            bundle
                        )
                    }
                } else {
                    Toast.makeText(context, "No item found", Toast.LENGTH_LONG).show()
                }
            }

            Selected.PLAYLIST -> {
                if (playListListAdapter.itemCount > 0) {
                    val bundle = Bundle().apply {
                        putString("MediaType", "playlist")
                    }
                    if(isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                        navigateToFragment(
                            R.id.action_videosFragment_to_searchFragment,
                            R.id.searchFragment,
                            bundle
                        )
                    }
                } else {
                    Toast.makeText(context, "No item found", Toast.LENGTH_LONG).show()
                }
            }

            else -> {}
        }
    }
    /**
     * section chooses which saved preferences are loaded and which save-and-sort method the apply
     * button calls: 1 for videos, 2 for folders, 3 for playlists.
     */
    private fun advanceSorting(section:Int) {
        context?.let {
            // Opens only when the shared dialog exists and is not showing. A null dialog makes
            // isShowing null, which is not equal to false, so nothing opens.
            if (bottomSheetDialog?.isShowing == false) {
                    val ssbBinding = SortFunctionBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(ssbBinding.root)
                    bottomSheetDialog?.show()
                    when (section) {
                        1 -> {
                            // The saved values are copied into the global sortType and sortOrder
                            // before setupBottomSheet receives the binding. When nothing is
                            // stored, they default to type 1 and order "left".
                            val savedSortType = myPreferences.getIntPreferences(it, "HomeVideoSortType",1)
                            val savedSortOrder = myPreferences.getStringPreferences(it, "HomeVideoSortOrder","left")
                            sortType = savedSortType
                            sortOrder = savedSortOrder.toString()
                            setupBottomSheet(ssbBinding)
                        }
                        2 -> {
                            val savedSortType = myPreferences.getIntPreferences(it, "HomeFolderSortType",1)
                            val savedSortOrder = myPreferences.getStringPreferences(it, "HomeFolderSortOrder","left")
                            sortType = savedSortType
                            sortOrder = savedSortOrder.toString()
                            setupBottomSheet(ssbBinding)
                        }
                        3 -> {
                            val savedSortType = myPreferences.getIntPreferences(it, "HomePlaylistSortType",1)
                            val savedSortOrder = myPreferences.getStringPreferences(it, "HomePlaylistSortOrder","left")
                            sortType = savedSortType
                            sortOrder = savedSortOrder.toString()
                            setupBottomSheet(ssbBinding)
                        }
                    }
                    // The global sortOrder is named in full because a local of the same name is
                    // being declared. "left" means ascending and any other value descending; type
                    // 1 is NAME, 2 DATE and 3 SIZE. So type 2 with "left" sorts by date ascending,
                    // while a type outside 1 to 3 saves nothing but still closes the sheet.
                    ssbBinding.sortingApplyButton.setOnClickListener { _ ->
                        val sortOrder =
                            if (com.android.ar.ruler.utils.sortOrder == "left") SortOrder.ASCENDING else SortOrder.DESCENDING
                        val type = sortType
                        when(section){
                            1 ->{
                                when (type) {
                                    1 -> sortAndSaveVideosPreferences(it, SortType.NAME, sortOrder)
                                    2 -> sortAndSaveVideosPreferences(it, SortType.DATE, sortOrder)
                                    3 -> sortAndSaveVideosPreferences(it, SortType.SIZE, sortOrder)
                                }
                            }
                            2 ->{
                                when (type) {
                                    1 -> sortAndSaveFoldersPreferences(it, SortType.NAME, sortOrder)
                                    2 -> sortAndSaveFoldersPreferences(it, SortType.DATE, sortOrder)
                                    3 -> sortAndSaveFoldersPreferences(it, SortType.SIZE, sortOrder)
                                }
                            }
                            3 ->{
                                when (type) {
                                    1 -> sortAndSavePlaylistPreferences(it, SortType.NAME, sortOrder)
                                    2 -> sortAndSavePlaylistPreferences(it, SortType.DATE, sortOrder)
                                    3 -> sortAndSavePlaylistPreferences(it, SortType.SIZE, sortOrder)
                                }
                            }
                        }
                        bottomSheetDialog?.dismiss()
                    }
                    // Reset writes the defaults into the globals before saving. The section's keys
                    // therefore store type 1 and "left", and the list is re-sorted by name
                    // ascending.
                    ssbBinding.sortingResetButton.setOnClickListener { _ ->
                        sortOrder = "left"
                        sortType = 1
                        when(section){
                            1 -> sortAndSaveVideosPreferences(it,SortType.NAME,SortOrder.ASCENDING)
                            2 -> sortAndSaveFoldersPreferences(it,SortType.NAME,SortOrder.ASCENDING)
                            3 -> sortAndSavePlaylistPreferences(it,SortType.NAME,SortOrder.ASCENDING)
                        }
                        bottomSheetDialog?.dismiss()
                    }
                    ssbBinding.sortBottomSheetCloseButton.setOnClickListener {
                        bottomSheetDialog?.dismiss()
                    }
            }
        }
    }
    /**
     * Stores the global sortType and sortOrder, mirrors them into SharedViewModel through
     * getSortingTypes, then sorts the cached videos by the enum arguments. The callback refreshes
     * the ad and the adapter with the sorted list.
     */
    private fun sortAndSaveVideosPreferences(context: Context, sortedType: SortType, sortedOrder: SortOrder) {
        Log.d("sortVideos","${sortType} : ${sortOrder}")
        myPreferences.setIntPreferences(context, "HomeVideoSortType", sortType)
        myPreferences.setStringPreferences(context, "HomeVideoSortOrder", sortOrder)
        getSortingTypes(context)
        viewModel.sortVideos(sortedType, sortedOrder) {
            hideOrShowNativeAd(it)
            videosListAdapter.loadData(it)
        }

    }

    /**
     * Folder counterpart of the video method: it writes the HomeFolder keys and sorts through
     * viewModel.sortFolders.
     */
    private fun sortAndSaveFoldersPreferences(context: Context, sortedType: SortType, sortedOrder: SortOrder) {
        myPreferences.setIntPreferences(context, "HomeFolderSortType", sortType)
        myPreferences.setStringPreferences(context, "HomeFolderSortOrder", sortOrder)
        getSortingTypes(context)
        viewModel.sortFolders(sortedType, sortedOrder) {
            hideOrShowNativeAd(it)
            foldersListAdapter.loadData(it)
        }
    }

    /**
     * Playlists are ordered by the database query, not in memory. The globals are stored under the
     * HomePlaylist keys, then loadDataIntoAdapter(3) calls fetchPlaylistFolders, which picks the
     * query from those keys.
     */
    private fun sortAndSavePlaylistPreferences(context: Context, sortedType: SortType, sortedOrder: SortOrder) {
        CoroutineScope(Dispatchers.Main).launch {
        myPreferences.setIntPreferences(context, "HomePlaylistSortType", sortType)
        myPreferences.setStringPreferences(context, "HomePlaylistSortOrder", sortOrder)
        getSortingTypes(context)
        withContext(Dispatchers.Main) {
            // Refresh the playlist list with the newly saved sort settings
            loadDataIntoAdapter(3)
        }
        }
    }

    // Picks the playlist query from the saved sort type and order, observes its results,
    // and refreshes the list adapter and the empty placeholder.
    internal fun fetchPlaylistFolders(context: Context) {
        Log.d("myTAG", "fetchPlaylistFolders:$ ")
        // The order defaults to "left", which picks the ascending query in each type branch.
        val orderType = myPreferences.getStringPreferences(context, "HomePlaylistSortOrder", "left").toString()
        // The query observed before this call is dropped, so only one observer fills the list.
        playlistFolders?.removeObservers(viewLifecycleOwner)
        // Type 1 picks the name-ordered queries, 2 the date-ordered and 3 the size-ordered ones;
        // for example, type 3 with any order other than "left" observes allPlaylistsSizeDesc. A
        // stored type outside 1 to 3 observes nothing new, so the adapter keeps its earlier rows.
        when (myPreferences.getIntPreferences(context, "HomePlaylistSortType", 1)) {
            1 -> {
                if (orderType == "left") {
                    // Recording the LiveData in playlistFolders lets the next call remove this
                    // observer. It also lets loadDataIntoAdapter(3) attach setListView to the same
                    // query.
                    val playlist = playListDBModel.allPlaylistsFoldersASC.also { playlistFolders = it }
                    // Observed with the view's lifecycle owner, so the observer goes away with the
                    // view. Each later emission refreshes the list while the view lives.
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 1L")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        // The adapter receives a fresh mutable copy along with
                        // playListFileDBModel. The placeholder then follows whether this emission
                        // is empty.
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                } else {
                    // Same handling as the ascending branch, observing the descending-by-name
                    // query.
                    val playlist = playListDBModel.allPlaylistsFoldersDec.also { playlistFolders = it }
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 1R")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                }
            }

            2 -> {
                if (orderType == "left") {
                    // The date-ordered queries; the observer body matches the name branch.
                    val playlist = playListDBModel.allPlaylistsDateAsc.also { playlistFolders = it }
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 2L")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                } else {
                    val playlist = playListDBModel.allPlaylistsDateDesc.also { playlistFolders = it }
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 2R")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                }
            }

            3 -> {
                if (orderType == "left") {
                    // The size-ordered queries, handled the same way.
                    val playlist = playListDBModel.allPlaylistsSizeAsc.also { playlistFolders = it }
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 3L")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                } else {
                    Log.d("myTAG", "fetchPlaylistFolders:$ 3R")
                    val playlist = playListDBModel.allPlaylistsSizeDesc.also { playlistFolders = it }
                    playlist.observe(viewLifecycleOwner) {
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                }
            }
        }
    }

    // 0 reapplies the layout of the current chip; 1, 2 and 3 toggle the video, folder
    // and playlist lists between one and two columns.
    private fun changeOrientation(adapter: Int) {
        Log.d(
            "FoldersViewHolderGridSelection",
            "changeOrientation 01: ${adapter}"
        )
        // Mode 0 only re-reads the stored count, while modes 1 to 3 flip the stored count before
        // rebuilding. For example, with folderOrientation 2 and the folder chip selected, mode 0
        // sets the grid_view_list icon and a two-span layout.
        when (adapter) {
            0 -> {
                when (currentChip) {
                    Selected.VIDEO -> {
                        // Throughout this method, ic_change_mode goes with one column and
                        // grid_view_list with two.
                        if(videoOrientation == 1) {
                            binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                        } else {
                            binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                        }
                        videosRecyclerView?.layoutManager = GridLayoutManager(context, videoOrientation)
                    }
                    Selected.FOLDER -> {
                        if(folderOrientation == 1) {
                            binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                        } else {
                            binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                        }
                        videosRecyclerView?.layoutManager = GridLayoutManager(context, folderOrientation)
                    }

                    Selected.PLAYLIST -> {
                        if(playlistOrientation == 1) {
                            binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                        } else {
                            binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                        }
                        videosRecyclerView?.layoutManager = GridLayoutManager(context, playlistOrientation)
                    }

                    else -> {}
                }
            }

            // Worked case: videoOrientation 1 becomes 2, the icon becomes grid_view_list, and a
            // new two-span GridLayoutManager replaces the old one. A second tap returns to 1. The
            // adapter's changeOrientation is called in both directions.
            1 -> {
                if (videoOrientation == 1) {
                    videoOrientation = 2
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, videoOrientation)
                    videosListAdapter.changeOrientation()
                } else {
                    videoOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, videoOrientation)
                    videosListAdapter.changeOrientation()
                }
            }

            // Folders pass a direction to their adapter: 1 when moving to two columns and 2 when
            // moving back to one.
            2 -> {
                if (folderOrientation == 1) {
                    folderOrientation = 2
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, folderOrientation)
                    foldersListAdapter.changeOrientation(1)
                } else {
                    folderOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, folderOrientation)
                    foldersListAdapter.changeOrientation(2)
                }
            }

            // Playlists use the same mapping as folders: the adapter gets 1 with two columns and 2
            // with one.
            3 -> {
                if (playlistOrientation == 1) {
                    playlistOrientation = 2
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, playlistOrientation)
                    playListListAdapter.changeOrientation(1)
                } else {
                    playlistOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, playlistOrientation)
                    playListListAdapter.changeOrientation(2)
                }
            }
        }
    }

    // Hides the progress bar and shows either the list or the empty placeholder for the current chip.
    internal fun setListView() {
        // Whichever chip is selected, the progress bar that loadDataIntoAdapter shows is hidden
        // here.
        Extensions.gone(binding.btnProgressBar)
        when (currentChip) {
            Selected.VIDEO -> {
                // Emptiness is judged from the adapter's own list, so the result reflects whatever
                // was last passed to that adapter's loadData.
                if (videosListAdapter.getVideoList().isEmpty()) {
                    Extensions.visible(binding.emptyPlaceholdersView)
                    Extensions.gone(binding.videoFragmentRecyclerView)
                } else {
                    Extensions.gone(binding.emptyPlaceholdersView)
                    Extensions.visible(binding.videoFragmentRecyclerView)
                }
            }

            Selected.FOLDER -> {
                if (foldersListAdapter.getFolderList().isEmpty()) {
                    Extensions.visible(binding.emptyPlaceholdersView)
                    Extensions.gone(binding.videoFragmentRecyclerView)
                } else {
                    Extensions.gone(binding.emptyPlaceholdersView)
                    Extensions.visible(binding.videoFragmentRecyclerView)
                }
            }

            Selected.PLAYLIST -> {
                if (playListListAdapter.playlistList.isEmpty()) {
                    Extensions.visible(binding.emptyPlaceholdersView)
                    Extensions.gone(binding.videoFragmentRecyclerView)
                } else {
                    Extensions.gone(binding.emptyPlaceholdersView)
                    Extensions.visible(binding.videoFragmentRecyclerView)
                }
            }

            else -> {}
        }
    }

    // adapter: 1 = videos, 2 = folders, 3 = playlists; newData == 1 forces a reload from the device
    fun loadDataIntoAdapter(adapter: Int, newData: Int = 0) {
        when (adapter) {
            1 -> {

                // The spinner appears straight away only when the adapter has nothing to show yet.
                if (videosListAdapter.itemCount == 0) {
                    binding.btnProgressBar.visible()
                }

                // Cached path: if the view model already returns videos and no reload is forced,
                // they go straight to the adapter. For example, loadDataIntoAdapter(1) with 40
                // cached videos shows them at once. loadDataIntoAdapter(1, 1) queries the device
                // even then, and so does an empty cache.
                if (viewModel.fetchAllVideos().isNotEmpty() && newData != 1) {
                    hideOrShowNativeAd(viewModel.fetchAllVideos())
                    videosListAdapter.loadData(viewModel.fetchAllVideos())
                    setListView()

                } else {
                    // A forced reload or an empty cache always shows the spinner, even if the
                    // adapter still holds rows.
                    binding.btnProgressBar.visible()

                    // The device query runs on IO inside lifecycleScope. context is checked again
                    // inside the coroutine, so a fragment that has detached skips the query.
                    lifecycleScope.launch(Dispatchers.IO) {

                        context?.let {
                            try {
                                // Order and type come from SharedViewModel, which getSortingTypes
                                // fills from the saved preferences.
                                val deviceVideos = viewModel.getAllVideos(
                                    it,
                                    sharedViewModel.videoSortedOrder,
                                    sharedViewModel.videoSortedType
                                )
                                val videoList = deviceVideos.toMutableList()
                                // An empty result still goes through setListView on the main
                                // thread. That hides the spinner and shows the placeholder if the
                                // adapter's list is empty.
                                if (deviceVideos.isNotEmpty()) {
                                    withContext(Dispatchers.Main) {
                                        // Also keeps the list in the view model, which "+" hands
                                        // to the selection screen.
                                        ApplyVideosToAdapter(this@VideosFragment, deviceVideos, videoList).run()
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        setListView()
                                    }
                                }

                            } catch (e: Exception) {
                                // Any failure of the query or of the adapter update is only
                                // logged.
                                Log.d("loadDataIntoAdapter", "loadDataIntoAdapter: " + e.message)
                            }
                        }

                    }
                }

                // The videos adapter is attached at once, before the asynchronous query finishes,
                // so the RecyclerView switches lists immediately.
                videosRecyclerView?.adapter = videosListAdapter
            }

            2 -> {
                if (foldersListAdapter.itemCount == 0) {
                    binding.btnProgressBar.visible()
                }

                // Same cached-or-query choice as for videos, using the folder list and the folder
                // sort settings.
                if (viewModel.fetchAllFolders().isNotEmpty() && newData != 1) {

                    hideOrShowNativeAd(viewModel.fetchAllFolders())

                    foldersListAdapter.loadData(viewModel.fetchAllFolders())
                    setListView()
                } else {
                    binding.btnProgressBar.visible()

                    lifecycleScope.launch(Dispatchers.IO) {

                        val deviceFolders = viewModel.getAllVideoFolders(
                            requireContext(),
                            sharedViewModel.folderSortedOrder,
                            sharedViewModel.folderSortedType
                        )

                        // Back on the main thread the result is stored with setAllFolders, so the
                        // next non-forced load takes the cached branch above.
                        withContext(Dispatchers.Main) {
                            binding.btnProgressBar.visibility = View.GONE
                            hideOrShowNativeAd(deviceFolders)
                            viewModel.setAllFolders(deviceFolders)
                            foldersListAdapter.loadData(deviceFolders)
                            setListView()
                        }
                    }
                }
                videosRecyclerView?.adapter = foldersListAdapter
            }

            3 -> {
                // Playlists always rebuild the layout manager from playlistOrientation, because
                // the grid may still carry the video or folder column count.
                videosRecyclerView?.layoutManager =
                    GridLayoutManager(context, playlistOrientation)
                videosRecyclerView?.adapter = playListListAdapter
                // fetchPlaylistFolders replaces playlistFolders, so the setListView observer below
                // attaches to the query just chosen. The removeObservers call in the next
                // fetchPlaylistFolders also drops that setListView observer.
                context?.let { fetchPlaylistFolders(it) }
                // The list or its placeholder is shown once the playlists have come from the
                // database (a fixed 100 ms wait left the list hidden when they came later).
                playlistFolders?.observe(viewLifecycleOwner) { setListView() }
            }


            else -> {
                // Any other adapter number does nothing.
                return
            }
        }

    }




    /**
     * Actions sheet for one folder, shown in the shared dialog.
     */
    private fun folderItemDetailsDialog(item: FoldersModelClass) {
        // Returns when the fragment is detached, or when the shared dialog is null or already
        // showing, since != false is true for both null and true.
        if ((context == null) || (bottomSheetDialog?.isShowing != false)) return
        val sheetBinding = FoldersDetailsBottomSheetBinding.inflate(layoutInflater)

        bottomSheetDialog?.setContentView(sheetBinding.root)
        // The sheet opens fully expanded rather than peeking.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBinding.run {
            // Selected state lets the title scroll when its TextView uses marquee ellipsizing.
            FolderTitleRVTV.isSelected = true
            FolderTitleRVTV.text = item.folderTitle
            folderDateTextViewBottomSheet.text = item.folderDate
            folderSizeRVTV.text = item.folderSize
            videoCountRVTV.text = item.folderVideoCount

        }

        bottomSheetDialog?.show()
        // Each action dismisses the shared dialog before opening the next sheet. The rename,
        // history and delete sheets reuse that dialog and refuse to open while it is showing.
        sheetBinding.btnRenameFile.setOnClickListener {
            bottomSheetDialog?.dismiss()
            itemRenameDialog(item)
        }
        sheetBinding.linearLayout7.setOnClickListener {
            bottomSheetDialog?.dismiss()
            // addVideosToPlaylist inserts only for VideosModelClass items, so a playlist chosen
            // from this picker adds no rows for a folder.
            showPlaylistHistoryDialog(item)
        }
        sheetBinding.btnDeleteVideo.setOnOneClickListener {
            bottomSheetDialog?.dismiss()
            deleteConfirmationSheet(item)
        }
        sheetBinding.btnVideoDetail.setOnOneClickListener {
            bottomSheetDialog?.dismiss()
            // Folder details open in a dialog of their own, not in the shared one.
            showFolderDetailDialog(item)
        }
        sheetBinding.btnCloseDialog.setOnOneClickListener {
            bottomSheetDialog?.dismiss()
        }
    }

    /**
     * Actions sheet for one video in the shared dialog. Every action dismisses it before its next
     * step.
     */
    private fun itemDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let { context ->
            bottomSheetDialog?.let { dialog ->
                if (!dialog.isShowing) {

                    val contentView = VideosDetailsBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(contentView.root)
                    val behavior = bottomSheetDialog?.behavior

                    behavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

                    // Favorites lookup runs off the main thread; the sheet is updated on the main thread
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Favorites are looked up by title on the IO dispatcher. When a match
                        // exists, the add-to-favorites button is hidden on the main thread.
                        val alreadyExist = viewModel.checkVideoAlreadyExist(item.videoTitle)
                        if (alreadyExist) {
                            withContext(Dispatchers.Main) {
                                contentView.btnAddToFavorite.gone()
                            }
                        }
                    }

                    contentView.VideoRecyclerViewtextviewBottomSheet.text = item.videoTitle
                    contentView.txtVideoPixel.text = item.videoResolution
                    contentView.txtVideoSize.text = item.videoSize

                    // Glide loads the item's uri into the sheet's image, using the same drawable
                    // while loading and on error.
                    Glide.with(this).load(item.uri).placeholder(R.drawable.ic_audio_placeholder)
                        .error(R.drawable.ic_audio_placeholder)
                        .into(contentView.VideoRecyclerViewimageviewBottomSheet)

                    contentView.btnCloseDialog.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                    }

                    contentView.btnShareVideo.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        // The uri is resolved to a file path. When RealPathUtil returns null, or
                        // the fragment has no activity, the tap only closes the sheet.
                        val file = RealPathUtil.getRealPath(context, item.uri)?.let { File(it) }
                        Log.d("btnShareVideo", "itemDetailDialog: $file")
                        activity?.let { activity ->
                            file?.let { file ->
                                context.shareVideo(activity, file.absolutePath)
                            }
                        }
                    }
                    contentView.btnRenameFile.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        itemRenameDialog(item)
                    }
                    contentView.btnDeleteVideo.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        // The delete confirmation uses its own dialog, since the shared one has
                        // just been dismissed.
                        itemDeleteDialog(item, pos)
                    }
                    contentView.btnVideoDetail.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        fileDetailDialog(item, pos)
                    }
                    // Opens the playlist picker for this video. The picker's create button leads
                    // to addToPlaylistSheet with the same item.
                    contentView.btnAddToPlaylist.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        showPlaylistHistoryDialog(item)
                    }
                    contentView.btnAddToFavorite.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        // The favorite insert runs on IO; ToggleVideoFavouriteAction toasts the
                        // result.
                        lifecycleScope.launch(Dispatchers.IO) {
                            ToggleVideoFavouriteAction(this@VideosFragment, item).run()
                        }
                    }
                    // The sheet is shown after every listener is attached to the content view
                    // inflated above.
                    bottomSheetDialog?.show()
                }
            }
        }
    }

    /**
     * Uses its own BottomSheetDialog, so it opens even while the shared dialog is busy. It reuses
     * the file-details layout, filled with folder values.
     */
    private fun showFolderDetailDialog(item: FoldersModelClass) {
        context?.let { context ->

            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val binding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
            dialog.setContentView(binding.root)
            dialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

            // Folders cannot be deleted from this sheet, so its delete button is hidden.
            binding.btnDeleteVideo.gone()

            binding.textView2.text = "Folder Details"
            binding.txtFileName.text = item.folderTitle
            binding.txtFileLocation.text = item.folderPath

            binding.txtFileLocation.isSelected = true

            binding.txtFileSize.text = item.folderSize
            binding.txtFileDate.text = item.folderDate

            // The label row is changed to the total string, and both the format row and the length
            // row show the folder's video count.
            binding.detailsBottomSheetTextView8.text = getString(R.string.total)
            binding.txtFileFormat.text = item.folderVideoCount
            binding.txtFileLenght.text = item.folderVideoCount

            binding.btnCloseDialog.setOnOneClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Uses the shared dialog without an isShowing check. It is reached from the video actions
     * sheet right after that sheet is dismissed.
     */
    private fun fileDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let { context ->

            val binding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
            bottomSheetDialog?.setContentView(binding.root)
            val behavior = bottomSheetDialog?.behavior
            behavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

            binding.txtFileName.text = item.videoTitle
            // The file's path behind the media uri, as the share action resolves it.
            binding.txtFileLocation.text = RealPathUtil.getRealPath(context, item.uri)

            binding.txtFileSize.text = item.videoSize
            binding.txtFileDate.text = item.videoDate

            // Quality goes in the format row and duration in the length row of the details layout.
            binding.txtFileFormat.text = item.videoQuality
            binding.txtFileLenght.text = item.videoDuration

            binding.btnCloseDialog.setOnOneClickListener {
                bottomSheetDialog?.dismiss()
            }
            // dismiss the dialog once the sheet has been hidden
            fileDetailSheetCallback?.let { bottomSheetDialog?.behavior?.removeBottomSheetCallback(it) }
            // A new callback is created for each opening. The reference kept in
            // fileDetailSheetCallback is what the removal above needs next time.
            fileDetailSheetCallback = object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetDialog?.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
            fileDetailSheetCallback?.let { bottomSheetDialog?.behavior?.addBottomSheetCallback(it) }
            bottomSheetDialog?.show()
        }
    }

    /**
     * Builds a separate confirmation dialog each time. DeleteVideoAction is invoked as a function
     * with that dialog, the context, this fragment and the video.
     */
    private fun itemDeleteDialog(item: VideosModelClass, pos: Int) {
        context?.let { context ->
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val dialogView = DeleteVideoFileDialogBinding.inflate(layoutInflater)
            dialog.setContentView(dialogView.root)
            dialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

            dialogView.btnDeleteFile.setOnOneClickListener {
                dialog.dismiss()
                // The dialog is dismissed first and is then passed to DeleteVideoAction.
                DeleteVideoAction(dialog, context, this@VideosFragment, item)()
            }
            dialogView.btnCancel.setOnOneClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Chooses the rename helper by the runtime type of singleModel. Any other type gets a sheet
     * whose only wired button is cancel.
     */
    private fun itemRenameDialog(singleModel: Any) {
        context?.let { mContext ->
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                // Reached only when the shared dialog exists and is not showing, which is why
                // callers dismiss it first.
                val sheetBinding = RenameFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(sheetBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                activity?.let { activity ->
                    when (singleModel) {
                        is VideosModelClass -> {
                            bottomSheetDialog?.let {
                                // Only the video branch passes renameMediaFileFunc an onDelete
                                // callback, and that callback forces a device reload of the
                                // videos.
                                renameMediaFileFunc(
                                    activity = activity as Activity,
                                    context = mContext,
                                    item = singleModel,
                                    renameSheetBinding = sheetBinding,
                                    renameSheet = it,
                                    adapter = videosListAdapter,
                                    viewModel = viewModel,
                                    sharedViewModel = sharedViewModel,
                                    playlistViewModel = playListDBModel,
                                    playListFileDBModel = playListFileDBModel,
                                    onDelete = {
                                        Log.d("renameMedia", "itemRenameDialog: after rename")
                                        loadDataIntoAdapter(1, 1)
                                    }
                                )
                            }

                        }

                        is FoldersModelClass -> {
                            bottomSheetDialog?.let {
                                renameMediaFileFunc(
                                    activity = activity as Activity,
                                    context = mContext,
                                    item = singleModel,
                                    renameSheetBinding = sheetBinding,
                                    renameSheet = it,
                                    adapter = foldersListAdapter,
                                    viewModel = viewModel,
                                    sharedViewModel = sharedViewModel,
                                    playlistViewModel = playListDBModel,
                                    playListFileDBModel = playListFileDBModel
                                )
                            }
                            // For folders, the folder list is reloaded from its cache as soon as
                            // the rename sheet is prepared, not from inside a callback.
                            loadDataIntoAdapter(2)
                        }

                        is ModelPlayList -> {
                            bottomSheetDialog?.let {
                                renameMediaFileFunc(
                                    activity = activity as Activity,
                                    context = mContext,
                                    item = singleModel,
                                    renameSheetBinding = sheetBinding,
                                    renameSheet = it,
                                    adapter = playListListAdapter,
                                    viewModel = viewModel,
                                    sharedViewModel = sharedViewModel,
                                    playlistViewModel = playListDBModel,
                                    playListFileDBModel = playListFileDBModel
                                )
                            }
                            // For playlists, the query is re-run as soon as the sheet is prepared.
                            // Later database changes reach the list through the observer set in
                            // fetchPlaylistFolders.
                            loadDataIntoAdapter(3)
                        }
                    }
                }

                sheetBinding.btnCancel.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
                // Shown after the type-specific setup; cancel simply closes the shared dialog.
                bottomSheetDialog?.show()
            }
        }


    }

    /**
     * Back-press exit sheet in the shared dialog, with an optional native ad. Exiting finishes
     * every activity in the task.
     */
    private fun exitDialogSheet() {
        val sheetBinding = SheetExitBinding.inflate(layoutInflater, null, false)
        bottomSheetDialog?.setContentView(sheetBinding.root)
        bottomSheetDialog?.show()

        // The container is made visible only when there is network, no purchase, and the remote
        // switch is set to 1.
        if (context?.isNetworkAvailable() == true && !MyBillingUtilsAP.isPurchased() && (Constants.SHOW_EXIT_DIALOG_NATIVE_AD == 1)) {
            sheetBinding.nativeContainer.canShow(true)
        }

        // Native Ad for Exit Dialog
        if (Constants.SHOW_EXIT_DIALOG_NATIVE_AD == 1 && !MyBillingUtilsAP.isPurchased()) {
            // Without network, the container is hidden even when the switch is on.
            if (context?.isNetworkAvailable() != true) {
                sheetBinding.nativeContainer.canShow(false)
            } else {

                // 295 dp is converted to pixels for the current screen density; at density 2.0
                // that gives 590 px. Both containers get the same height before the ad is loaded
                // into them.
                val nativeAdHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    295f,
                    resources.displayMetrics
                ).toInt()

                val nativeAdHeightAdmob = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    295f,
                    resources.displayMetrics
                ).toInt()

                sheetBinding.nativeContainer.layoutParams.height = nativeAdHeight
                sheetBinding.admobContainer.layoutParams.height = nativeAdHeightAdmob

                nativeAdExitDialog(sheetBinding)


            }
        } else {
            sheetBinding.nativeContainer.canShow(false)
        }

        // finishAffinity closes this activity and every activity below it in the same task.
        sheetBinding.btnExit.setOnClickListener {
            bottomSheetDialog?.dismiss()
            activity?.finishAffinity()
        }

    }

    private fun backPressCallback() {
        // configureBackPress receives the exit sheet as this fragment's back action.
        configureBackPress {
            exitDialogSheet()
        }
    }

    /**
     * Reuses NativeHelper's cached AdMob native ad when there is one; otherwise it loads one with
     * the exit ad unit. Either way it fills the sheet only while the sheet is still on screen.
     */
    private fun nativeAdExitDialog(sheetBinding: SheetExitBinding) {

        val isNetAvailable = context?.isNetworkAvailable() == true
        if (isNetAvailable) {
//reuse the already loaded native ad if there is one, otherwise load a new one

            if (activity is MainActivity) {
                if (NativeHelper.adMobNativeAd != null) {
                    (activity as? MainActivity)?.let { mActivity ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The enclosing viewLifecycleOwner scope cancels this work when the
                            // view is destroyed. The isShown check below skips filling a sheet
                            // that has already closed.
                            if (mActivity.isNetworkAvailable()) {
                                if (sheetBinding.root.isShown) {
                                    val adMobNativeAd = withContext(Dispatchers.Main) {
                                        NativeHelper.adMobNativeAd
                                    }

                                    NativeHelper.populateUnifiedNativeAdView(
                                        activity = mActivity,
                                        adMobNativeAd = adMobNativeAd,
                                        nativeContainer = sheetBinding.nativeContainer,
                                        admobContainer = sheetBinding.admobContainer,
                                        mainLayout = 250,
                                        ctaColorCode = RemoteConfig.cta_color_code_exit_native,
                                        callBackisAdShown = { }
                                    )
                                }
                            }
                        }
                    }
                } else {

                    // Loading path: the callback fills the containers only after a successful
                    // load, and only while the sheet is shown, the fragment is visible, and a
                    // cached ad now exists.
                    NativeHelper.loadAdsWithConfiguration(
                        activity = requireActivity(),
                        nativeContainer = sheetBinding.nativeContainer,
                        admobContainer = sheetBinding.admobContainer,
                        bannerHeight = 250,
                        adMobAdId = RemoteConfig.native_exit_ad,
                        applovinNativeID = "",
                        callBackisAdShown = { isLoaded ->
                            if (isLoaded) {
                                activity?.let { activity ->

                                    if (activity is MainActivity) {
                                        if (sheetBinding.root.isShown && isVisible) {
                                            if (NativeHelper.adMobNativeAd != null) {
                                                NativeHelper.populateUnifiedNativeAdView(
                                                    activity = activity,
                                                    adMobNativeAd = NativeHelper.adMobNativeAd,
                                                    nativeContainer = sheetBinding.nativeContainer,
                                                    admobContainer = sheetBinding.admobContainer,
                                                    mainLayout = 250,
                                                    ctaColorCode = RemoteConfig.cta_color_code_exit_native,
                                                    callBackisAdShown = { }
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    )
                }

            }

        } else {
            // With no network, the ad container stays hidden.
            sheetBinding.nativeContainer.canShow(false)
        }
    }

    // dialog for creating a playlist
    private fun createPlaylist() {
        // Collects a name in a dialog of its own and rejects blank or existing names. It then
        // inserts a new ModelPlayList and reloads the playlist list.
        context?.let { context ->
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val binding = PlaylistFileDialogBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)
            dialog.show()
            binding.addToListBtn.setOnOneClickListener {
                // If the fragment's view is gone by the time of the tap, the dialog just closes
                // and nothing is inserted.
                if (view == null) {
                    dialog.dismiss()
                    return@setOnOneClickListener
                }
                // A blank name keeps the dialog open and shows an error on the field.
                if (binding.playlistEditText.text.isNullOrBlank()) {
                    binding.playlistEditText.error =
                        resources.getString(R.string.enter_playlist_name)
                    return@setOnOneClickListener
                }

                // The name is trimmed both for the existence check and for insertion, so " Road "
                // is checked and stored as "Road".
                if (playListDBModel.isExist(binding.playlistEditText.text?.trim().toString())) {
                    binding.playlistEditText.error =
                        resources.getString(R.string.already_exist_enter_another_name)
                    return@setOnOneClickListener
                }

                (activity as? MainActivity)?.let {
                    dialog.dismiss()
                    // One timestamp fills three of the constructor's long arguments. The other
                    // numbers start at 0, alongside an empty string and false.
                    val currentTime = System.currentTimeMillis()
                    val singleItemModel = ModelPlayList(
                        currentTime,
                        binding.playlistEditText.text?.trim().toString(),
                        0L,
                        currentTime,
                        0L,
                        0L,
                        currentTime,
                        0L,
                        "",
                        false
                    )

                    playListDBModel.insertPlayList(singleItemModel)
                    Toast.makeText(
                        context,
                        R.string.msg_success_create_playlist,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The forced reload re-runs the playlist query. The keyboard is then closed
                    // using the name field's window token.
                    loadDataIntoAdapter(3, 1)
                    hideKeyboard(context,binding.playlistEditText)

                }
            }

            binding.btnCancel.setOnOneClickListener {
                dialog.dismiss()
            }
        }

    }

    /**
     * Hides the soft keyboard attached to the window that holds editText; flag 0 adds no extra
     * conditions.
     */
    fun hideKeyboard(context: Context, editText: EditText) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    // Create a BottomSheetDialog for adding video to a playlist.
    private fun addToPlaylistSheet(item: Any) {
        // The local dialog shadows the bottomSheetDialog property, so this sheet is separate from
        // the shared one, and its cancel closes only itself.
        context?.let { context ->
            //Initialize a dialog named bottomSheetDialog as a new BottomSheetDialog with given context and a theme BottomSheetDialog
            val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            // For initiating the binding.
            val binding = PlaylistFileDialogBinding.inflate(layoutInflater)
            bottomSheetDialog.setContentView(binding.root)
            bottomSheetDialog.show()
            binding.addToListBtn.setOnOneClickListener {
                // The sheet is passed along so PlaylistSheetConfirmAction can close it.
                PlaylistSheetConfirmAction(binding, item, this@VideosFragment, bottomSheetDialog)()
            }
            binding.btnCancel.setOnOneClickListener {
                bottomSheetDialog.dismiss()
            }
        }
    }

    // Show Playlist Item Details
    private fun playlistItemDetailsDialog(item: ModelPlayList, position: Int) {
        // Summary sheet for one playlist in the shared dialog. The rename, history, delete and
        // detail actions each dismiss it first.
        if (context == null) return
        // Copied into a local so the null and isShowing checks smart-cast to a non-null dialog.
        val bottomSheetDialog = this.bottomSheetDialog
        // If the dialog is not null and not showing, it inflates the layout for playlist details, sets the content view, and shows the dialog.
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing) {
            val binding = PlaylistDetailsBottomSheetBinding.inflate(layoutInflater)
            bottomSheetDialog?.setContentView(binding.root)
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            binding.FolderTitleRVTV.isSelected = true
            binding.FolderTitleRVTV.text = item.name
            // convertBytesToSize turns the stored byte total into a text and unit pair. The pair
            // is destructured here and joined with a space in the view named for the date.
            val pair = convertBytesToSize(item.folderSize)
            val (sizeText, sizeUnit) = pair
            binding.folderDateTextViewBottomSheet.text = "$sizeText $sizeUnit"
            // total_files is printed as it is, so 3 stored files reads "3 Video/s".
            binding.folderSizeRVTV.text = if (item.total_files.toInt() == 0 || item.total_files.toInt() == 1)
                "${item.total_files} Video/s" else "${item.total_files} Video/s"
            // The stored total duration, formatted by formatDuration, goes in the view named for
            // the video count.
            binding.videoCountRVTV.text = formatDuration(item.playlist_duration)
            bottomSheetDialog?.show()
            // Click Listeners
            binding.btnRenameFile.setOnClickListener {
                // Shows the rename dialog for the playlist item.
                bottomSheetDialog?.dismiss()
                itemRenameDialog(item)
            }
            binding.linearLayout7.setOnClickListener {
                bottomSheetDialog?.dismiss()
                showPlaylistHistoryDialog(item)
            }
            binding.btnDeleteVideo.setOnOneClickListener {
                // Delete Video
                bottomSheetDialog?.dismiss()
                // deletePlaylistItem runs on the IO dispatcher in a scope not tied to the
                // fragment's lifecycle, and receives this fragment and the playlist.
                CoroutineScope(Dispatchers.IO).launch {
                    deletePlaylistItem(this@VideosFragment, item)
                }
            }
            binding.btnVideoDetail.setOnOneClickListener {
                // Show Playlist Detail
                bottomSheetDialog?.dismiss()
                showPlaylistDetailDialog(item)
            }
            binding.btnCloseDialog.setOnOneClickListener {
                // Close Dialog
                bottomSheetDialog?.dismiss()
            }
        }
    }

    // Show Playlist Detail Dialog
    private fun showPlaylistDetailDialog(item: ModelPlayList) {
        // Check if there is a valid context and a non-null bottom sheet dialog
        if (context == null) return
        // Detail sheet in the shared dialog, reusing the file-details layout with relabelled rows.
        val bottomSheetDialog = this.bottomSheetDialog
        // If the dialog is not null and not showing, it shows the dialog
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing) {
            val binding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
            // Set the content view of the bottom sheet dialog
            bottomSheetDialog?.setContentView(binding.root)
            // Set the behavior state of the bottom sheet to be expanded initially
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Convert the file size from bytes to a human-readable format
            val pair = convertBytesToSize(item.folderSize)
            val sizeText = pair.first
            val sizeUnit = pair.second
            val duration = formatDuration(item.playlist_duration)
            // Hide Delete Video Button
            binding.btnDeleteVideo.gone()
            // Set text views with relevant playlist information
            binding.textView2.text = "Playlist Details"
            binding.txtFileName.text = item.name
            // The location row is relabelled "Duration" and shows the formatted duration, which
            // the length row repeats.
            binding.detailsBottomSheetTextView4.text = "Duration"
            binding.txtFileLocation.text = duration
            binding.txtFileLocation.isSelected = true
            binding.txtFileSize.text = "$sizeText $sizeUnit"
            // added_at is shown through longToDate.
            binding.txtFileDate.text = longToDate(item.added_at)
            binding.detailsBottomSheetTextView8.text = "Total"
            // Check if the total number of files is 0 or 1 and set the text accordingly
            binding.txtFileFormat.text = if (item.total_files.toInt() == 0 || item.total_files.toInt() == 1) "${item.total_files} Video/s"
            else "${item.total_files} Video/s"
            binding.txtFileLenght.text = duration
            // Set a click listener for the "Close" button to dismiss the dialog
            binding.btnCloseDialog.setOnOneClickListener {
                bottomSheetDialog?.dismiss()
            }
            // Show the dialog
            bottomSheetDialog?.show()
        }
    }

    // Delete Confirmation Sheet Logic
    private fun deleteConfirmationSheet(item: Any) {
        // Check if there is a valid context and a non-null bottom sheet dialog
        if (context == null) return
        // Local copy so the null and isShowing checks apply to a non-null dialog.
        val deleteBottomSheetDialog = bottomSheetDialog
        // Dispatches on the item type. Videos force a device reload after deletion through
        // onDelete, folders get no reload here, and PlaylistModelClass items reload the playlist
        // list after a short delay. Items of any other type reach no branch.
        if (deleteBottomSheetDialog != null && !deleteBottomSheetDialog.isShowing) {
            val binding = DeleteVideoFileDialogBinding.inflate(layoutInflater)
            // Set the content view for the bottom sheet dialog
            bottomSheetDialog?.setContentView(binding.root)
            // Check if the bottom sheet dialog is not null
            bottomSheetDialog?.let { bottomSheetDialog ->
                when (item) {
                    is VideosModelClass -> {
                        // deleteMediaFunc receives the shared dialog as its confirmation sheet,
                        // together with the IntentSender launcher registered in onCreateView.
                        deleteMediaFunc(
                            adapter = videosListAdapter,
                            context = requireContext(),
                            item = item,
                            sheetBinding = binding,
                            confirmationSheet = bottomSheetDialog,
                            launcher = launcher,
                            viewModel = viewModel,
                            sharedViewModel = sharedViewModel,
                            mFragment = this,
                            onDelete = {
                                loadDataIntoAdapter(1, 1)
                            }
                        )
                    }
                    is FoldersModelClass -> {
                        deleteMediaFunc(
                            adapter = foldersListAdapter,
                            context = requireContext(),
                            item = item,
                            sheetBinding = binding,
                            confirmationSheet = bottomSheetDialog,
                            launcher = launcher,
                            viewModel = viewModel,
                            sharedViewModel = sharedViewModel,
                            mFragment = this
                        )
                    }
                    is PlaylistModelClass -> {
                        deleteMediaFunc(
                            adapter = playListListAdapter,
                            context = requireContext(),
                            item = item,
                            sheetBinding = binding,
                            confirmationSheet = bottomSheetDialog,
                            launcher = launcher,
                            viewModel = viewModel,
                            sharedViewModel = sharedViewModel,
                            mFragment = this
                        )
                        // Waits 100 ms on the main dispatcher, then re-runs the playlist query.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(100)
                            loadDataIntoAdapter(3)
                        }
                    }
                }
            }
            // Click listener for the cancel button to dismiss the dialog
            binding.btnCancel.setOnClickListener { bottomSheetDialog?.dismiss() }
        }
    }



	/**
	 * Mirrors all six saved sort settings into SharedViewModel, defaulting to type 1 and "left".
	 * It runs in onCreateView and after every save, so device queries always read current values.
	 */
	private fun getSortingTypes(context: Context) {
		sharedViewModel.videoSortedType = myPreferences.getIntPreferences(context, "HomeVideoSortType", 1)
		sharedViewModel.videoSortedOrder = myPreferences.getStringPreferences(context, "HomeVideoSortOrder", "left").toString()

		sharedViewModel.folderSortedType = myPreferences.getIntPreferences(context, "HomeFolderSortType", 1)
		sharedViewModel.folderSortedOrder = myPreferences.getStringPreferences(context, "HomeFolderSortOrder", "left").toString()

		sharedViewModel.playlistSortedType = myPreferences.getIntPreferences(context, "HomePlaylistSortType", 1)
		sharedViewModel.playlistSortedOrder = myPreferences.getStringPreferences(context, "HomePlaylistSortOrder", "left").toString()
	}

	/**
	 * Playlist picker in the shared dialog. It lists every playlist, adds the item to the one
	 * tapped, or leads to creating a new one.
	 */
	private fun showPlaylistHistoryDialog(item: Any) {
		context?.let { context ->
			if (bottomSheetDialog?.isShowing == false) {

			val dialogBinding = PlaylistHistoryDialogBinding.inflate(layoutInflater)
				bottomSheetDialog?.setContentView(dialogBinding.root)
				val simpleDate = SimpleDateFormat("dd-MM-yyyy")
				val date = simpleDate.format(Date())
				// The adapter's callback passes the whole list and the tapped index, which
				// addVideosToPlaylist resolves with it[i].
				playlistHistoryDialogAdapter = PlaylistHistoryDialogAdapter() { data, i ->
					addVideosToPlaylist(item, data, i)

				}
				dialogBinding.recyclerView.adapter = playlistHistoryDialogAdapter
				dialogBinding.recyclerView.layoutManager = LinearLayoutManager(context)


				// Observers that this view left on the list from an earlier opening are removed
				// first, so only the new adapter is fed.
				val list = playListDBModel.allPlayListList
				list.removeObservers(viewLifecycleOwner)
				list.observe(viewLifecycleOwner) {

					Log.d("playListDBModel", "showPlaylistHistoryDialog: " + (it?.size))
					// A null or empty list hides the RecyclerView; a non-empty one is loaded into
					// the adapter.
					if (it != null) {
						if (it.isNotEmpty()) {
							Log.d("playListDBModel", "showPlaylistHistoryDialog 01: " + (it?.size))
							playlistHistoryDialogAdapter.loadData(it)
						}
						else{
							dialogBinding.recyclerView.gone()
						}
					}
					else{
						dialogBinding.recyclerView.gone()
					}
				}


				// Create closes this picker and opens addToPlaylistSheet with the same item.
				dialogBinding.imgCreatePlayList.setOnOneClickListener {
					bottomSheetDialog?.dismiss()
					addToPlaylistSheet(item)
				}

			bottomSheetDialog?.show()
			}
		}
	}


	/**
	 * Adds a VideosModelClass to the given playlist when the fragment is hosted by MainActivity,
	 * skipping duplicates. It then rewrites the playlist's count, duration, icon and size from
	 * data.
	 */
	fun addVideoToNewPlaylist(v : Any? , data: ModelPlayList){

		// Any exception inside ends the method without a message.
		try {
			activity?.let { acivity->
			if (acivity is MainActivity){
			if (v is VideosModelClass){
			// The duration is parsed from the video's text form. The duplicate check uses the uri
			// path together with the playlist id.
			val duration = parseDuration(v.videoDuration)
			val videoExistInPL = playListFileDBModel.isExist(v.uri.path.toString(), data.id)
			if (!videoExistInPL) {

			// The size text is split into a number and a suffix. convertSizeToBytes turns them
			// into the byte value stored for the file and added to the playlist.
			val size = parseSizeString(v.videoSize)
			val sizeDouble = size.first
			val sizeSuffix = size.second
			// The row is built from the playlist's id, the video's title, resolution, parsed
			// duration, byte size and uri path, the type "video", and the current time.
			val playlistFilesModelClass = ModelPlayListFiles(
				0L,
				data.id,
				v.videoTitle,
				"",
				v.videoResolution,
				duration,
				convertSizeToBytes(sizeDouble,sizeSuffix),
				v.uri.path.toString(),
				"video",
				System.currentTimeMillis(),
				0L,
				0L,
				true,
				false
			)
			playListFileDBModel.insertPlayList(playlistFilesModelClass)
			// Update parent playlist data...
			playListModel = data
			// The video's uri becomes the playlist icon. The new count, duration and size start
			// from the values carried in data, not from a fresh database read, so data has to
			// match the stored row.
			playListIcon = v.uri.toString()
			playListModel?.let {
			Log.d("MyDurationTag", "showPlaylistHistoryDialog: " + v.videoDuration)
			// Counting continues only when both the stored duration and the stored file count are
			// positive. Worked case: total_files 2, playlist_duration 300 and a video of duration
			// 60 give 3 files and a duration of 360. If either stored value is 0, the count
			// becomes 1, and duration and size are replaced by this video's.
			if (it.playlist_duration>0L && it.total_files>0L){
			// Increment video duration to existing duration
			var durationLong = it.playlist_duration + duration

			// Increase Count of files by 1

			val files = it.total_files + 1
			playListDBModel.updateFilesCountAt(files, it.id)

			playListDBModel.updateFilesDurationAt(durationLong, it.id)
			playListDBModel.updatePlayListIconAt(playListIcon, it.id)
			playListDBModel.updatePlayListFolderSize(it.folderSize + convertSizeToBytes(sizeDouble,sizeSuffix), it.id)
			playListIcon = ""
		}
			else{
				playListDBModel.updateFilesCountAt(1L, it.id)
				playListDBModel.updateFilesDurationAt(duration, it.id)
				playListDBModel.updatePlayListIconAt(playListIcon, it.id)
				playListDBModel.updatePlayListFolderSize(convertSizeToBytes(sizeDouble,sizeSuffix), it.id)
				playListIcon = ""
			}
			// The confirmation toast is shown from the main dispatcher.
			CoroutineScope(Dispatchers.Main).launch {
				showAddedToPlaylistToast(acivity, this@VideosFragment)
			}

			// Cleared so the field does not keep pointing at this playlist after the add.
			playListModel = null
		}
		}
			else {
				// The video is already in this playlist, so no row is inserted and the user is
				// told.
				Toast.makeText(acivity, resources.getString(R.string.already_exist_in_playlist), Toast.LENGTH_SHORT).show()
			}
		}
		}
		}
		}catch (_:Exception){}
	}


	/**
	 * Picker variant: the target playlist is it[i], and duplicates are checked the same way. An
	 * index outside the list throws inside the try, so nothing is added.
	 */
	private fun addVideosToPlaylist(v : Any? , it: List<ModelPlayList>, i: Int) {

		try{

			activity?.let { activity->
			if (activity is MainActivity){
			if (v is VideosModelClass){
			val duration = parseDuration(v.videoDuration)
			val videoExistInPL = playListFileDBModel.isExist(v.uri.path.toString(), it[i].id)
			if (!videoExistInPL) {

			val size = parseSizeString(v.videoSize)
			val sizeDouble = size.first
			val sizeSuffix = size.second
			val playlistFilesModelClass = ModelPlayListFiles(
				0L,
				it[i].id,
				v.videoTitle,
				"",
				v.videoResolution,
				duration,
				convertSizeToBytes(sizeDouble,sizeSuffix),
				v.uri.path.toString(),
				"video",
				System.currentTimeMillis(),
				0L,
				0L,
				true,
				false
			)
			playListFileDBModel.insertPlayList(playlistFilesModelClass)
			// Update parent playlist data...
			playListModel = it[i]
			playListIcon = v.uri.toString()
			playListModel?.let {
			Log.d("MyDurationTag", "showPlaylistHistoryDialog: " + v.videoDuration)
			// Only the file count decides here. With total_files 0, the count is set to 1 and
			// duration and size are replaced. With total_files 4, playlist_duration 500 and a
			// video of 40, they become 5 and 540, and the size grows by this file's bytes.
			if (it.total_files>0L){
			// Increment video duration to existing duration
			var durationLong = it.playlist_duration + duration

			// Increase Count of files by 1

			val files = it.total_files + 1
			playListDBModel.updateFilesCountAt(files, it.id)

			playListDBModel.updateFilesDurationAt(durationLong, it.id)
			playListDBModel.updatePlayListIconAt(playListIcon, it.id)
			playListDBModel.updatePlayListFolderSize(it.folderSize + convertSizeToBytes(sizeDouble,sizeSuffix), it.id)
			playListIcon = ""
		}
			else{
				playListDBModel.updateFilesCountAt(1L, it.id)
				playListDBModel.updateFilesDurationAt(duration, it.id)
				playListDBModel.updatePlayListIconAt(playListIcon, it.id)
				playListDBModel.updatePlayListFolderSize(convertSizeToBytes(sizeDouble,sizeSuffix), it.id)
				playListIcon = ""
			}
			CoroutineScope(Dispatchers.Main).launch {
				// MainActivity's notifyPlaylistAdded is called from the main dispatcher after the
				// updates are issued.
				activity.notifyPlaylistAdded(this@VideosFragment)
			}

			playListModel = null
		}
		}
			else {
				// The video is already in the chosen playlist, so nothing is inserted.
				Toast.makeText(activity, resources.getString(R.string.already_exist_in_playlist), Toast.LENGTH_SHORT).show()
			}
		}
		}
		}
		}
		catch (_:Exception){

		}

	}

    /**
     * Shows or hides the native ad for the selected chip; the ad is only shown when the
     * list has at least three items. Uses the cached ad if there is one, otherwise loads one.
     */
    private fun nativeAd() {
        // Both the ad decision and the container tint run only while an activity is attached.
        activity?.let {
            Log.d(
                "hideOrShowNativeAd",
                "hideOrShowNativeAd: ${MyBillingUtilsAP.isPurchased()} ${RemoteConfig.show_home_native_ad} ${currentChip}"
            )

            // Ads are considered only for users without a purchase, with network, and with the
            // remote home-ad switch on; otherwise the container is hidden at the end.
            if (!MyBillingUtilsAP.isPurchased() && isNetworkAvailable(
                    it
                ) && RemoteConfig.show_home_native_ad) {
                if (currentChip == Selected.VIDEO) {

                    Log.d(
                        "hideOrShowNativeAd",
                        "hideOrShowNativeAd: Size 1:: ${videosListAdapter.getVideoList().size}"
                    )

                    // The container shows only when the current list has at least three items: 2
                    // videos hide it, 3 show it.
                    if (videosListAdapter.itemCount >= 3) {
                        Log.d(
                            "hideOrShowNativeAd",
                            "hideOrShowNativeAd: Inside 1:: ${videosListAdapter.getVideoList().size}"
                        )

                        binding.nativeContainer.visibility = View.VISIBLE
                    } else {
                        binding.nativeContainer.visibility = View.GONE
                    }

                } else if (currentChip == Selected.FOLDER) {
                    if (foldersListAdapter.itemCount >= 3) {
                        binding.nativeContainer.visibility = View.VISIBLE
                    } else {
                        binding.nativeContainer.visibility = View.GONE
                    }

                } else if (currentChip == Selected.PLAYLIST) {

                    if (playListListAdapter.itemCount >= 3) {
                        binding.nativeContainer.visibility = View.VISIBLE
                    } else {
                        binding.nativeContainer.visibility = View.GONE
                    }
                }

                // Strategy 1 tints the container with the remote stroke colour string; any other
                // value uses the light native-ad background colour.
                context?.let { context ->
                    if (RemoteConfig.stroke_remote_strategy == 1){
                        binding.nativeContainer.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor(RemoteConfig.stroke_color_code))
                    } else {
                        binding.nativeContainer.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background_nativead_light))
                    }
                }

                // When a video native ad has already been recorded, the container is filled from
                // the cached ad without a new load. This happens only while the view is on screen
                // and the fragment is visible.
                if (NativeHelper.adMobVideoNativeAd != null) {
                    val activity1 = activity
                    if (activity1 is MainActivity) {
                        if (binding.root.isShown && isVisible) {
                            if (currentChip == Selected.VIDEO) {
                                Log.d(
                                    "hideOrShowNativeAd",
                                    "hideOrShowNativeAd: Size 2:: ${videosListAdapter.getVideoList().size}"
                                )

                                if (videosListAdapter.itemCount >= 3) {
                                    Log.d(
                                        "hideOrShowNativeAd",
                                        "hideOrShowNativeAd: Inside 2:: ${videosListAdapter.getVideoList().size}"
                                    )

                                    // On impression, the cached ad is recorded as
                                    // adMobVideoNativeAd and isVideoNativeAdShown is set. That
                                    // switches hideOrShowNativeAd to its toggle-only branch.
                                    NativeHelper.populateUnifiedNativeAdView(
                                        activity1,
                                        NativeHelper.adMobNativeAd,
                                        binding.nativeContainer,
                                        binding.admobContainer,
                                        150, callBackisAdShown = {
                                            NativeHelper.adMobVideoNativeAd =
                                                NativeHelper.adMobNativeAd
                                            isVideoNativeAdShown = true
                                            Log.d("MyNativeAdTag", "Ad impression hOME: $it")
                                        })

                                } else {
                                    binding.nativeContainer.visibility = View.GONE
                                }

                            } else if (currentChip == Selected.FOLDER) {

                                if (foldersListAdapter.itemCount >= 3) {
                                    NativeHelper.populateUnifiedNativeAdView(
                                        activity1,
                                        NativeHelper.adMobNativeAd,
                                        binding.nativeContainer,
                                        binding.admobContainer,
                                        150, callBackisAdShown = {
                                            NativeHelper.adMobVideoNativeAd =
                                                NativeHelper.adMobNativeAd
                                            isVideoNativeAdShown = true
                                            Log.d("MyNativeAdTag", "Ad impression hOME: $it")
                                        })

                                } else {
                                    binding.nativeContainer.visibility = View.GONE
                                }


                            } else if (currentChip == Selected.PLAYLIST) {

                                if (playListListAdapter.itemCount >= 3) {
                                    NativeHelper.populateUnifiedNativeAdView(
                                        activity1,
                                        NativeHelper.adMobNativeAd,
                                        binding.nativeContainer,
                                        binding.admobContainer,
                                        150, callBackisAdShown = {
                                            NativeHelper.adMobVideoNativeAd =
                                                NativeHelper.adMobNativeAd
                                            isVideoNativeAdShown = true
                                            Log.d("MyNativeAdTag", "Ad impression hOME: $it")
                                        })

                                } else {
                                    binding.nativeContainer.visibility = View.GONE
                                }

                            }
                        }
                    }

                } else {
                    // With no recorded ad, one is loaded with the folder/file ad unit. The chip
                    // and item count are checked again in the callback, because either may have
                    // changed while loading.
                    NativeHelper.loadAdsWithConfiguration(
                        it,
                        binding.nativeContainer,
                        binding.admobContainer,
                        150,
                        RemoteConfig.native_folder_file_ad,
                        "",
                        callBackisAdShown = { Ad ->
                            if (Ad) {
                                activity?.let { it1 ->
                                    if (it1 is MainActivity) {
                                        if (binding.root.isShown && isVisible) {
                                            if (NativeHelper.adMobNativeAd != null) {
                                                if (currentChip == Selected.VIDEO) {
                                                    Log.d(
                                                        "hideOrShowNativeAd",
                                                        "hideOrShowNativeAd: Size 3:: ${videosListAdapter.getVideoList().size}"
                                                    )

                                                    if (videosListAdapter.itemCount >= 3) {
                                                        Log.d(
                                                            "hideOrShowNativeAd",
                                                            "hideOrShowNativeAd: Inside 3:: ${videosListAdapter.getVideoList().size}"
                                                        )

                                                        NativeHelper.populateUnifiedNativeAdView(
                                                            it1,
                                                            NativeHelper.adMobNativeAd,
                                                            binding.nativeContainer,
                                                            binding.admobContainer,
                                                            150, callBackisAdShown = {
                                                                NativeHelper.adMobVideoNativeAd =
                                                                    NativeHelper.adMobNativeAd
                                                                isVideoNativeAdShown = true
                                                                Log.d(
                                                                    "MyNativeAdTag",
                                                                    "Ad impression hOME: $it"
                                                                )
                                                            })

                                                    } else {
                                                        binding.nativeContainer.visibility = View.GONE
                                                    }

                                                } else if (currentChip == Selected.FOLDER) {

                                                    if (foldersListAdapter.itemCount >= 3) {
                                                        NativeHelper.populateUnifiedNativeAdView(
                                                            it1,
                                                            NativeHelper.adMobNativeAd,
                                                            binding.nativeContainer,
                                                            binding.admobContainer,
                                                            150, callBackisAdShown = {
                                                                NativeHelper.adMobVideoNativeAd =
                                                                    NativeHelper.adMobNativeAd
                                                                isVideoNativeAdShown = true
                                                                Log.d(
                                                                    "MyNativeAdTag",
                                                                    "Ad impression hOME: $it"
                                                                )
                                                            })

                                                    } else {
                                                        binding.nativeContainer.visibility = View.GONE
                                                    }


                                                } else if (currentChip == Selected.PLAYLIST) {

                                                    if (playListListAdapter.itemCount >= 3) {
                                                        NativeHelper.populateUnifiedNativeAdView(
                                                            it1,
                                                            NativeHelper.adMobNativeAd,
                                                            binding.nativeContainer,
                                                            binding.admobContainer,
                                                            150, callBackisAdShown = {
                                                                NativeHelper.adMobVideoNativeAd =
                                                                    NativeHelper.adMobNativeAd
                                                                isVideoNativeAdShown = true
                                                                Log.d(
                                                                    "MyNativeAdTag",
                                                                    "Ad impression hOME: $it"
                                                                )
                                                            })

                                                    } else {
                                                        binding.nativeContainer.visibility = View.GONE
                                                    }


                                                }
                                            }
                                        }

                                    }
                                }

                            } else {
                                // A failed load hides the container.
                                binding.nativeContainer.visibility = View.GONE
                            }
                        })
                }
            } else {
                binding.nativeContainer.visibility = View.GONE
            }
        }
    }

    // The native ad and banner are only considered for lists of at least three items that all share one known type.
    fun hideOrShowNativeAd(videos: Any?) {
        // Only a MutableList passes, and only when all its items are of one of the three known
        // types. An empty list counts too, because all() is true when there are no items, so empty
        // or short lists hide the ad and the banner.
        if (videos is MutableList<*>) if (videos.all { it is VideosModelClass }
            || videos.all { it is FoldersModelClass }
            || videos.all { it is ModelPlayList }
        ) {
            // The first qualifying list of three or more items asks nativeAd to load and show an
            // ad. Once an ad has been shown, later calls only show the container and the banner,
            // given network and no purchase. For example, a list of 5 before any impression calls
            // nativeAd, and the same list afterwards calls showBanner.
            if (videos.size >= 3 && !isVideoNativeAdShown) {
                val isInternetAvailable = context?.let {
                    Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 0")
                    isNetworkAvailable(it)
                } ?: false
                if (isInternetAvailable && !MyBillingUtilsAP.isPurchased()) {
                    nativeAd()
                } else {
                    Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 2")
                    binding.nativeContainer.gone()
                    hideBanner()
                }

            } else if (videos.size >= 3 && isVideoNativeAdShown) {
                val isInternetAvailable = context?.let { isNetworkAvailable(it) } ?: false
                if (isInternetAvailable && !MyBillingUtilsAP.isPurchased()) {
                    Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 1")
                    binding.nativeContainer.visible()
                    showBanner()
                } else {
                    Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 2")
                    binding.nativeContainer.gone()
                    hideBanner()
                }
            } else {
                Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 2")
                binding.nativeContainer.gone()
                hideBanner()
            }
        }
    }

    /**
     * Hides the activity's banner when the host is MainActivity; other hosts are left alone.
     */
    private fun hideBanner() {
        val activity = activity
        activity?.let {
            if (activity is MainActivity) {
                (activity as MainActivity).showHideBanner(isShow = false)
            }
        }
    }

    /**
     * Shows the activity's banner when the host is MainActivity.
     */
    private fun showBanner() {
        val activity = activity
        activity?.let {
            if (activity is MainActivity) {
                (activity as MainActivity).showHideBanner(isShow = true)
            }
        }
    }

    private fun get13NotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission from API 33 (TIRAMISU), so earlier versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionCheck =
                context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            // A null context leaves permissionCheck null, which also differs from
            // PERMISSION_GRANTED and so launches the request.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                postNotificationPermissionLauncher.launch(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                )
            }
        }
    }

    /**
     * Stores true under Constants.homeScreenReached on every view creation while the fragment is
     * attached.
     */
    private fun homeScreenReached() {
        context?.let {
            myPreferences.setBooleanPreferences(
                it,
                Constants.homeScreenReached,
                true
            )
        }
    }
}
