/*
 * Shows the videos of one folder in a RecyclerView and offers per-video actions through bottom
 * sheets. The navigation argument "Type" picks the mode: "folder" loads videos from MediaViewModel
 * using the "FolderDetails" argument, while "playlist" only sets the title, because its load and
 * sort branches are empty. onViewCreated builds the adapter in initialiseListeners before
 * attaching it, then loadDataIntoFolder fills it, and sorting and renaming call loadDataIntoFolder
 * again. One lazily built BottomSheetDialog is shared by the details, rename, sort and
 * playlist-history sheets, and its isShowing flag gates every sheet opener except
 * addToPlaylistSheet.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.others.PlaylistHistoryDialogAdapter
import com.android.ar.ruler.adapters.videos.VideosInFolderAdapter
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentVideosInFolderBinding
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.databinding.PlaylistHistoryDialogBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.SortFunctionBottomSheetBinding
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.convertSizeToBytes
import com.android.ar.ruler.utils.parseSizeString
import com.android.ar.ruler.utils.parseDuration
import com.android.ar.ruler.utils.Extensions
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.PremiumHelper
import com.android.ar.ruler.utils.RealPathUtil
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
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VideosInFolderFragment : Hilt_VideosInFolderFragment() {
    /**
     * The root view binding is injected, not inflated here, and onCreateView returns its root.
     */
    @Inject
    lateinit var binding: FragmentVideosInFolderBinding
    /**
     * Registered in onCreateView. A RESULT_OK result calls the shared onFileDeleteSuccess callback
     * with true, and any other result code calls it with false, so whoever launches an
     * IntentSender through it learns the outcome through that callback.
     */
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var vidInFolderRecyclerView: RecyclerView
    /**
     * Created inside initialiseListeners, so any use before that call in onViewCreated would throw
     * for an uninitialised lateinit.
     */
    internal lateinit var vidInFolAdapter: VideosInFolderAdapter
    private lateinit var playlistHistoryDialogAdapter: PlaylistHistoryDialogAdapter
    /**
     * These view models are scoped to the hosting activity, so their state is shared with the
     * other fragments of that activity.
     */
    internal val viewModel: MediaViewModel by activityViewModels()
    internal val sharedViewModel: SharedViewModel by activityViewModels()
    internal val playListDBModel: PlayListDBModel by activityViewModels()
    internal val playListFileDBModel: PlayListFileDBModel by activityViewModels()
    /**
     * Used directly as the GridLayoutManager span count. A value of 1 gives one column and 2 gives
     * two; changeOrientation toggles between these two values only.
     */
    private var videoOrientation = 1

    // The playlist a video is being added to, and that video's uri for its icon
    // (showPlaylistHistoryDialog).
    var playListModel: ModelPlayList? = null
    var playListIcon: String = ""

    @Inject
    lateinit var myPreferences: MyPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("videos_in_folder_fragment")
        postAnalytic("videos_in_folder_fragment_onCreate_called")
    }

    /**
     * Built on first access. It stays null if the fragment has no context at that moment, and
     * every opener then does nothing. Its isShowing flag keeps a second sheet from being bound
     * while one is visible.
     */
    internal val bottomSheetDialog by lazy {
        context?.let {
            BottomSheetDialog(
                it, R.style.BottomSheetDialog
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // registerForActivityResult has to be called before the fragment reaches STARTED, and
        // onCreateView runs early enough. It registers again each time the view is recreated.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                onFileDeleteSuccess?.invoke(true)
                Log.d("VideosFragment", "onCreateView 01: called")
            } else {
                onFileDeleteSuccess?.invoke(false)
                Log.d("VideosFragment", "onCreateView 02: called")
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the header title from the arguments before the list is built.
        manageLayout()
        Extensions.apply {
            // Shows a long toast each time the view is created.
            Toast.makeText(context, "Another Fragment", Toast.LENGTH_LONG).show()
        }
        vidInFolderRecyclerView = binding.videoFragmentRecyclerView
        vidInFolderRecyclerView.setHasFixedSize(true)
        vidInFolderRecyclerView.layoutManager =
            GridLayoutManager(context, videoOrientation)
        // Has to run before the next two lines, because it is where vidInFolAdapter is created.
        initialiseListeners()
        // Brings the adapter's item layout in line with a two-column grid when the fragment
        // already has that orientation.
        if (videoOrientation == 2) vidInFolAdapter.changeOrientation()
        vidInFolderRecyclerView.adapter = vidInFolAdapter
        // The first load uses the sort order and type held in SharedViewModel. Later reloads from
        // the sort sheet use the order and type saved in preferences instead.
        loadDataIntoFolder(sharedViewModel.videoSortedOrder, sharedViewModel.videoSortedType)

    }

    override fun onResume() {
        super.onResume()
        // A non-zero argument does not toggle the layout. It only re-applies the current span
        // count and the matching grid button icon when the fragment comes back to the foreground.
        changeOrientation(1)
    }

    private fun manageLayout() {
        // When the argument is missing or has any other value, the title is left as the layout
        // defines it.
        when (arguments?.getString("Type")) {
            "folder" -> binding.txtFolderName.setText(arguments?.getString("FolderName"))

            "playlist" -> binding.txtFolderName.setText(arguments?.getString("PlaylistTitle"))
        }
    }

    private fun initialiseListeners() {
        Extensions.apply {
            binding.btnBack.setOnOneClickListener {
                // Navigation happens only while this fragment is visible and is the current
                // destination recorded in SharedViewModel. This keeps taps that arrive during a
                // transition from popping the wrong entry.
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosInFolderFragment) {
                    sharedViewModel.findNavController?.popBackStack()
                }
            }

            binding.btnSearch.setOnOneClickListener {
                searchFunctionality()
            }
            // On a tap, the adapter sends a "finish_activity" broadcast, hands the whole current
            // list to the player through setPlayerListVideo, then passes the tapped index to
            // PremiumHelper with false as its last argument. On a long press, it packs the
            // mode-specific details into a Bundle and opens mediaSelectionFragment. Long press and
            // details return true so the gesture counts as consumed.
            vidInFolAdapter = VideosInFolderAdapter(
                onItemClick = { index, item ->
                    activity?.sendBroadcast(Intent("finish_activity"))
                    context?.let { setPlayerListVideo(it, vidInFolAdapter.getVideoList()) }
                    activity?.let { act ->
                        context?.let { ctx ->
                            PremiumHelper.checkForPremiumAndVideo(act, ctx, index, false)

                        }
                    }
                },
                onItemLongClick = { index, item ->
                    val b = Bundle()
                    when (arguments?.getString("Type")) {
                        "folder" -> {
                            b.putString("MediaType", "video")
                            b.putString("IncomingFrom", "FromFolder")
                            b.putString("FolderDetails", arguments?.getString("FolderDetails"))
                            b.putString("MediaName", item.videoTitle)
                            // The selection screen receives the layout as the string "1" or "2",
                            // taken from videoOrientation.
                            if (videoOrientation == 1) b.putString("Video Orientation", "1")
                            else b.putString("Video Orientation", "2")
                            b.putString("SelectedItems", "1")
                            b.putInt("Position", index)
                        }

                        "playlist" -> {

                            b.putString("MediaType", "video")
                            b.putString("IncomingFrom", "FromPlaylist")
                            b.putString("PlaylistTitle", arguments?.getString("PlaylistTitle"))
                            b.putString("MediaName", item.videoTitle)
                            if (videoOrientation == 1) b.putString("Video Orientation", "1")
                            else b.putString("Video Orientation", "2")
                            b.putString("SelectedItems", "1")
                            b.putInt("Position", index)
                        }
                    }
                    if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosInFolderFragment) {
                        // If the mode is neither "folder" nor "playlist", the Bundle stays empty
                        // but navigation still happens.
                        findNavController().navigate(R.id.mediaSelectionFragment, b)
                    }
                    true
                }, onItemDetailsClick = { index, item ->
                    itemDetailDialog(item, index)
                    true
                })

            binding.btnGrid.setOnOneClickListener {
                // With an empty list, the layout button does nothing.
                if (vidInFolAdapter.itemCount > 0) changeOrientation()
            }
            binding.btnSortBy.setOnOneClickListener {
                // Only folder mode opens the sort sheet, and only when the list has items. In
                // playlist mode the tap does nothing.
                when (arguments?.getString("Type")) {
                    "folder" -> {
                        if (vidInFolAdapter.itemCount > 0) advanceSorting(1)
                    }

                    "playlist" -> {

                    }

                }

            }


        }
    }


    private fun searchFunctionality() {
        // Does nothing while the list is empty. Otherwise it opens the search screen with "video"
        // as the media type, as long as this fragment is the visible current destination.
        if (vidInFolAdapter.itemCount > 0) {
            val bundle = Bundle()
            bundle.putString("MediaType", "video")
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosInFolderFragment) {
                navigateToFragment(
                    R.id.action_videosInFolderFragment_to_searchFragment,
                    R.id.searchFragment,
                    bundle
                )
            } else {
                Toast.makeText(context, "No item found", Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * Loads the folder's videos in the given sort order and type, and shows the empty placeholder
     * when the adapter reports zero items. For example, a folder with 0 videos shows the
     * placeholder, and one with 5 hides it. If the "FolderDetails" argument is absent, nothing is
     * loaded.
     */
    internal fun loadDataIntoFolder(sortOrder: String, choice: Int) {
        when (arguments?.getString("Type")) {
            "folder" -> {
                arguments?.let { arg ->
                    arg.getString("FolderDetails")?.let { folderDetails ->
                        val data = viewModel.getVideosInFolder(requireContext(),sortOrder, choice, folderDetails)
                        vidInFolAdapter.loadData(data) { itemCount ->
                            if (itemCount == 0) {
                                Extensions.run {
                                    binding.emptyPlaceholdersView.visible()
                                }
                            } else {
                                Extensions.run {
                                    binding.emptyPlaceholdersView.gone()
                                }
                            }
                        }
                    }
                }
            }

            "playlist" -> {

            }
        }
    }

    /**
     * Fills the shared sheet with the video's title, resolution, size and thumbnail, and wires the
     * action buttons. Most actions dismiss the sheet first, because the rename, delete, details
     * and playlist openers all return early while the shared sheet is still showing.
     */
    private fun itemDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let { c ->
            bottomSheetDialog?.let { bottomS ->
                if (!bottomS.isShowing) {
                    val detailBiding = VideosDetailsBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(detailBiding.root)
                    bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                    detailBiding.VideoRecyclerViewtextviewBottomSheet.text = item.videoTitle
                    detailBiding.txtVideoPixel.text = item.videoResolution
                    detailBiding.txtVideoSize.text = item.videoSize

                    // The favourite lookup runs on the IO dispatcher. Only a positive result
                    // switches back to Main to update the label, since views may only be touched
                    // on the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (viewModel.checkVideoAlreadyExist(item.videoTitle)) {
                            withContext(Dispatchers.Main) {
                                FavouriteLabelUpdate(detailBiding, c).execute()
                            }
                        }
                    }

                    // Glide is tied to this fragment's lifecycle, and the placeholder drawable is
                    // used both while loading and on error.
                    Glide.with(this)
                        .load(item.uri)
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(detailBiding.VideoRecyclerViewimageviewBottomSheet)

                    Extensions.apply {
                        detailBiding.btnCloseDialog.setOnOneClickListener {
                            bottomSheetDialog?.dismiss()
                        }

                        detailBiding.btnShareVideo.setOnOneClickListener {
                            bottomSheetDialog?.dismiss()
                            var file: File? = null
                            // Share needs a file path. If RealPathUtil cannot resolve the uri to a
                            // path, file stays null and nothing is shared.
                            RealPathUtil.getRealPath(c, item.uri)?.let {
                                file = File(it)
                            }

                            activity?.let { act ->
                                file?.let { f ->
                                    c.shareVideo(act, f.absolutePath)
                                }

                            }
                        }
                        detailBiding.btnRenameFile.setOnOneClickListener {
                            // The shared flag VideosFragment.loadDataAgain is raised before the
                            // rename, and again before the delete.
                            VideosFragment.loadDataAgain = true
                            bottomSheetDialog?.dismiss()
                            itemRenameDialog(item)
                        }

                        detailBiding.btnDeleteVideo.setOnOneClickListener {
                            VideosFragment.loadDataAgain = true
                            bottomSheetDialog?.dismiss()
                            itemDeleteDialog(item, pos)
                        }

                        detailBiding.btnVideoDetail.setOnOneClickListener {
                            bottomSheetDialog?.dismiss()
                            fileDetailDialog(item, pos)
                        }
                        detailBiding.btnAddToPlaylist.setOnOneClickListener {
                            bottomSheetDialog?.dismiss()

                            showPlaylistHistoryDialog(item)
                        }
                        detailBiding.btnAddToFavorite.setOnOneClickListener {
                            bottomSheetDialog?.dismiss()
                            // Saving the favourite runs off the main thread on lifecycleScope, so
                            // the job is cancelled if the fragment is destroyed.
                            lifecycleScope.launch(Dispatchers.IO) {
                                FavoriteVideoSaver(this@VideosInFolderFragment, item).save()
                            }

                        }
                    }

                    bottomSheetDialog?.show()

                }
            }
        }
    }

    /**
     * Opens a separate, freshly created sheet listing the file's name, path, size, date, format
     * and length. The shared sheet is used only as a gate, so this one opens only while the shared
     * sheet is hidden.
     */
    private fun fileDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let { c ->
            bottomSheetDialog?.let {
                if (!it.isShowing) {
                    // This local variable shadows the shared bottomSheetDialog property for the
                    // rest of the block.
                    val bottomSheetDialog = BottomSheetDialog(c, R.style.BottomSheetDialog)
                    val detailBiding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)

                    bottomSheetDialog.apply {
                        setContentView(detailBiding.root)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    detailBiding.apply {
                        txtFileName.text=item.videoTitle
                        // Shows the uri's path component, which is not always a file-system path.
                        txtFileLocation.text=item.uri.path
                        txtFileSize.text=item.videoSize
                        txtFileDate.text=item.videoDate
                        txtFileFormat.text=item.videoQuality
                        txtFileLenght.text=item.videoDuration
                    }

                    Extensions.run {
                        detailBiding.btnCloseDialog.setOnOneClickListener {
                            FileDetailDismissAction(bottomSheetDialog)()
                        }
                    }

                    bottomSheetDialog.show()
                }
            }
        }
    }

    /**
     * Builds a fresh confirmation sheet, gated on the shared sheet being hidden. Confirming hands
     * the sheet, the item and this fragment to ItemDeleteConfirmAction, and cancelling hands the
     * sheet to ItemDeleteCancelAction.
     */
    private fun itemDeleteDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            bottomSheetDialog?.let { bottomS ->
                if (!bottomS.isShowing) {
                    val bottomSheetDialog =
                        BottomSheetDialog(it, R.style.BottomSheetDialog)

                    val detailBiding =
                        DeleteVideoFileDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog.apply {
                        setContentView(detailBiding.root)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    Extensions.apply {
                        detailBiding.btnDeleteFile.setOnOneClickListener {
                            ItemDeleteConfirmAction(bottomSheetDialog, it, this@VideosInFolderFragment, item)()
                        }
                        detailBiding.btnCancel.setOnOneClickListener {
                            ItemDeleteCancelAction(bottomSheetDialog)()
                        }
                    }


                    bottomSheetDialog.show()
                }
            }
        }
    }

    /**
     * Reuses the shared sheet for the rename form. Only a VideosModelClass item is handled; folder
     * and playlist items get an empty form with a working cancel button.
     */
    private fun itemRenameDialog(item: Any) {
        context?.let { c ->
            bottomSheetDialog?.let { bottomS ->
                if (!bottomS.isShowing) {
                    val detailBinding =
                        RenameFileDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog?.apply {
                        setContentView(detailBinding.root)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    when (item) {
                        is VideosModelClass -> activity?.let { act ->
                            bottomSheetDialog?.let {
                                // The trailing lambda reloads the folder list with the
                                // SharedViewModel sort settings once renameMediaFileFunc calls it.
                                // Missing "FolderDetails" or "Type" arguments are passed as empty
                                // strings.
                                renameMediaFileFunc(act, false, c, item, detailBinding, it, vidInFolAdapter, viewModel, sharedViewModel, playListDBModel, playListFileDBModel, arguments?.getString("FolderDetails") ?: "", arguments?.getString("Type") ?: "") {
                                    loadDataIntoFolder(sharedViewModel.videoSortedOrder, sharedViewModel.videoSortedType)
                                }

                            }
                        }

                        is FoldersModelClass -> {}
                        is PlaylistModelClass -> {}
                    }
                    Extensions.apply {
                        detailBinding.btnCancel.setOnOneClickListener {
                            bottomSheetDialog?.dismiss()

                        }

                    }
                    bottomSheetDialog?.show()
                }
            }
        }
    }

    /**
     * Shows the sort sheet on the shared dialog. For type 1, it loads the last saved choice into
     * the shared sortType and sortOrder values before setupBottomSheet binds the sheet to them.
     * Other type values leave those values unchanged. The sheet is shown before its contents and
     * listeners are set, which is harmless because all of this runs on the main thread.
     */
    private fun advanceSorting(type: Int) {
        context?.let { c ->
            bottomSheetDialog?.let { bottomS ->
                if (!bottomS.isShowing) {
                    val detailBiding =
                        SortFunctionBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog?.apply {
                        setContentView(detailBiding.root)
                    }?.show()
                    when (type) {
                        1 -> {
                            // If nothing has been saved yet, the defaults are type 1 and order
                            // "left", the same values the reset button restores.
                            sortType = myPreferences.getIntPreferences(c, "HomeVideoSortType", 1)
                            sortOrder = myPreferences.getStringPreferences(c, "HomeVideoSortOrder", "left").toString()
                            setupBottomSheet(detailBiding)
                        }
                    }

                    detailBiding.sortingApplyButton.setOnClickListener {
                        // Only sort types 1 to 3 are saved and applied. Any other value just
                        // closes the sheet with the list unchanged.
                        when (sortType) {
                            1, 2, 3 -> sortAndSaveVideosPreferences(c)
                        }
                        bottomSheetDialog?.dismiss()
                    }

                    detailBiding.sortingResetButton.setOnClickListener {
                        // Reset writes the defaults back to preferences and reloads, so the next
                        // sheet also opens on type 1 and "left".
                        sortOrder = "left"
                        sortType = 1
                        sortAndSaveVideosPreferences(c)
                        bottomSheetDialog?.dismiss()
                    }
                    detailBiding.sortBottomSheetCloseButton.setOnClickListener {
                        bottomSheetDialog?.dismiss()
                    }


                }
            }
        }
    }

    /**
     * Saves the current sortType and sortOrder under the same keys that advanceSorting reads, so
     * the sheet reopens on the last choice. It then reloads the list with those values.
     */
    private fun sortAndSaveVideosPreferences(c: Context) {

        Log.d("sortVideos", "$sortType : $sortOrder")

        myPreferences.apply {
            setIntPreferences(c, "HomeVideoSortType", sortType)
            setStringPreferences(c, "HomeVideoSortOrder", sortOrder)

        }

        loadDataIntoFolder(sortOrder, sortType)
    }

    /**
     * With the default argument 0, toggles between one and two columns and tells the adapter to
     * switch its item layout. Any other argument leaves videoOrientation and the adapter alone and
     * only re-applies the icon and layout manager. For example, a tap at 1 sets 2 with a two-span
     * grid and the grid_view_list icon; a second tap returns to 1 with the ic_change_mode icon.
     */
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
            vidInFolderRecyclerView.layoutManager = GridLayoutManager(context, videoOrientation)

        }

    }

    /**
     * Opens a new create-playlist sheet on every call. It is not gated on the shared sheet, so it
     * can open while the playlist history sheet is still showing. Saving goes through
     * PlaylistSaveAction and cancelling through PlaylistCancelAction.
     */
    private fun addToPlaylistSheet(item: Any) {
        context?.let { c ->
            val bottomSheetDialog =
                BottomSheetDialog(c, R.style.BottomSheetDialog)

            val detailBiding =
                PlaylistFileDialogBinding.inflate(layoutInflater)

            bottomSheetDialog.apply {
                setContentView(detailBiding.root)
            }.show()

            Extensions.run {
                detailBiding.addToListBtn.setOnOneClickListener {
                    PlaylistSaveAction(detailBiding, item, this@VideosInFolderFragment, bottomSheetDialog)()
                }
            }
            Extensions.run {
                detailBiding.btnCancel.setOnOneClickListener {
                    PlaylistCancelAction(bottomSheetDialog)()
                }
            }
        }

    }

    /**
     * Lists the existing playlists on the shared sheet. Picking one adds the video to that
     * playlist when the item is a VideosModelClass and the host is MainActivity; in any other case
     * the pick does nothing.
     */
    private fun showPlaylistHistoryDialog(item: Any) {
        context?.let { c ->
            bottomSheetDialog?.let { bottomS ->
                if (!bottomS.isShowing) {
                    val detailBinding = PlaylistHistoryDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog?.apply {
                        setContentView(detailBinding.root)
                    }

                    val nTime = SimpleDateFormat("dd-MM-yyyy").format(Date())

                    playlistHistoryDialogAdapter = PlaylistHistoryDialogAdapter { playlist: List<ModelPlayList>, index: Int ->
                        activity?.let { act ->
                            when (item) {
                                is VideosModelClass -> {

                                    if (act is MainActivity) {
                                        val vmc: VideosModelClass = item
                                        // The text duration and size are parsed here. The size
                                        // string is split into a number and a unit, which
                                        // convertSizeToBytes turns into bytes for the stored
                                        // entry.
                                        val videoDuration = parseDuration(vmc.videoDuration)
                                        val (sizeStr, sizeSymbol) = parseSizeString(vmc.videoSize)

                                        // Duplicates are found by uri path within the chosen
                                        // playlist id. A video already in that playlist is not
                                        // inserted again, and the user gets the already-exists
                                        // toast instead.
                                        if (!playListFileDBModel.isExist(vmc.uri.path.toString(), playlist[index].id)) {
                                            playListFileDBModel.insertPlayList(
                                                ModelPlayListFiles(
                                                    0,
                                                    playlist[index].id,
                                                    vmc.videoTitle,
                                                    "",
                                                    vmc.videoResolution,
                                                    videoDuration,
                                                    convertSizeToBytes(sizeStr, sizeSymbol),
                                                    vmc.uri.path.toString(),
                                                    "video",
                                                    System.currentTimeMillis(),
                                                    0,
                                                    0,
                                                    true,
                                                    false
                                                )
                                            )
                                            this@VideosInFolderFragment.playListModel = playlist[index]
                                            playListIcon = vmc.uri.toString()

                                            // Updates the playlist totals from the record as it
                                            // was before the insert. For example, with total_files
                                            // 3 and playlist_duration 120000, adding a video of
                                            // 30000 stores a count of 4 and a duration of 150000.
                                            // An empty playlist gets a count of 1 and the video's
                                            // own duration. Both branches set the icon to this
                                            // video's uri and pass this video's byte size to
                                            // updatePlayListFolderSize.
                                            playListModel?.let { list: ModelPlayList ->
                                                if (list.total_files > 0) {
                                                    val add = list.playlist_duration + videoDuration
                                                    val filesAdd = list.total_files + 1
                                                    playListDBModel.updateFilesCountAt(filesAdd, list.id)
                                                    playListDBModel.updateFilesDurationAt(add, list.id)
                                                    playListDBModel.updatePlayListIconAt(playListIcon, list.id)
                                                    playListDBModel.updatePlayListFolderSize(convertSizeToBytes(sizeStr, sizeSymbol), list.id)
                                                    playListIcon = ""

                                                } else {
                                                    playListDBModel.updateFilesCountAt(1, list.id)
                                                    playListDBModel.updateFilesDurationAt(videoDuration, list.id)
                                                    playListDBModel.updatePlayListIconAt(playListIcon, list.id)
                                                    playListDBModel.updatePlayListFolderSize(convertSizeToBytes(sizeStr, sizeSymbol), list.id)
                                                    playListIcon = ""

                                                }
                                                // The notifier runs on an unscoped Main coroutine,
                                                // so it is not cancelled with the fragment.
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    PlaylistAddedNotifier(act, this@VideosInFolderFragment).announce()
                                                }
                                                // Clearing the shared fields after each add means
                                                // the next pick starts with no leftover playlist or
                                                // icon.
                                                this@VideosInFolderFragment.playListModel = null
                                            }
                                        } else {
                                            Toast.makeText(act, resources.getString(R.string.already_exist_in_playlist), Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    detailBinding.recyclerView.adapter = playlistHistoryDialogAdapter
                    detailBinding.recyclerView.layoutManager = LinearLayoutManager(c)
                    // Earlier observers are removed first. Without this, each time the sheet opens
                    // another observer would stack on viewLifecycleOwner, and stale sheets would
                    // keep receiving updates.
                    playListDBModel.allPlayListList.removeObservers(viewLifecycleOwner)
                    playListDBModel.allPlayListList.observe(viewLifecycleOwner) {
                        // A null or empty list hides the RecyclerView, leaving only the
                        // create-playlist control visible.
                        if (it != null) {
                            if (it.isNotEmpty()) {
                                Extensions.run {
                                    detailBinding.recyclerView.visible()
                                }
                                playlistHistoryDialogAdapter.loadData(it)
                            } else {
                                Extensions.run {
                                    detailBinding.recyclerView.gone()
                                }
                            }
                        } else {
                            Extensions.run {
                                detailBinding.recyclerView.gone()
                            }
                        }
                    }

                    Extensions.run {
                        detailBinding.imgCreatePlayList.setOnOneClickListener {
                            addToPlaylistSheet(item)
                        }
                    }
                    bottomSheetDialog?.show()
                }
            }
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is registered with this fragment as its lifecycle owner, so it handles Back
        // only while the fragment is started and is removed when the fragment is destroyed. While
        // active, it pops the back stack of the NavController held in SharedViewModel.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                sharedViewModel.findNavController?.popBackStack()
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

}
