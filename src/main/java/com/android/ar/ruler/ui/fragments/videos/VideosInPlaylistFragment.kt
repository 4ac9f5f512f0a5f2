/*
 * Shows the videos of one playlist, or a folder, as chosen by the "Type" argument, with a
 * thumbnail collage header, a list that switches between one and two columns, sorting, search and
 * per-item bottom sheets. onViewCreated runs the steps in a required order: read the arguments,
 * build the adapter and listeners, attach the adapter to the RecyclerView, then load rows.
 * loadDataIntoFolder fills getAllPlayListFiles on an IO coroutine and returns to the main thread
 * to update the views. Every dialog reuses the one lazily built bottomSheetDialog and opens only
 * while it is not already showing. Results of delete requests launched through launcher are
 * reported to onFileDeleteSuccess.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.videos.VideosInPlaylistAdapter
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentVideosInPlaylistBinding
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.SortFunctionBottomSheetBinding
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.PremiumHelper
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.utils.loadingDialog
import com.android.ar.ruler.utils.onFileDeleteSuccess
import com.android.ar.ruler.utils.renameMediaFileFunc
import com.android.ar.ruler.utils.setPlayerListVideo
import com.android.ar.ruler.utils.setupBottomSheet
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

@AndroidEntryPoint
class VideosInPlaylistFragment : Hilt_VideosInPlaylistFragment() {
    /**
     * The binding is injected rather than inflated here, and onCreateView returns its root, so the
     * view hierarchy comes from the injected instance.
     */
    @Inject
    lateinit var binding: FragmentVideosInPlaylistBinding
    /**
     * Lateinit; it is assigned only in onCreateView, so it must not be used before the view is
     * created.
     */
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Lateinit; it is created in initialiseListeners, which onViewCreated calls before init and
     * before the orientation check that use it.
     */
    lateinit var vidInFolAdapter: VideosInPlaylistAdapter
    /**
     * Set only for the "playlist" type. While it is null, loadDataIntoFolder fetches nothing, so
     * the list stays empty and the placeholder is shown.
     */
    private var playListModel: ModelPlayList? = null
    private lateinit var vidInFolderRecyclerView: RecyclerView
    internal val viewModel: MediaViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    internal val playListFileDBModel: PlayListFileDBModel by activityViewModels()
    private val playListDBModel: PlayListDBModel by activityViewModels()
    /**
     * Span count for the GridLayoutManager, and the only two values it takes are 1 (one column)
     * and 2 (two columns). It is a fragment field, so it keeps its value when the view is rebuilt.
     */
    private var videoOrientation = 1
    /**
     * Rows of the current playlist. It is written from the IO coroutine in loadDataIntoFolder and
     * read on the main thread by the grid, sort and remove actions, which do nothing while it is
     * empty.
     */
    var getAllPlayListFiles: MutableList<ModelPlayListFiles> = mutableListOf()

    /**
     * Built once, on first use. If context is null at that moment, the lazy value stays null for
     * good, and every sheet in this fragment then silently does nothing.
     */
    internal val bottomSheetDialog by lazy {
        context?.let {
            BottomSheetDialog(
                it, R.style.BottomSheetDialog
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("videos_in_playlist_fragment")
        postAnalytic("videos_in_playlist_fragment_onCreate_called")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Registered in onCreateView, before the fragment is started, which is a requirement of
        // registerForActivityResult. The result of a launched delete request is reported to
        // whoever set onFileDeleteSuccess.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                onFileDeleteSuccess?.invoke(it.resultCode == Activity.RESULT_OK)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manageLayout()
        initialiseListeners()
        // When the view is rebuilt in two-column mode, the adapter created just above is toggled
        // once so that it matches the kept videoOrientation.
        if (videoOrientation == 2) vidInFolAdapter.changeOrientation()
        init()
        loadDataIntoFolder()
    }

    override fun onResume() {
        super.onResume()
        // Any non-zero argument only re-applies the current videoOrientation (button icon and a
        // new layout manager). It does not toggle the mode or touch the adapter.
        changeOrientation(1)
    }

    private fun init() {
        // Sets the shared loadDataAgain flag on VideosFragment each time this view is built.
        VideosFragment.loadDataAgain = true
        vidInFolderRecyclerView = binding.videoFragmentRecyclerView
        // The span count comes from videoOrientation, so after a view rebuild the list opens in
        // the last mode chosen.
        vidInFolderRecyclerView.setHasFixedSize(true)
        vidInFolderRecyclerView.layoutManager = GridLayoutManager(context, videoOrientation)
        vidInFolderRecyclerView.adapter = vidInFolAdapter
    }

    private fun manageLayout() {
        // The "Type" argument selects the header source. With any other value, or none, the title
        // keeps its layout default and playListModel stays null.
        when(arguments?.getString("Type")){
            "playlist" -> {
                playListModel = arguments?.getParcelable("playListModel")
                binding.txtFolderName.text = playListModel?.name
            }

            "folder" -> {
                binding.txtFolderName.text = arguments?.getString("FolderName")
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initialiseListeners() {
        // Both the system back press and btnBack pop the navigation back stack, and only when
        // sharedViewModel holds a NavController; otherwise they do nothing.
        configureBackPress {
            sharedViewModel.findNavController?.let {
                sharedViewModel.findNavController?.popBackStack()
            }
        }
        binding.btnAllPlaylist.setOnOneClickListener {
            postAnalytic("videos_in_playlist_fragment_btn_all_playlist_clicked")
            // The adapter's list, in its current displayed order, is handed over first, so
            // position 0 passed below refers to the first row on screen.
            context?.let { setPlayerListVideo(it, vidInFolAdapter.getVideoList()) }
            activity?.let {
                context?.let { con ->
                    PremiumHelper.checkForPremiumAndVideo(
                        it,
                        con,
                        0,
                    )
                }
            }
        }
        binding.btnBack.setOnOneClickListener {
            postAnalytic("videos_in_playlist_fragment_btn_back_pressed_clicked")
            sharedViewModel.findNavController?.let {
                sharedViewModel.findNavController?.popBackStack()
            }

        }
        // The adapter gets three callbacks. A tap plays from that row, a long press opens the
        // selection screen, and the details action opens the item sheet. Both long-press and
        // details return true, so the event counts as handled.
        vidInFolAdapter = VideosInPlaylistAdapter(onItemClick = { pos, _ ->
            activity?.sendBroadcast(Intent("finish_activity"))
            context?.let { setPlayerListVideo(it, vidInFolAdapter.getVideoList()) }
            activity?.let {
                // Same playback path as btnAllPlaylist, except that the tapped position is passed
                // instead of 0, after the "finish_activity" broadcast has been sent.
                context?.let { con ->
                    PremiumHelper.checkForPremiumAndVideo(
                        it,
                        con,
                        pos,
                    )
                }
            }
        }, onItemLongClick = { pos, videoItem ->
            val bundle = Bundle()
            when(arguments?.getString("Type")){
                "playlist" -> {
                    // The playlist and folder branches fill the same keys, except for IncomingFrom
                    // and the PlaylistTitle/FolderDetails entry. If the type matches neither
                    // branch, an empty bundle is sent.
                    bundle.putString("MediaType", "video")
                    bundle.putString("IncomingFrom", "FromPlaylist")
                    bundle.putString("PlaylistTitle", arguments?.getString("PlaylistTitle"))
                    bundle.putString("MediaName", videoItem.videoTitle)
                    // The orientation is passed as a String, "1" or "2", under a key that contains
                    // a space, and the screen that receives it must read it that way.
                    if (videoOrientation == 1)
                        bundle.putString("Video Orientation", "1")
                    else
                        bundle.putString("Video Orientation", "2")
                    bundle.putString("SelectedItems", "1")
                    bundle.putInt("Position", pos)
                }
                "folder" -> {
                    bundle.putString("MediaType", "video")
                    bundle.putString("IncomingFrom", "FromFolder")
                    bundle.putString("FolderDetails", arguments?.getString("FolderDetails"))
                    bundle.putString("MediaName", videoItem.videoTitle)
                    if (videoOrientation == 1)
                        bundle.putString("Video Orientation", "1")
                    else
                        bundle.putString("Video Orientation", "2")
                    bundle.putString("SelectedItems", "1")
                    bundle.putInt("Position", pos)
                }
            }
            if(isVisible && sharedViewModel.getCurrentFragmentDestination() == R.id.videosInPlaylistFragment){
                navigateToFragment(fragmentId = R.id.mediaSelectionFragment, bundle = bundle)
            }
            true
        }, onItemDetailsClick = { pos,ModelClass ->
            itemDetailDialog(ModelClass, pos)
            true
        })
        binding.btnGrid.setOnOneClickListener {
            postAnalytic("videos_in_playlist_fragment_btn_grid_clicked")
            // An argument of 0 makes changeOrientation toggle between one and two columns. Nothing
            // happens while no rows are loaded.
            if (getAllPlayListFiles.size > 0) changeOrientation(0)
        }
        binding.btnSortBy.setOnOneClickListener {
            postAnalytic("videos_in_playlist_fragment_btn_sort_by_clicked")
            // Folder rows save their sort prefs with type 1 and playlist rows with type 2. Both
            // are ignored while the list is empty.
            when(arguments?.getString("Type")){
                "playlist" -> {
                    if (getAllPlayListFiles.size > 0) advanceSorting(2)
                }
                "folder" -> {
                    if (getAllPlayListFiles.size > 0) advanceSorting(1)
                }
            }
        }
        binding.btnSearch.setOnOneClickListener {
            postAnalytic("videos_in_playlist_fragment_btn_search_clicked")
            searchFunctionality()
        }
    }

    fun bindView(itemModel: MutableList<ModelPlayListFiles>) {
        val binding = binding
        try {
            setDefaultParams()
            when (itemModel.size) {
                1 -> {
                    binding.playList1LL.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            0,
                            2f
                        )
                    binding.PlaylistRVIV1.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f)
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[0].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV1)

                }

                // The image order is deliberately swapped, so row 1 goes into PlaylistRVIV1 and
                // row 0 into PlaylistRVIV2.
                2 -> {
                    binding.PlaylistRVIV1.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    binding.PlaylistRVIV2.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    binding.playList1LL.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            0,
                            2f
                        )
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[1].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[0].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV2)

                }

                // Three rows: images 1 and 2 split the space evenly, and image 3 gets weight 2.
                // They show rows 1, 0 and 2 in that order.
                3 -> {
                    binding.PlaylistRVIV1.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    binding.PlaylistRVIV2.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    binding.PlaylistRVIV3.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f)
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[1].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[0].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV2)
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[2].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV3)

                }

                else -> {
                    // This branch covers four or more rows and uses only rows 0 to 3, placed as
                    // rows 3, 1, 2, 0 across images 1 to 4. An empty list also lands here:
                    // itemModel[3] throws, the exception is caught, and the count text below is
                    // left as it was.
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[3].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[1].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV2)
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[2].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV3)
                    Glide.with(binding.root.context).load(Uri.parse("content://media" + itemModel[0].file_path))
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(binding.PlaylistRVIV4)

                }
            }

            // For example, 5 rows gives "5 Video/s", even though only four thumbnails are shown.
            binding.txtTotalVideos.text = itemModel.size.toString() + " Video/s"
        } catch (e: Exception) {

        }
    }

    /**
     * Gives all four images and both rows equal weight 1, so a previous call's layout (for
     * example, weight 2 for a single item) does not carry over.
     */
    private fun setDefaultParams() {
        binding.PlaylistRVIV1.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        binding.PlaylistRVIV2.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        binding.PlaylistRVIV3.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        binding.PlaylistRVIV4.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        binding.playList1LL.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        binding.playList2LL.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
    }

    /**
     * Reloads the rows for playListModel and refreshes the views. The list is cleared on the
     * calling thread so size checks fail right away, and it is cleared again on IO just before the
     * new rows are added. If the DAO result is null, or there is no playListModel, the list stays
     * empty and the placeholder is shown.
     */
    fun loadDataIntoFolder() {
        getAllPlayListFiles.clear()
        CoroutineScope(Dispatchers.IO).launch {
            playListModel?.let {
                val name = playListFileDBModel.playListFiles(it.id)
                if (name != null) {
                    getAllPlayListFiles.clear()
                    getAllPlayListFiles.addAll(name)

                }
            }

            // The rows start in name order; the adapter then applies the saved sort preferences.
            if (getAllPlayListFiles.size > 1) {
                // Sorting happens in place on the shared list, before the switch to the main
                // thread, so the views never see an unsorted list.
                getAllPlayListFiles.sortBy { item -> item.name }
            }

            // View changes must happen on the main thread, so visibility and loadPlaylistData are
            // run inside this context switch.
            withContext(Dispatchers.Main) {
                if (getAllPlayListFiles.isEmpty()) {
                    showPlaceHolder()
                } else {
                    binding.videoFragmentRecyclerView.visible()
                    binding.btnSearch.visible()
                    binding.btnAllPlaylist.visible()
                    binding.txtTotalVideos.visible()
                    binding.emptyPlaceholdersView.gone()
                }
                // Fills the header (thumbnails, "N Video/s") and the list.
                loadPlaylistData(this@VideosInPlaylistFragment)
            }

        }
    }

    // type 1 sorts a folder, type 2 a playlist
    private fun advanceSorting(type: Int) {
        // Opens the sort sheet only when a context exists, the shared dialog was created, and no
        // other sheet is currently showing it.
        context?.let {
            bottomSheetDialog?.let { btmSheet ->
                if (!btmSheet.isShowing) {
                    val sortBottomSheetBinding = SortFunctionBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(sortBottomSheetBinding.root)
                    bottomSheetDialog?.show()
                    // Both types set up the sheet the same way. The type only matters later, in
                    // advanceSortingApply, where it picks which prefs to save.
                    when (type) {
                        1 -> {
                            setupBottomSheet(sortBottomSheetBinding)
                        }

                        2 -> {
                            setupBottomSheet(sortBottomSheetBinding)
                        }
                    }

                    sortBottomSheetBinding.sortingApplyButton.setOnClickListener { given0 ->
                        advanceSortingApply(
                            type, given0
                        )
                    }

                    // Reset reloads the rows and closes the sheet. It leaves the saved sort prefs
                    // as they are.
                    sortBottomSheetBinding.sortingResetButton.setOnClickListener {
                        loadDataIntoFolder()
                        bottomSheetDialog?.dismiss()
                    }

                    sortBottomSheetBinding.sortBottomSheetCloseButton.setOnClickListener {
                        bottomSheetDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Packs the shared sortOrder and sortType into a new map ("check" and "itemCheck", with
     * sortType turned into a String). The map replaces either the folder prefs (type 1) or the
     * playlist prefs (type 2) on MediaViewModel, and then the list is reloaded so the adapter can
     * apply them.
     */
    private fun advanceSortingApply(
        type: Int, @Suppress("UNUSED_PARAMETER") view: View
    ) {
        val sortMap = HashMap<String, String>()
        sortMap["check"] = sortOrder
        sortMap["itemCheck"] = sortType.toString()
        when (type) {
            1 -> {
                viewModel.folderVideoSortPrefs = sortMap
            }

            2 -> {
                viewModel.playlistVideoSortPrefs = sortMap
            }
        }

        loadDataIntoFolder()
        bottomSheetDialog?.dismiss()
    }

    /**
     * With 0, it toggles the mode. For example, if videoOrientation is 1, it becomes 2, the button
     * shows grid_view_list, a 2-span layout manager is set, and the adapter is toggled. With any
     * other value, the current mode is only re-applied: the icon and the span count are set, and
     * the adapter is left untouched.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun changeOrientation(oldOrientation: Int = 0) {
        if (oldOrientation == 0) {
            if (videoOrientation == 1) {
                videoOrientation = 2
                binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                vidInFolderRecyclerView.layoutManager =
                    GridLayoutManager(context, videoOrientation)
                vidInFolAdapter.changeOrientation()
            } else {
                videoOrientation = 1
                binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                vidInFolderRecyclerView.layoutManager =
                    GridLayoutManager(context, videoOrientation)
                vidInFolAdapter.changeOrientation()
            }
        } else {
            if (videoOrientation == 1) {
                binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
            } else {
                binding.btnGrid.setImageResource(R.drawable.grid_view_list)
            }
            vidInFolderRecyclerView.layoutManager =
                GridLayoutManager(context, videoOrientation)
        }
    }


    /**
     * Opens search for video media, using the same guard as the long-press navigation: visible,
     * and still the current destination.
     */
    private fun searchFunctionality() {
        val bundle = Bundle().apply {
            putString("MediaType", "video")
        }
        if (isVisible) {
            if (sharedViewModel.getCurrentFragmentDestination() == R.id.videosInPlaylistFragment) {
                navigateToFragment(
                    R.id.action_videosInPlaylistFragment_to_searchFragment,
                     R.id.searchFragment,
                    bundle,
                )
            }
        }
    }

    /**
     * Item sheet for a playlist entry. Favorite, delete and rename are hidden, so their listeners
     * below are wired but cannot be tapped while the buttons are gone. The add-to-playlist row is
     * relabelled "remove from playlist", and on API 29 and up it also gets the matching icon.
     */
    private fun itemDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            bottomSheetDialog?.let { bottomSheet ->
                if (!bottomSheet.isShowing) {
                    val bottomSheetMainBinding =
                        VideosDetailsBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(bottomSheetMainBinding.root)
                    bottomSheetDialog?.behavior?.state =
                        BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetMainBinding.btnAddToFavorite.gone()
                    bottomSheetMainBinding.btnDeleteVideo.gone()
                    bottomSheetMainBinding.btnRenameFile.gone()
                    bottomSheetMainBinding.VideoRecyclerViewtextviewBottomSheet.text =
                        item.videoTitle
                    bottomSheetMainBinding.txtVideoPixel.text = item.videoResolution
                    bottomSheetMainBinding.txtVideoSize.text = item.videoSize
                    bottomSheetMainBinding.detailsBottomSheetTextView7.text =
                        getString(R.string.remove_from_playlist)
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        bottomSheetMainBinding.detailsBottomSheetTextView7.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                it, R.drawable.ic_remove_from_playlist
                            ), null, null, null
                        )
                    } else {
                        bottomSheetMainBinding.detailsBottomSheetTextView7.text =
                            getString(R.string.remove_from_playlist)
                    }
                    Glide.with(this).load(item.uri)
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(bottomSheetMainBinding.VideoRecyclerViewimageviewBottomSheet)
                    bottomSheetMainBinding.btnCloseDialog.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                    }
                    bottomSheetMainBinding.btnShareVideo.setOnOneClickListener {
                        postAnalytic("videos_in_playlist_fragment_btn_share_clicked")
                        bottomSheetDialog?.dismiss()
                        // Converts the content URI into a file path through RealPathUtil. If no
                        // path is found, the sheet closes and nothing is shared.
                        val realPath: File? =
                            RealPathUtil.getRealPath(it, item.uri)?.let { folderFile ->
                                File(folderFile)
                            }
                        activity?.let { act ->
                            realPath?.let { file ->
                                it.shareVideo(
                                    act, file.absolutePath
                                )
                            }
                        }
                    }
                    bottomSheetMainBinding.btnRenameFile.setOnOneClickListener {
                        postAnalytic("videos_in_playlist_fragment_btn_rename_clicked")
                        bottomSheetDialog?.dismiss()
                        itemRenameDialog(item)
                    }
                    bottomSheetMainBinding.btnDeleteVideo.setOnOneClickListener {
                        postAnalytic("videos_in_playlist_fragment_btn_delete_clicked")
                        bottomSheetDialog?.dismiss()
                        itemDeleteDialog(item, pos)
                    }
                    bottomSheetMainBinding.btnVideoDetail.setOnOneClickListener {
                        postAnalytic("videos_in_playlist_fragment_btn_details_clicked")
                        bottomSheetDialog?.dismiss()
                        fileDetailDialog(item, pos)
                    }
                    bottomSheetMainBinding.btnAddToPlaylist.setOnOneClickListener {
                        postAnalytic("videos_in_playlist_fragment_btn_add_to_playlist_clicked")
                        bottomSheetDialog?.dismiss()
                        // Removes this video's entry (the list may be sorted otherwise than
                        // getAllPlayListFiles) and then reloads the whole list.
                        playListFileDBModel.deleteSingle(getAllPlayListFiles.first { it.file_path == item.uri.path })
                        loadDataIntoFolder() }
                    bottomSheetMainBinding.btnAddToFavorite.setOnOneClickListener {
                        postAnalytic("videos_in_playlist_fragment_btn_add_to_favourite_clicked")
                        bottomSheetDialog?.dismiss()
                        // Adds the item to favorites on an IO coroutine. The sheet has already
                        // been dismissed on the main thread.
                        CoroutineScope(Dispatchers.IO).launch { addVideoToFavorites(this@VideosInPlaylistFragment, item) }
                    }
                    bottomSheetDialog?.show()
                }
            }
        }

    }

    /**
     * Only VideosModelClass is handled. For any other type, the sheet opens with only Cancel
     * wired. renameMediaFileFunc reports completion through the trailing lambda, which reloads the
     * list.
     */
    private fun itemRenameDialog(item: Any) {
        context?.let {
            bottomSheetDialog?.let { bottomSheet ->
                if (!bottomSheet.isShowing) {
                    val renameMainBinding = RenameFileDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(renameMainBinding.root)
                    bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    when (item) {
                        is VideosModelClass -> {
                            bottomSheetDialog?.let { btmSheet ->
                                activity?.let { act ->
                                    vidInFolAdapter.apply {
                                        renameMediaFileFunc(
                                            activity = act, context = it,
                                            item = item,
                                            renameSheetBinding = renameMainBinding,
                                            renameSheet = btmSheet,
                                            adapter = vidInFolAdapter,
                                            viewModel = viewModel,
                                            sharedViewModel = sharedViewModel,
                                            playlistViewModel = playListDBModel,
                                            playListFileDBModel = playListFileDBModel,
                                        ) { loadDataIntoFolder() }
                                    }
                                }
                            }
                        }
                    }

                    renameMainBinding.btnCancel.setOnOneClickListener { bottomSheetDialog?.dismiss() }
                    bottomSheetDialog?.show()
                }
            }

        }
    }

    /**
     * Asks for confirmation, then closes the sheet and passes a DeleteMediaDialogAction (fragment,
     * item, context, position) to the context's loadingDialog.
     */
    private fun itemDeleteDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            bottomSheetDialog?.let { bottomSheet ->
                if (!bottomSheet.isShowing) {
                    val deleteFileMainBinding =
                        DeleteVideoFileDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(deleteFileMainBinding.root)
                    bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    deleteFileMainBinding.btnDeleteFile.setOnOneClickListener {
                        postAnalytic("videos_in_playlist_fragment_btn_delete_clicked")
                        bottomSheetDialog?.dismiss()
                        it.loadingDialog(DeleteMediaDialogAction(this@VideosInPlaylistFragment, item, it, pos))
                    }

                    deleteFileMainBinding.btnCancel.setOnOneClickListener { bottomSheetDialog?.dismiss() }
                    bottomSheetDialog?.show()
                }
            }

        }
    }

    /**
     * Read-only details sheet. The location shown is the path of the item's content URI, and the
     * date is formatted by longToDate from videoDate converted to a Long.
     */
    private fun fileDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            bottomSheetDialog?.let { bottomSheet ->
                if (!bottomSheet.isShowing) {
                    val bottomSheetMainBinding =
                        FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                    bottomSheetDialog?.setContentView(bottomSheetMainBinding.root)
                    bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetMainBinding.txtFileName.text = item.videoTitle
                    bottomSheetMainBinding.txtFileLocation.text = item.uri.path
                    bottomSheetMainBinding.txtFileSize.text = item.videoSize
                    bottomSheetMainBinding.txtFileDate.text = longToDate(item.videoDate.toLong())
                    bottomSheetMainBinding.txtFileFormat.text = item.videoQuality
                    bottomSheetMainBinding.txtFileLenght.text = item.videoDuration

                    bottomSheetMainBinding.btnCloseDialog.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                    }

                    bottomSheetDialog?.show()
                }
            }

        }

    }

    /**
     * The sheet is shown before its buttons are wired. The add button builds an
     * AddToPlaylistAction and invokes it immediately.
     */
    private fun addToPlaylistSheet(item: Any) {
        context?.let {
            bottomSheetDialog?.let { bottomSheet ->
                if (!bottomSheet.isShowing) {
                    val addToListMainBinding = PlaylistFileDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(addToListMainBinding.root)
                    bottomSheetDialog?.show()
                    addToListMainBinding.addToListBtn.setOnOneClickListener {
                        AddToPlaylistAction(addToListMainBinding, item, this@VideosInPlaylistFragment)()
                    }
                    addToListMainBinding.btnCancel.setOnOneClickListener { bottomSheetDialog?.dismiss() }
                }
            }
        }
    }

    /**
     * Empty-state view: shows the placeholder and hides the header collage, the play-all and
     * search buttons, the count, and the list.
     */
    fun showPlaceHolder() {
        binding.emptyPlaceholdersView.visible()
        binding.PlaylistRVIV.gone()
        binding.btnAllPlaylist.gone()
        binding.txtTotalVideos.gone()
        binding.videoFragmentRecyclerView.gone()
        binding.btnSearch.gone()
    }
}
