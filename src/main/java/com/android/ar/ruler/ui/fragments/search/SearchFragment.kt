/*
 * Searches one kind of media at a time, picked by the "MediaType" argument ("folder", "audio",
 * "video" or "playlist"). It filters an in-memory list by title as the user types and offers a
 * sheet of actions for each item. When the view is created, the source list is copied from
 * ModelCreator into the matching adapter, and one text watcher refilters it on each edit while
 * manageLayout switches between the list and the empty view. Long-press sheets share one lazily
 * built BottomSheetDialog. Adding to a playlist writes a file row, then the playlist's count,
 * duration, icon and size, through the activity-scoped view models; onDestroyView hands the full
 * source list back to ModelCreator.
 */
package com.android.ar.ruler.ui.fragments.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.audios.MusicMainFragmentAdapter
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistHistoryDialogAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.AudioDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FoldersDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentSearchBinding
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.databinding.PlaylistHistoryDialogBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.PremiumHelper
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.utils.convertSizeToBytes
import com.android.ar.ruler.utils.deleteMediaFunc
import com.android.ar.ruler.utils.loadingDialog
import com.android.ar.ruler.utils.onFileDeleteSuccess
import com.android.ar.ruler.utils.parseDuration
import com.android.ar.ruler.utils.parseSizeString
import com.android.ar.ruler.utils.renameMediaFileFunc
import com.android.ar.ruler.utils.setPlayerListAudio
import com.android.ar.ruler.utils.setPlayerListVideo
import com.android.ar.ruler.utils.shareVideo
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
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * These four view models come from activityViewModels, so they are the same instances other
     * fragments of the host activity use and they outlive this fragment's view.
     */
    internal val viewModel: MediaViewModel by activityViewModels()
    internal val sharedViewModel: SharedViewModel by activityViewModels()
    internal val playListDBModel: PlayListDBModel by activityViewModels()
    internal val playListFileDBModel: PlayListFileDBModel by activityViewModels()
    /**
     * videosList, folderList and audioList are the unfiltered sources of the search. The text
     * watchers only read them; deleteVideoLoading and refreshAudiosAfterRename change them, and
     * onDestroyView hands the one for the current type back to ModelCreator.
     */
    private val videosList = mutableListOf<VideosModelClass>()
    val folderList = mutableListOf<FoldersModelClass>()
    val audioList = mutableListOf<MusicModelClass>()
    /**
     * The playlist source: a copy of ModelCreator.playlist made in initialiseListeners, which
     * playlistTextHandler searches.
     */
    private val playlistList = mutableListOf<ModelPlayList>()
    private lateinit var videosRecyclerView: RecyclerView
    internal lateinit var videosListAdapter: VideosMainFragmentAdapter
    private lateinit var playListListAdapter: PlaylistMainAdapter
    private lateinit var playlistHistoryDialogAdapter: PlaylistHistoryDialogAdapter
    internal lateinit var audioAdapter: MusicMainFragmentAdapter
    private lateinit var foldersListAdapter: FoldersMainFragmentAdapter
    /**
     * Built on first use and then kept for the fragment's life, so a null made while the fragment
     * had no context would also be kept. Every sheet except the new-playlist form swaps its
     * content into this one dialog, and each opener first checks isShowing == false so one sheet
     * never replaces another that is open.
     */
    internal val bottomSheetDialog by lazy {
        context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
    }
    internal lateinit var binding: FragmentSearchBinding
    /**
     * Handed to deleteMediaFunc for system delete requests; the callback registered in
     * onCreateView turns its result into a call to onFileDeleteSuccess.
     */
    internal lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>
    // The playlist being added to and its new icon (the added file's uri), held only while the
    // playlist's totals are written.
    private var playListModel: ModelPlayList? = null
    private var playListIcon = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Posted in onCreate, so these events fire once per fragment instance and not again when
        // the view is rebuilt on return from the back stack.
        postFragNameAnalytic("search_fragment")
        postAnalytic("search_fragment_onCreate_called")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // A new binding on each view creation means views, listeners and text watchers from an
        // earlier view are dropped with it.
        binding = FragmentSearchBinding.inflate(layoutInflater)
        // registerForActivityResult may only be called before the fragment reaches STARTED.
        // onCreateView meets that, also when the view is rebuilt while the fragment sits at
        // CREATED on the back stack.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                // RESULT_OK is passed on as true; any other code, a cancel included, as false.
                // onFileDeleteSuccess is only invoked when it has been set.
                if (it.resultCode == Activity.RESULT_OK) {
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

        // Request focus and show keyboard
        binding.searchMediaET.requestFocus()
        val imm =
            binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT only asks the input method to show the keyboard for the focused EditText;
        // the input method may decline.
        imm.showSoftInput(binding.searchMediaET, InputMethodManager.SHOW_IMPLICIT)

        videosRecyclerView = binding.searchRV
        // Fixed size tells RecyclerView that item changes never resize the list itself, so
        // loadData calls don't trigger a relayout of the RecyclerView's own bounds.
        videosRecyclerView.setHasFixedSize(true)
        videosRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // This call must stay before the when below: it creates the lateinit adapters the when
        // reads (reading one before would throw), and it adds the text watcher for the type.
        initialiseListeners()

        // A missing or unknown MediaType leaves the list with no adapter, and loadDataInAdapters
        // then loads nothing.
        when (arguments?.getString("MediaType")) {
            "folder" -> videosRecyclerView.adapter = foldersListAdapter
            "audio" -> videosRecyclerView.adapter = audioAdapter
            "video" -> videosRecyclerView.adapter = videosListAdapter
            "playlist" -> videosRecyclerView.adapter = playListListAdapter
        }

        // The screen starts in list mode with the banner shown; the text watchers switch modes
        // afterwards.
        manageLayout(1)

        loadDataInAdapters()

    }

    /**
     * A value of 0 shows the not-found view and hides both the list and the banner, while 1 does
     * the reverse and also shows the result count. Any other value changes nothing. Mode 0 leaves
     * searchResults as it was, so a "Results (0)" set just before it stays visible.
     */
    internal fun manageLayout(check: Int) {
        when (check) {
            0 -> {
                binding.permissionNotGrantedView.root.visibility = View.VISIBLE
                binding.searchRV.visibility = View.GONE
                hideBanner()
            }

            1 -> {
                showBanner()
                binding.permissionNotGrantedView.root.visibility = View.GONE
                binding.searchRV.visibility = View.VISIBLE
                binding.searchResults.visibility = View.VISIBLE
            }
        }

    }


    private fun initialiseListeners() {

        // Clearing the text fires the active watcher. An empty query matches every item, so the
        // full list comes back, and the cross button is hidden again.
        binding.etCrossBtn.setOnOneClickListener {
            try {
                binding.searchMediaET.setText("")
            } catch (e: Exception) {
                System.gc()
                binding.searchMediaET.setText("")
            }
        }

        // On a tap, the adapter's current list (the filtered rows) becomes the player's list, and
        // the premium check opens the given position within it. The second callback always answers
        // false. A long press opens the video sheet and answers true.
        videosListAdapter =
            VideosMainFragmentAdapter({ position, _ ->
                context?.let { setPlayerListVideo(it, videosListAdapter.getVideoList()) }
                activity?.let { act ->
                    context?.let { ctx -> PremiumHelper.checkForPremiumAndVideo(act, ctx, position, false) }
                }

            }, { _, _ -> false },
                { position, item ->
                    itemDetailDialog(item, position)
                    true
                })
        // The same tap flow for audio, using the adapter's current audio list. The long-press
        // callback takes only the item and opens the audio sheet.
        audioAdapter = MusicMainFragmentAdapter({ position, _ ->
            context?.let { setPlayerListAudio(it, audioAdapter.getAudioList()) }
            activity?.let { act ->
                context?.let { ctx -> PremiumHelper.checkForPremiumAndVideo(act, ctx, position, false) }
            }
        },
            { _, _ -> false }, { item ->
                itemDetailSheet(item)

            })
        // The bundle carries the folder path and title, with Type "folder", for
        // videosInFolderFragment. A long press opens the folder sheet and answers true.
        foldersListAdapter = FoldersMainFragmentAdapter({ item ->
            val bundle = Bundle().apply {
                putString("FolderDetails", item.folderPath)
                putString("FolderName", item.folderTitle)
                putString("Type", "folder")
            }
            // Navigate only while this fragment is visible and is the current destination
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.searchFragment) {
                navigateToFragment(
                    R.id.action_searchFragment_to_videosInFolderFragment,
                    R.id.videosInFolderFragment,
                    bundle
                )
            }
        }, { _, _ -> false }, { _, folderItem ->
            folderItemDetailsDialog(folderItem)
            true
        })
        // Playlists open in the same videosInFolderFragment, addressed by name under Type
        // "playlist". Both other callbacks answer false and open nothing.
        playListListAdapter = PlaylistMainAdapter({ playlistItem ->
            val bundle = Bundle()
            bundle.putString("PlaylistTitle", playlistItem.name)
            bundle.putString("Type", "playlist")

            // Navigate only while this fragment is visible and is the current destination
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.searchFragment) {
                navigateToFragment(
                    R.id.action_searchFragment_to_videosInFolderFragment,
                    R.id.videosInFolderFragment,
                    bundle
                )
            }
        }, { _, _ -> false }, { _, _ -> false })

        // Exactly one watcher is added per view, matching the adapter chosen in onViewCreated.
        when (arguments?.getString("MediaType")) {
            "folder" -> folderListAdapterTextHandler()
            "audio" -> audioListAdapterTextHandler()
            "video" -> videosListAdapterTextHandler()
            "playlist" -> {
                // A copy: the playlist list hands what it shows to ModelCreator.playlist, so the
                // filtered rows would otherwise narrow the very list being searched.
                playlistList.clear()
                playlistList.addAll(ModelCreator.playlist)
                playlistTextHandler(playlistList)
            }
        }

        // The back arrow pops through the shared NavController, and only while this screen is
        // visible and current, so a double tap during a transition doesn't pop a second screen.
        // When findNavController is null, nothing happens.
        binding.searchFragmentGoBack.setOnOneClickListener {
            postAnalytic("search_fragment_btn_back_pressed_clicked")
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.searchFragment) {
                sharedViewModel.findNavController?.popBackStack()
            }
        }
    }

    /**
     * Matches folderTitle as a substring, lowercasing both sides with Locale.ROOT so the match
     * doesn't change with the device language. For example, "cam" matches "Camera" and "MyCam",
     * and an empty query matches every folder. Both onTextChanged and afterTextChanged filter the
     * same edit; the later one settles the final state and also fills in the not-found text and
     * icon.
     */
    private fun folderListAdapterTextHandler() {
        binding.searchMediaET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A fresh list on every edit, so after typing the adapter is given the filtered
                // list and never folderList itself.
                val filterList = mutableListOf<FoldersModelClass>()
                for (item in folderList) {
                    if (item.folderTitle.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        filterList.add(item)
                    }
                }
                // When nothing matches, loadData isn't called, so the adapter keeps its previous
                // rows and only the empty view is laid over them.
                if (filterList.isNotEmpty()) {
                    binding.searchResults.text = "Results (${filterList.size})"
                    manageLayout(1)
                    foldersListAdapter.loadData(filterList)
                } else {
                    binding.searchResults.text = "Results (${filterList.size})"
                    manageLayout(0)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val filterList = mutableListOf<FoldersModelClass>()
                for (item in folderList) {
                    if (item.folderTitle.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        filterList.add(item)
                    }
                }
                // Here the adapter is loaded before the count is set; that order makes no visible
                // difference, since both happen in the same frame.
                if (filterList.isNotEmpty()) {
                    manageLayout(1)
                    foldersListAdapter.loadData(filterList)
                    binding.searchResults.text = "Results (${filterList.size})"
                } else {
                    binding.searchResults.text = "Results (${filterList.size})"
                    // The not-found view is the same layout used for missing permission, so its
                    // text and icon are overwritten with the search wording each time nothing
                    // matches.
                    binding.permissionNotGrantedView.mediaSearchingDescriptionTV.text =
                        "We couldn\u2019t find what you were looking for"
                    binding.permissionNotGrantedView.mediaSearchingTV.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_search_placeholder, 0, 0
                    )
                    manageLayout(0)
                }
                // The cross button follows the text: hidden when the field is empty, shown
                // otherwise.
                if (s.isNullOrEmpty()) {
                    binding.etCrossBtn.gone()
                } else {
                    binding.etCrossBtn.visible()
                }
            }
        })
    }

    /**
     * The same title filter as the folder watcher, over audioTitle, run in both callbacks. Each
     * matching list is loaded into the adapter and then given to the adapter's own filter with the
     * same query.
     */
    private fun audioListAdapterTextHandler() {
        binding.searchMediaET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filterList = mutableListOf<MusicModelClass>()
                for (item in audioList) {
                    if (item.audioTitle.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        filterList.add(item)
                    }
                }
                if (filterList.isNotEmpty()) {
                    binding.searchResults.text = "Results (${filterList.size})"
                    manageLayout(1)
                    audioAdapter.loadData(filterList)
                    // The rows just loaded are already filtered, and the adapter also receives the
                    // raw query through its own filter.
                    audioAdapter.filter(s.toString())
                } else {
                    binding.searchResults.text = "Results (${filterList.size})"
                    manageLayout(0)
                }
            }

            // As with the folders, this later pass decides what stays on screen and sets the
            // not-found text and icon.
            override fun afterTextChanged(s: Editable?) {
                val filterList = mutableListOf<MusicModelClass>()
                for (item in audioList) {
                    if (item.audioTitle.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        filterList.add(item)
                    }
                }
                if (filterList.isNotEmpty()) {
                    manageLayout(1)
                    audioAdapter.loadData(filterList)
                    audioAdapter.filter(s.toString())
                    binding.searchResults.text = "Results (${filterList.size})"
                } else {
                    binding.searchResults.text = "Results (${filterList.size})"
                    binding.permissionNotGrantedView.mediaSearchingDescriptionTV.text =
                        "We couldn\u2019t find what you were looking for"
                    binding.permissionNotGrantedView.mediaSearchingTV.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_search_placeholder, 0, 0
                    )
                    manageLayout(0)
                }
                if (s.isNullOrEmpty()) {
                    binding.etCrossBtn.gone()
                } else {
                    binding.etCrossBtn.visible()
                }
            }
        })
    }

    /**
     * The same two-pass title filter over videosList. Here onTextChanged also toggles the cross
     * button, and afterTextChanged does it again.
     */
    private fun videosListAdapterTextHandler() {
        binding.searchMediaET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Logs the source size on each edit; a 0 here means the search is running over an
                // empty videosList.
                Log.d("onTextChanged", "onTextChanged: ${videosList.size}")
                val filterList = mutableListOf<VideosModelClass>()
                for (item in videosList) {
                    if (item.videoTitle.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        filterList.add(item)
                    }
                }
                // Only a non-empty match reaches the adapter. Otherwise the previous rows stay and
                // mode 0 covers them.
                if (filterList.isNotEmpty()) {
                    binding.searchResults.text = "Results (${filterList.size})"
                    manageLayout(1)
                    videosListAdapter.loadData(filterList)
                    videosListAdapter.filter(s.toString())
                } else {
                    binding.searchResults.text = "Results (${filterList.size})"
                    manageLayout(0)
                }
                if (s.isNullOrEmpty()) {
                    binding.etCrossBtn.gone()
                } else {
                    binding.etCrossBtn.visible()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val filterList = mutableListOf<VideosModelClass>()
                for (item in videosList) {
                    if (item.videoTitle.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        filterList.add(item)
                    }
                }
                if (filterList.isNotEmpty()) {
                    manageLayout(1)
                    videosListAdapter.loadData(filterList)
                    videosListAdapter.filter(s.toString())
                    binding.searchResults.text = "Results (${filterList.size})"
                } else {
                    binding.searchResults.text = "Results (${filterList.size})"
                    binding.permissionNotGrantedView.mediaSearchingDescriptionTV.text =
                        "We couldn\u2019t find what you were looking for"
                    binding.permissionNotGrantedView.mediaSearchingTV.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_search_placeholder, 0, 0
                    )
                    manageLayout(0)
                }
                if (s.isNullOrEmpty()) {
                    binding.etCrossBtn.gone()
                } else {
                    binding.etCrossBtn.visible()
                }
            }
        })
    }

    /**
     * Filters the list passed in at registration, which is the copy made in initialiseListeners,
     * by name with the same Locale.ROOT substring rule. Only afterTextChanged does work. Unlike
     * the other three types, no not-found text or icon is set here, so the empty view keeps
     * whatever wording it already has.
     */
    private fun playlistTextHandler(playlist: List<ModelPlayList>) {
        binding.searchMediaET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filterList = mutableListOf<ModelPlayList>()
                for (item in playlist) {
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        filterList.add(item)
                    }
                }
                // The count is written before the layout switch, so "Results (0)" shows together
                // with the empty view.
                binding.searchResults.text = "Results (${filterList.size})"
                if (filterList.isNotEmpty()) {
                    manageLayout(1)
                    // The adapter is given playListFileDBModel along with each new set of rows.
                    playListListAdapter.loadData(filterList, playListFileDBModel)
                } else {
                    manageLayout(0)
                }
                if (s.isNullOrEmpty()) {
                    binding.etCrossBtn.gone()
                } else {
                    binding.etCrossBtn.visible()
                }
            }
        })
    }

    /**
     * The lists are refilled each time the view is made (coming back from an opened folder too),
     * so no entry shows up twice.
     */
    private fun loadDataInAdapters() {
        // Each view creation refills the source from ModelCreator, then loads it and sets the
        // count from the adapter's itemCount after loadData. The count therefore reflects what the
        // adapter ended up holding.
        when (arguments?.getString("MediaType")) {
            "folder" -> {
                folderList.clear()
                folderList.addAll(ModelCreator.searchFolders)
                foldersListAdapter.loadData(folderList)
                binding.searchResults.text = "Results (${foldersListAdapter.itemCount})"
            }

            "audio" -> {
                audioList.clear()
                audioList.addAll(ModelCreator.searchAudios)
                audioAdapter.loadData(audioList)
                binding.searchResults.text = "Results (${audioAdapter.itemCount})"
            }

            "video" -> {
                videosList.clear()
                videosList.addAll(ModelCreator.searchVideos)
                videosListAdapter.loadData(videosList)
                binding.searchResults.text = "Results (${videosListAdapter.itemCount})"
            }

            "playlist" -> {
                // playlistList was already filled in initialiseListeners. The adapter gets its own
                // copy, so rows it later receives can't alter the list being searched.
                playListListAdapter.loadData(playlistList.toMutableList(), playListFileDBModel)
                binding.searchResults.text = "Results (${playListListAdapter.itemCount})"
            }

        }

    }

    /**
     * Opens the video sheet in the shared dialog, but only when no sheet is showing. The favourite
     * state is looked up on the IO dispatcher and applied on Main, so the heart may turn on just
     * after the sheet appears. Each action dismisses this sheet before opening the next, because
     * the next opener refuses while isShowing is true.
     */
    private fun itemDetailDialog(item: VideosModelClass, pos: Int) {

        context?.let {
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = VideosDetailsBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // checkVideoAlreadyExist matches by title, the same key addVideoToFavorite uses,
                // so the button and the add action agree.
                lifecycleScope.launch(Dispatchers.IO) {

                    if (viewModel.checkVideoAlreadyExist(item.videoTitle)) {
                        withContext(Dispatchers.Main) {
                            localBinding.btnAddToFavorite.isSelected = true
                        }
                    }
                }
                localBinding.VideoRecyclerViewtextviewBottomSheet.text = item.videoTitle
                localBinding.txtVideoPixel.text = item.videoResolution
                localBinding.txtVideoSize.text = item.videoSize

                // Rename and delete are hidden in the search sheet, so only share, details, add to
                // playlist and favourite can be reached.
                localBinding.btnRenameFile.gone()
                localBinding.btnDeleteVideo.gone()

                // Glide is bound to this fragment, so the thumbnail load is cancelled when the
                // fragment stops. The audio placeholder is shown while loading and on error.
                Glide.with(this)
                    .load(item.uri)
                    .placeholder(R.drawable.ic_audio_placeholder)
                    .error(R.drawable.ic_audio_placeholder)
                    .into(localBinding.VideoRecyclerViewimageviewBottomSheet)

                localBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }

                localBinding.btnShareVideo.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    // When the uri can't be resolved to a file path, or the activity is gone,
                    // nothing is shared and no message is shown.
                    val file = RealPathUtil.getRealPath(it, item.uri)?.let { path -> File(path) }
                    activity?.let { act ->
                        if (file != null) {
                            it.shareVideo(
                                act, file.absolutePath
                            )
                        }
                    }
                }

                localBinding.btnRenameFile.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    itemRenameDialog(item)
                }

                localBinding.btnDeleteVideo.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    itemDeleteDialog(item, pos)
                }

                localBinding.btnVideoDetail.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    fileDetailDialog(item, pos)
                }

                localBinding.btnAddToPlaylist.setOnOneClickListener {

                    bottomSheetDialog?.dismiss()
                    showPlaylistHistoryDialog(item)
                }

                // The sheet closes at once; the favourite check and insert run on IO, and
                // addVideoToFavorite switches to Main for its toast.
                localBinding.btnAddToFavorite.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    lifecycleScope.launch(Dispatchers.IO) {
                        addVideoToFavorite(item)
                    }
                }
                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Lists the existing playlists in the shared dialog. Tapping one adds a video item to it, and
     * the pencil action opens the new-playlist form. Items other than VideosModelClass, such as
     * folders, pass through the tap callback without effect.
     */
    private fun showPlaylistHistoryDialog(item: Any) {
        context?.let {
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = PlaylistHistoryDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(localBinding.root)


                val currentDate = SimpleDateFormat("dd-MM-yyyy").format(Date())


                // The callback receives the adapter's list and the tapped index. It acts only when
                // the host is MainActivity and the item is a video, and it doesn't close the
                // sheet, so several playlists can be picked in one visit.
                playlistHistoryDialogAdapter = PlaylistHistoryDialogAdapter { playListList, position ->
                    activity?.let { act ->
                        if (act is MainActivity && item is VideosModelClass) {
                            val duration = parseDuration(item.videoDuration)
                            // Duplicates are detected by the pair of uri path and playlist id, so
                            // the same video may sit in different playlists but only once in each;
                            // a repeat shows the already-exists toast.
                            if (!playListFileDBModel.isExist(
                                    item.uri.path.toString(),
                                    playListList[position].id
                                )
                            ) {
                                // The size text is split into a pair, and convertSizeToBytes turns
                                // that pair into a byte count. The same conversion is used for the
                                // row and for the playlist size update below.
                                val (size, sizeInBytes) = parseSizeString(item.videoSize)
                                // The row is written with id 0L, the uri path as its location,
                                // type "video", the current time as added-at, and the duration
                                // parsed from the video's duration text.
                                playListFileDBModel.insertPlayList(
                                    ModelPlayListFiles(
                                        0L,
                                        playListList[position].id,
                                        item.videoTitle,
                                        "",
                                        item.videoResolution,
                                        duration,
                                        convertSizeToBytes(size, sizeInBytes),
                                        item.uri.path.toString(),
                                        "video",
                                        System.currentTimeMillis(),
                                        0L,
                                        0L,
                                        true,
                                        false
                                    )
                                )
                                // These two fields hold the target playlist and the new icon (the
                                // video's uri) only for the updates below; both are reset
                                // afterwards.
                                playListModel = playListList[position]
                                playListIcon = item.uri.toString()
                                val updatedPlaylist = playListModel
                                // Totals are computed from the playlist object the adapter was
                                // given, not re-read from the database. For example, 3 files and
                                // 600000 of duration plus a 120000 video gives 4 and 720000; a
                                // playlist with 0 files gets 1 and the video's own duration.
                                updatedPlaylist?.let { playList ->
                                    if (playList.total_files > 0) {
                                        val totalDuration = playList.playlist_duration + duration
                                        val totalFiles = playList.total_files + 1
                                        playListDBModel.updateFilesCountAt(
                                            totalFiles,
                                            playList.id
                                        )
                                        playListDBModel.updateFilesDurationAt(
                                            totalDuration,
                                            playList.id
                                        )

                                        playListDBModel.updatePlayListIconAt(
                                            playListIcon,
                                            playList.id,
                                        )
                                        // Only the added file's byte count is passed to
                                        // updatePlayListFolderSize, in both branches.
                                        playListDBModel.updatePlayListFolderSize(
                                            convertSizeToBytes(size, sizeInBytes),
                                            playList.id,
                                        )
                                        playListIcon = ""

                                    } else {
                                        playListDBModel.updateFilesCountAt(
                                            1,
                                            playList.id
                                        )
                                        playListDBModel.updateFilesDurationAt(
                                            duration,
                                            playList.id
                                        )
                                        playListDBModel.updatePlayListIconAt(
                                            playListIcon,
                                            playList.id,
                                        )
                                        playListDBModel.updatePlayListFolderSize(
                                            convertSizeToBytes(size, sizeInBytes),
                                            playList.id,
                                        )
                                        playListIcon = ""

                                    }
                                    // The toast is posted on Main through a new scope, separate
                                    // from this fragment's lifecycle.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        onAddedToPlaylist(act)
                                    }
                                    playListModel = null
                                }
                            } else {
                                Toast.makeText(
                                    act,
                                    resources.getString(R.string.already_exist_in_playlist),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                localBinding.recyclerView.adapter = playlistHistoryDialogAdapter
                localBinding.recyclerView.layoutManager = LinearLayoutManager(it)
                // Observers from an earlier opening are removed first; without this, each visit
                // would add another observer, and every one of them would reload the adapter.
                playListDBModel.allPlayListList.removeObservers(viewLifecycleOwner)
                // Tied to viewLifecycleOwner, so the observation ends with the view. A null or
                // empty list hides the list and leaves only the create action.
                playListDBModel.allPlayListList.observe(viewLifecycleOwner) { playlists ->
                    if (playlists != null) {
                        if (playlists.isNotEmpty()) {
                            playlistHistoryDialogAdapter.loadData(playlists)
                        } else {
                            localBinding.recyclerView.gone()
                        }
                    } else {
                        localBinding.recyclerView.gone()
                    }
                }

                // The shared sheet must close first, but addToPlaylistSheet builds its own dialog,
                // so it would open even if it didn't.
                localBinding.imgCreatePlayList.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    addToPlaylistSheet(item)
                }
                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Picks the renameMediaFileFunc overload by the item's runtime type and passes the adapter
     * that shows that type, so the renamed row can be updated there. Any other type leaves a sheet
     * with only the cancel button working.
     */
    private fun itemRenameDialog(item: Any) {
        context?.let {
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = RenameFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                activity?.let { fragActivity ->
                    if (item is VideosModelClass) {
                        bottomSheetDialog?.let { bottomSheetDialog ->
                            renameMediaFileFunc(
                                fragActivity,
                                false,
                                it,
                                item,
                                localBinding,
                                bottomSheetDialog,
                                videosListAdapter,
                                viewModel,
                                sharedViewModel,
                                playListDBModel,
                                playListFileDBModel
                            )
                        }
                    } else if (item is FoldersModelClass) {
                        bottomSheetDialog?.let { bottomSheetDialog ->
                            renameMediaFileFunc(
                                fragActivity,
                                false,
                                it,
                                item,
                                localBinding,
                                bottomSheetDialog,
                                foldersListAdapter,
                                viewModel,
                                sharedViewModel,
                                playListDBModel,
                                playListFileDBModel
                            )
                        }
                    } else if (item is PlaylistModelClass) {
                        bottomSheetDialog?.let { bottomSheetDialog ->
                            renameMediaFileFunc(
                                fragActivity,
                                false,
                                it,
                                item,
                                localBinding,
                                bottomSheetDialog,
                                playListListAdapter,
                                viewModel,
                                sharedViewModel,
                                playListDBModel,
                                playListFileDBModel
                            )
                        }
                    }
                }

                localBinding.btnCancel.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Confirms deleting a video in the shared dialog. On confirm, it closes and runs the context's
     * loadingDialog, whose callback removes the item from this screen's list.
     */
    private fun itemDeleteDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = DeleteVideoFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED


                // The confirm handler shadows the outer it with the context from context?.let, and
                // loadingDialog is called on that context.
                localBinding.btnDeleteFile.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    it.loadingDialog { _ ->
                        deleteVideoLoading(item)
                    }

                }

                localBinding.btnCancel.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
                bottomSheetDialog?.show()
            }


        }

    }

    /**
     * Shows the video's stored strings as they are; the location is the uri's path, not a resolved
     * file path.
     */
    private fun fileDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let {
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                localBinding.txtFileName.text = item.videoTitle
                localBinding.txtFileLocation.text = item.uri.path
                localBinding.txtFileSize.text = item.videoSize
                localBinding.txtFileDate.text = item.videoDate
                localBinding.txtFileFormat.text = item.videoQuality
                localBinding.txtFileLenght.text = item.videoDuration

                localBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
                bottomSheetDialog?.show()

            }

        }

    }

    /**
     * Uses its own new BottomSheetDialog rather than the shared one, so it opens without the
     * isShowing check. A blank name only shows a toast and keeps the form open.
     */
    private fun addToPlaylistSheet(item: Any) {
        context?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.BottomSheetDialog)
            val localBinding = PlaylistFileDialogBinding.inflate(layoutInflater)
            bottomSheetDialog.setContentView(localBinding.root)
            bottomSheetDialog.show()

            localBinding.addToListBtn.setOnOneClickListener {
                if (localBinding.playlistEditText.text.isNullOrEmpty()) {
                    Toast.makeText(
                        it,
                        resources.getString(R.string.blank_playlist_name),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The id is the creation time, as the selection screen's new playlists have: the
                    // row is inserted or replaced by id, so a fixed id would replace the last one.
                    val newPlaylist = ModelPlayList(
                        name = localBinding.playlistEditText.text.toString(),
                        added_at = System.currentTimeMillis(),
                        id = System.currentTimeMillis(),
                        folderSize = 0L, list_update = 0L, total_files = 0L, open_at = 0L,
                        playlist_duration = 0L, playlist_icon_path = "", is_favorite = false
                    )
                    // The new playlist starts with zero files, zero duration and no icon.
                    playListDBModel.insertPlayList(newPlaylist)

                    // The form closes before the video is added. Only a VideosModelClass is added
                    // to the new playlist; for a folder item (from folderItemDetailsDialog) only
                    // the empty playlist is created.
                    bottomSheetDialog.dismiss()
                    if (item is VideosModelClass) {
                        addVideoToNewPlaylist(item, newPlaylist)
                    }
                }
            }

            localBinding.btnCancel.setOnOneClickListener {
                bottomSheetDialog.dismiss()
            }


        }

    }

    /**
     * Adds a video to the given playlist with the same row and totals logic as the history sheet.
     * It is a no-op unless the host is MainActivity and the item is a video. Any exception thrown
     * while doing this is swallowed by the surrounding catch.
     */
    internal fun addVideoToNewPlaylist(item: Any?, playlist: ModelPlayList) {
        try {
            activity?.let { act ->
                if (act is MainActivity && item is VideosModelClass) {
                    val duration = parseDuration(item.videoDuration)

                    // Same duplicate key as the history sheet: uri path plus playlist id.
                    if (!playListFileDBModel.isExist(item.uri.path.toString(), playlist.id)) {
                        val (size, sizeInBytes) = parseSizeString(item.videoSize)

                        val playListFile = ModelPlayListFiles(
                            0L,
                            playlist.id,
                            item.videoTitle,
                            "",
                            item.videoResolution,
                            duration,
                            convertSizeToBytes(size, sizeInBytes),
                            item.uri.path.toString(),
                            "video",
                            System.currentTimeMillis(),
                            0L,
                            0L,
                            true,
                            false
                        )
                        playListFileDBModel.insertPlayList(playListFile)

                        playListModel = playlist
                        playListIcon = item.uri.toString()

                        playListModel?.let { updatedPlaylist ->
                            Log.d("MyDurationTag", "showPlaylistHistoryDialog: ${item.videoDuration}")

                            // Both duration and count must be positive to add to the totals. A
                            // playlist just created by addToPlaylistSheet has 0 for both, so it
                            // takes the else branch: count 1, duration = the video's duration,
                            // icon = the video's uri.
                            if (updatedPlaylist.playlist_duration > 0 && updatedPlaylist.total_files > 0) {
                                val totalDuration = updatedPlaylist.playlist_duration + duration
                                val totalFiles = updatedPlaylist.total_files + 1
                                playListDBModel.updateFilesCountAt(
                                    totalFiles,
                                    updatedPlaylist.id
                                )
                                playListDBModel.updateFilesDurationAt(
                                    totalDuration,
                                    updatedPlaylist.id
                                )
                                playListDBModel.updatePlayListIconAt(
                                    playListIcon, updatedPlaylist.id,
                                )
                                playListDBModel.updatePlayListFolderSize(
                                    convertSizeToBytes(size, sizeInBytes),
                                    updatedPlaylist.id,
                                )
                                playListIcon = ""

                            } else {
                                playListDBModel.updateFilesCountAt(1, updatedPlaylist.id)
                                playListDBModel.updateFilesDurationAt(
                                    duration,
                                    updatedPlaylist.id
                                )
                                playListDBModel.updatePlayListIconAt(
                                    playListIcon,
                                    updatedPlaylist.id,
                                )
                                playListDBModel.updatePlayListFolderSize(
                                    convertSizeToBytes(size, sizeInBytes),
                                    updatedPlaylist.id,
                                )
                                playListIcon = ""

                            }

                            // The toast is posted on Main through a new scope, then playListModel
                            // is cleared so the next addition starts empty.
                            CoroutineScope(Dispatchers.Main).launch {
                                onAddedToPlaylist(act)
                            }
                            playListModel = null
                        }
                    } else {
                        Toast.makeText(
                            act,
                            resources.getString(R.string.already_exist_in_playlist),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    /**
     * Folder sheet in the shared dialog, showing the folder's stored strings. It offers rename,
     * add to playlist and details.
     */
    private fun folderItemDetailsDialog(item: FoldersModelClass) {
        context?.let {
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = FoldersDetailsBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Selecting the title view lets a long folder name scroll.
                localBinding.FolderTitleRVTV.isSelected = true
                localBinding.FolderTitleRVTV.text = item.folderTitle
                localBinding.folderDateTextViewBottomSheet.text = item.folderDate
                localBinding.folderSizeRVTV.text = item.folderSize
                localBinding.videoCountRVTV.text = item.folderVideoCount


                // show() comes before the listeners are set, but all of this runs in one
                // main-thread pass, so the listeners are in place before any tap can reach them.
                bottomSheetDialog?.show()
                localBinding.btnRenameFile.setOnOneClickListener {
                    postAnalytic("search_fragment_btn_rename_clicked")
                    bottomSheetDialog?.dismiss()
                    itemRenameDialog(item)
                }

                // For a folder this opens the new-playlist form, which creates an empty playlist
                // only.
                localBinding.linearLayout7.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    addToPlaylistSheet(item)
                }

                localBinding.btnVideoDetail.setOnClickListener {
                    bottomSheetDialog?.dismiss()
                    showFolderDetailDialog(item)

                }

                localBinding.btnCloseDialog.setOnClickListener {
                    bottomSheetDialog?.dismiss()
                }

            }


        }

    }

    /**
     * Reuses the file-details layout for a folder: it hides delete, retitles the sheet and
     * relabels one row "Total". The video count goes into two of the rows.
     */
    private fun showFolderDetailDialog(item: FoldersModelClass) {
        context?.let {
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                localBinding.btnDeleteVideo.gone()
                localBinding.textView2.text = "Folder Details"
                localBinding.txtFileName.text = item.folderTitle
                localBinding.txtFileLocation.text = item.folderPath
                // Selected so a long path can scroll.
                localBinding.txtFileLocation.isSelected = true
                localBinding.txtFileSize.text = item.folderSize
                localBinding.txtFileDate.text = item.folderDate

                localBinding.detailsBottomSheetTextView8.text = "Total"
                localBinding.txtFileFormat.text = item.folderVideoCount
                localBinding.txtFileLenght.text = item.folderVideoCount

                localBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
                bottomSheetDialog?.show()

            }

        }

    }

    /**
     * Audio sheet in the shared dialog, with delete and rename hidden. The favourite state is
     * checked on IO by title and artist and applied on Main.
     */
    private fun itemDetailSheet(item: MusicModelClass) {
        context?.let { ctx ->
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = AudioDetailsBottomSheetBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                localBinding.btnDeleteAudio.gone()
                localBinding.btnRenameAudio.gone()

                lifecycleScope.launch(Dispatchers.IO) {
                    if (viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
                        withContext(Dispatchers.Main) {
                            localBinding.btnAddToFavourite.isSelected = true
                        }
                    }
                }

                // Set item data
                Glide.with(binding.root.context)
                    .load(item.audioUri)
                    .placeholder(R.drawable.ic_audio_placeholder)
                    .error(R.drawable.ic_audio_placeholder)
                    .into(localBinding.imgAudioThumbnail)
                localBinding.txtAudioTitle.text = item.audioTitle
                // The layout's size slot shows the album and the resolution slot shows the artist.
                localBinding.txtAudioSize.text = item.audioAlbum
                localBinding.txtAudioPixel.text = item.audioArtist


                bottomSheetDialog?.show()

                // addToFav starts its own IO coroutine, so the lifecycleScope launch here only
                // wraps that start.
                localBinding.btnAddToFavourite.setOnOneClickListener {
                    lifecycleScope.launch(Dispatchers.IO) {
                        addToFav(item)
                    }
                    bottomSheetDialog?.dismiss()
                }

                localBinding.btnShareAudio.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    // When the uri resolves to no path, nothing is shared. requireContext is valid
                    // here because the click can only happen while the sheet, and so the fragment,
                    // is alive.
                    val file = RealPathUtil.getRealPath(requireContext(), item.audioUri)?.let { File(it) }
                    activity?.let { act -> file?.let { act.shareVideo(act, it.absolutePath) } }
                }

                localBinding.btnRenameAudio.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    renameMediaFile(item)
                }

                localBinding.btnAudioDetail.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    itemFileDetailSheet(item)
                }

                localBinding.btnDeleteAudio.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                    deleteConfirmationSheet(item)
                }

                localBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }

            }

        }
    }

    /**
     * Runs in a new IO scope not tied to the fragment, so the insert finishes even after the view
     * is gone. The toast then appears only if a context is still attached. The duplicate check
     * uses title and artist.
     */
    internal fun addToFav(item: MusicModelClass) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!viewModel.checkFavItem(
                    item.audioTitle, item.audioArtist
                )
            ) {
                viewModel.createFavItem(
                    item.audioTitle,
                    item.audioAlbum,
                    item.audioArtist,
                    item.audioUri.toString(),
                    item.audioDuration,
                    item.audioSize,
                    item.audioDate,
                    item.audioType
                )
                withContext(Dispatchers.Main) {
                    context?.let {
                        Toast.makeText(it, "Added to favourites", Toast.LENGTH_SHORT).show()
                    }
                }

            } else {
                withContext(Dispatchers.Main) {
                    context?.let {
                        Toast.makeText(it, "Already in favourites", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Hands the sheet, the launcher and this fragment to deleteMediaFunc, which fills in the
     * confirm action. Only cancel is set here. The sheet is not shown from this method.
     */
    private fun deleteConfirmationSheet(item: MusicModelClass) {
        context?.let {
            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = DeleteVideoFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.let { dialog ->
                    deleteMediaFunc(
                        audioAdapter,
                        it,
                        item,
                        localBinding,
                        dialog,
                        launcher,
                        viewModel,
                        sharedViewModel,
                        this
                    )
                }
                localBinding.btnCancel.setOnClickListener{
                    bottomSheetDialog?.dismiss()
                }
            }

        }
    }

    /**
     * Rename for audio. After an album or artist screen, it passes true plus a callback that
     * reloads the list from ModelCreator.searchAudios once the rename is done; from anywhere else
     * it passes false and no callback.
     */
    private fun renameMediaFile(item: MusicModelClass) {
        context?.let {

            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = RenameFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(localBinding.root)

                bottomSheetDialog?.show()
                activity?.let { fragActivity ->
                    if (sharedViewModel.previousFragmentDestination == R.id.audiosInAlbumFragment || sharedViewModel.previousFragmentDestination == R.id.audiosInArtistFragment) {
                        bottomSheetDialog?.let { bottomSheetDialog1 ->
                            renameMediaFileFunc(
                                fragActivity,
                                true,
                                it,
                                item,
                                localBinding,
                                bottomSheetDialog1,
                                audioAdapter,
                                viewModel,
                                sharedViewModel, playListDBModel,
                                playListFileDBModel
                            ) {
                                // The reload reads ModelCreator on IO and switches to Main to
                                // replace the list.
                                CoroutineScope(Dispatchers.IO).launch {
                                    refreshAudiosAfterRename()
                                }
                            }
                        }
                    } else {

                        bottomSheetDialog?.let { bottomSheetDialog1 ->
                            renameMediaFileFunc(
                                fragActivity,
                                false,
                                it,
                                item,
                                localBinding,
                                bottomSheetDialog1,
                                audioAdapter,
                                viewModel,
                                sharedViewModel, playListDBModel,
                                playListFileDBModel
                            )
                        }
                    }
                }

                localBinding.btnCancel.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }

            }
        }

    }

    /**
     * Shows the audio's stored strings, with the full uri as the location. Share and delete
     * buttons are given empty listeners.
     */
    private fun itemFileDetailSheet(item: MusicModelClass) {
        context?.let {

            if (bottomSheetDialog?.isShowing == false) {
                val localBinding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                bottomSheetDialog?.setContentView(localBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                localBinding.txtFileName.text = item.audioTitle
                localBinding.txtFileLocation.text = item.audioUri.toString()
                localBinding.txtFileLocation.isSelected = true
                localBinding.txtFileSize.text = item.audioSize
                localBinding.txtFileDate.text = item.audioDate
                localBinding.txtFileFormat.text = item.audioType
                localBinding.txtFileLenght.text = item.audioDuration


                localBinding.btnCloseDialog.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
                localBinding.btnShareVideo.setOnOneClickListener {}
                localBinding.btnDeleteVideo.setOnOneClickListener {}
                bottomSheetDialog?.show()

            }

        }

    }

    /**
     * Must be called off the main thread, as both callers do, since it runs database checks. The
     * favourite key is the video title alone, so two videos with the same title count as one.
     */
    private suspend fun addVideoToFavorite(item: VideosModelClass) {
        if (!viewModel.checkVideoAlreadyExist(item.videoTitle)) {
            viewModel.createFavoriteVideos(
                item.videoTitle, item.uri.toString(), item.videoDuration, item.videoSize,
                item.videoDate, item.videoQuality, item.videoResolution
            )
            withContext(Dispatchers.Main) {
                context?.let {
                    Toast.makeText(it, "Added to favourites", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                context?.let {
                    Toast.makeText(it, "Already in favourites", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * resources needs the fragment to be attached; callers reach this from a Main coroutine right
     * after the database writes.
     */
    private fun onAddedToPlaylist(activity: FragmentActivity) {
        Toast.makeText(
            activity,
            resources.getString(R.string.added_to_playlist),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Drops the item from the search source, reloads the adapter with the whole remaining list
     * (any active filter is not reapplied) and refreshes the count.
     */
    private fun deleteVideoLoading(item: VideosModelClass) {
        videosList.remove(item)
        videosListAdapter.loadData(videosList)
        binding.searchResults.text = "Results (${videosListAdapter.itemCount})"
    }

    /**
     * ModelCreator.searchAudios is read on the calling thread. The list and the adapter are only
     * touched on Main, where the watchers also read audioList.
     */
    private suspend fun refreshAudiosAfterRename() {
        val audios = ModelCreator.searchAudios
        withContext(Dispatchers.Main) {
            audioList.clear()
            audioList.addAll(audios)
            audioAdapter.loadData(audioList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The list adapters hand the rows they show to ModelCreator, which the other screens read:
        // give them back the whole list this search started from, not the last filtered one.
        when (arguments?.getString("MediaType")) {
            "folder" -> ModelCreator.folders = folderList
            "audio" -> ModelCreator.audios = audioList
            "video" -> ModelCreator.videos = videosList
            "playlist" -> ModelCreator.playlist = playlistList
        }
    }

    /**
     * The callback is tied to this fragment's lifecycle, so it is active only while the fragment
     * is at least STARTED and is removed when it is destroyed. While active, system back pops
     * through the shared NavController instead of the default handling, without the visibility
     * check the on-screen arrow uses.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                sharedViewModel.findNavController?.popBackStack()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    /**
     * The banner is shown or hidden only when the host is MainActivity; any other host is left as
     * it is.
     */
    private fun hideBanner() {
        (activity as? MainActivity)?.let {
            it.showHideBanner(false)
        }
    }

    private fun showBanner() {
        (activity as? MainActivity)?.let {
            it.showHideBanner(true)
        }
    }


}
