/*
 * Lists the songs of the artist named by viewModel.folderName in a RecyclerView that switches
 * between list and grid. It offers play, shuffle, loop, search, sorting and a per-song action
 * sheet. onCreateView builds the view once, and onViewCreated then calls fetchAudios. fetchAudios
 * loads on IO, then on the main thread runs setRV and loadDataIntoAdapter, which sorts on a
 * background dispatcher and hands the result to the adapter and bindView. State shared with other
 * screens lives in activity-scoped view models, the shared sort variables and static flags on
 * AudiosFragment and AudiosInAlbumFragment. All sheets reuse one BottomSheetDialog, so only one
 * can be open at a time.
 */
package com.android.ar.ruler.ui.fragments.audios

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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.audios.MusicMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.databinding.AudioDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentAudiosInArtistBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.SortFunctionBottomSheetBinding
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding
import com.android.ar.ruler.enums.Audio
import com.android.ar.ruler.enums.SortOrder
import com.android.ar.ruler.enums.SortType
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.PremiumHelper
import com.android.ar.ruler.utils.RealPathUtil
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
import android.content.Context
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AudiosInArtistFragment : Hilt_AudiosInArtistFragment() {
    /**
     * The binding is injected, not inflated here, and rootView keeps its root, so each later view
     * creation hands back the same view hierarchy.
     */
    @Inject
    lateinit var binding: FragmentAudiosInArtistBinding

    /**
     * Stores and reads the sort choice under the "HomeAudioSortType" and "HomeAudioSortOrder"
     * keys, with defaults 1 and "left".
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Set to true only on the onCreateView call that builds rootView. onViewCreated reads it so
     * that the adapter and click listeners are created once per built view, not on every return to
     * this screen.
     */
    private var isFirstLoaded: Boolean = false
    private var rootView: ViewGroup? = null
    /**
     * Registered once, on the first onCreateView, and passed to deleteMediaFunc so that a system
     * delete request can report its result back here.
     */
    private lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Being activity-scoped, folderName and audiosListInArtist are the same objects the previous
     * screen wrote before navigating here.
     */
    internal val viewModel: MediaViewModel by activityViewModels()
    internal val sharedViewModel: SharedViewModel by activityViewModels()
    private val playListDBModel: PlayListDBModel by activityViewModels()
    private val playListFileDBModel: PlayListFileDBModel by activityViewModels()
    private lateinit var audiosRecyclerView: RecyclerView
    private lateinit var audioAdapter: MusicMainFragmentAdapter
    private lateinit var playListListAdapter: PlaylistMainAdapter
    /**
     * Gives the span count for the layout manager that setRV installs first. The item callbacks
     * overwrite it with the orientation value of the list they belong to.
     */
    private var spanRV = 1

    /**
     * Each orientation value is 1 for list mode; otherwise it is the grid's span count, which
     * changeOrientation sets to 2 for songs and albums and 3 for artists.
     */
    private var allSongsOrientation = 1
    private var albumsOrientation = 1
    private var artistsOrientation = 1
    /**
     * Nothing in this class reassigns it, so the grid button and changeOrientation(0) always take
     * the ALL_SONGS branches.
     */
    private var currentChip = Audio.ALL_SONGS

    /**
     * One lazily built dialog serves every sheet, and each sheet method returns early while it is
     * showing. It is null if the fragment has no context when it is first used.
     */
    private val bottomSheetDialog by lazy {
        context?.let {
            BottomSheetDialog(it, R.style.BottomSheetDialog)
        }
    }

    fun getInstance() = this@AudiosInArtistFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("audios_in_artist_fragment")
        postAnalytic("audios_in_artist_fragment_onCreate_called")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // rootView is null only on the first call. Later calls reuse the cached view and skip
        // registering the launcher again, since a fragment may register for results only before it
        // starts.
        if (rootView == null) {
            isFirstLoaded = true
            launcher =
                registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                    // On RESULT_OK, AudiosFragment is flagged to reload its data and
                    // onFileDeleteSuccess is told the delete went through. Any other result
                    // reports false. When the callback is null, neither branch calls anything.
                    if (it.resultCode == Activity.RESULT_OK) {
                        AudiosFragment.loadAudiosDataAgain = true
                        onFileDeleteSuccess?.invoke(true)
                        Log.d("VideosFragment", "onCreateView audio 01: called")
                    } else {
                        onFileDeleteSuccess?.invoke(false)
                        Log.d("VideosFragment", "onCreateView audio 02: called")
                    }
                }
            rootView = binding.root
        } else {
            isFirstLoaded = false
        }
        return rootView as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch runs on every view creation so that changes made on other screens show up.
        // Listeners are wired only the first time.
        fetchAudios()

        if (isFirstLoaded) {
            initialiseListeners()
        }
    }

    private fun fetchAudios() {
        // Returns without fetching when the fragment is detached, because the loader needs a
        // context.
        val ctx = context ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            Log.d("fetchAudios", "fetchAudios 123: ${viewModel.folderName}")
            // When folderName is null the stored list becomes null, which sortAudiosInArtist later
            // treats as an empty list.
            viewModel.audiosListInArtist = viewModel.folderName?.let {
                viewModel.getAllSongsFromAlbum(
                    ctx,
                    sharedViewModel.audioSortedOrder,
                    sharedViewModel.audioSortedType,
                    artist = it
                )
            }

            // The view work needs the main thread. When this block runs, initialiseListeners has
            // already finished synchronously inside onViewCreated, so audioAdapter exists for
            // setRV.
            withContext(Dispatchers.Main) {
                setRV()
                loadDataIntoAdapter(sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType)
            }
        }
    }

    internal fun setRV() {
        audiosRecyclerView = binding.videoFragmentRecyclerView
        audiosRecyclerView.setHasFixedSize(true)
        // The span count first comes from spanRV, and the current chip's orientation is then
        // reapplied, so a refetch keeps the list or grid mode the user chose.
        audiosRecyclerView.layoutManager = GridLayoutManager(context, spanRV)
        // Each fetch installs a fresh layout manager but keeps the same adapter instance, so the
        // list keeps its view type while new data arrives.
        audiosRecyclerView.adapter = audioAdapter
        changeOrientation(0)
    }

    /**
     * Called once per built view. It creates audioAdapter and wires every toolbar button. Each
     * button that needs songs checks the adapter's current list and shows a "No audio file found"
     * toast when it is empty.
     */
    private fun initialiseListeners() {
        binding.btnSearch.setOnOneClickListener {
            postAnalytic("audios_in_artist_fragment_btn_search_clicked")
            if (audioAdapter.getAudioList().size > 0) {
                val data = Bundle()
                data.putString("MediaType", "audio")
                // Navigates only while this fragment is visible and is the current destination, so
                // a second tap after leaving cannot fire the action from the wrong screen.
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.audiosInArtistFragment) {
                    navigateToFragment(
                        R.id.action_audiosInArtistFragment_to_searchFragment,
                        R.id.searchFragment,
                        data
                    )
                }
            } else {
                Toast.makeText(context, "No audio file found", Toast.LENGTH_LONG).show()
            }
        }

        binding.btnPlayAudios.setOnOneClickListener {
            postAnalytic("audios_in_artist_fragment_btn_play_clicked")
            if (audioAdapter.getAudioList().size > 0) {
                // Hands the adapter's whole list to the player, then calls PremiumHelper with
                // start index 0. The final argument is false here and true in the shuffle handler,
                // and that is the only difference between the two.
                context?.let { it1 -> setPlayerListAudio(it1, audioAdapter.getAudioList()) }
                activity?.let { mActivity ->
                    context?.let { currentContext ->
                        PremiumHelper.checkForPremiumAndVideo(mActivity, currentContext, 0, false)
                    }
                }
            } else {
                Toast.makeText(context, "No audio file found", Toast.LENGTH_LONG).show()
            }
        }
        binding.btnAudioShuffle.setOnOneClickListener {
            postAnalytic("audios_in_artist_fragment_btn_shuffle_clicked")
            if (audioAdapter.getAudioList().size > 0) {
                context?.let { it1 -> setPlayerListAudio(it1, audioAdapter.getAudioList()) }
                activity?.let { mActivity ->
                    context?.let { currentContext ->
                        PremiumHelper.checkForPremiumAndVideo(mActivity, currentContext, 0, true)
                    }
                }
            } else {
                Toast.makeText(context, "No audio file found", Toast.LENGTH_LONG).show()
            }
        }
        binding.btnAudioLoop.setOnOneClickListener {
            postAnalytic("audios_in_artist_fragment_btn_loop_clicked")
            if (audioAdapter.getAudioList().size > 0) {
                // Loop sets the static flag on AudiosInAlbumFragment before starting from index 0.
                // Nothing here sets the flag back to false.
                AudiosInAlbumFragment.isAudioLoopOn = true
                context?.let { it1 -> setPlayerListAudio(it1, audioAdapter.getAudioList()) }
                activity?.let { mActivity ->
                    context?.let { currentContext ->
                        PremiumHelper.checkForPremiumAndVideo(
                            mActivity,
                            currentContext,
                            0,
                            false
                        )
                    }
                }
            } else {
                Toast.makeText(context, "No audio file found", Toast.LENGTH_LONG).show()
            }
        }
        binding.btnBack.setOnOneClickListener {
            postAnalytic("audios_in_artist_fragment_btn_back_pressed_clicked")
            // Pops through the nav controller held in the shared view model. Nothing happens when
            // it is null.
            sharedViewModel.findNavController?.let {
                sharedViewModel.findNavController?.popBackStack()
            }
        }

        // The adapter takes its callbacks by position, and each role follows the order of its
        // constructor. This first one plays the adapter's list starting from the tapped position.
        audioAdapter = MusicMainFragmentAdapter({ position, item ->
            context?.let { setPlayerListAudio(it, audioAdapter.getAudioList()) }
            activity?.let { mActivity ->
                context?.let { currentContext ->
                    PremiumHelper.checkForPremiumAndVideo(mActivity, currentContext, position, false)
                }
            }
        }, { position, item ->
            Log.d("MyItemClick", "onBindViewHolder: $position : $item")
            // Builds the arguments for the media selection screen: type "audio", the song title,
            // one selected item, the orientation and the position. Any orientation other than 1 is
            // sent as "2", so a two-column grid sends "2".
            val data = Bundle()
            data.putString("MediaType", "audio")
            data.putString("MediaName", item.audioTitle)
            data.putString("SelectedItems", "1")
            spanRV = allSongsOrientation
            if (spanRV == 1) data.putString("Video Orientation", "1")
            else data.putString("Video Orientation", "2")
            data.putInt("Position", position)
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.audiosInArtistFragment) {
                findNavController().navigate(
                    R.id.action_audiosInArtistFragment_to_mediaSelectionFragment, data
                )
            }
            // This callback returns true as its result.
            true
        }, { item ->
            itemDetailSheet(item)
        }, { pos, item ->
            setPlayerListAudio(requireContext(), audioAdapter.getAudioList())
            activity?.let { mActivity ->
                context?.let { currentContext ->
                    PremiumHelper.checkForPremiumAndVideo(mActivity, currentContext, pos, false)
                }
            }
        }, { position, item ->
            Log.d("MyItemClick", "onBindViewHolder: $position : $item")
            // The album version of the bundle uses albumTitle and albumsOrientation. It navigates
            // only when the current destination is R.id.audiosFragment.
            val data = Bundle()
            data.putString("MediaType", "album")
            data.putString("MediaName", item.albumTitle)
            data.putString("SelectedItems", "1")
            spanRV = albumsOrientation
            if (spanRV == 1) data.putString("Video Orientation", "1")
            else data.putString("Video Orientation", "2")
            data.putInt("Position", position)
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.audiosFragment) {
                findNavController().navigate(
                    R.id.action_audiosFragment_to_mediaSelectionFragment, data
                )
            }
        }, {
        }, { pos, item ->
            setPlayerListAudio(requireContext(), audioAdapter.getAudioList())
            activity?.let { mActivity ->
                context?.let { currentContext ->
                    PremiumHelper.checkForPremiumAndVideo(mActivity, currentContext, pos, false)
                }
            }
        }, { position, item ->
            Log.d("MyItemClick", "onBindViewHolder: $position : $item")
            val data = Bundle()
            data.putString("MediaType", "artist")
            data.putString("MediaName", item.artistTitle)
            data.putString("SelectedItems", "1")
            // artistsOrientation can be 3 in grid mode, but it is still sent as "2", because every
            // value other than 1 maps to "2".
            spanRV = artistsOrientation
            if (spanRV == 1) data.putString("Video Orientation", "1")
            else data.putString("Video Orientation", "2")
            data.putInt("Position", position)
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.audiosFragment) {
                findNavController().navigate(
                    R.id.action_audiosFragment_to_mediaSelectionFragment, data
                )
            }
            true
        }, {

        })
        playListListAdapter = PlaylistMainAdapter()

        binding.btnSortBy.setOnOneClickListener {
            postAnalytic("audios_in_artist_btn_sort_by_clicked")
            // Sorting is offered only when the adapter holds at least one item.
            if (audioAdapter.itemCount > 0) {
                advanceSorting(1)
            } else {
                Toast.makeText(context, "No audio file found", Toast.LENGTH_LONG).show()
            }
        }
        binding.btnGrid.setOnOneClickListener {
            postAnalytic("audios_in_artist_fragment_btn_grid_clicked")
            // Maps the current chip to its changeOrientation code: 1 for songs, 2 for albums and 3
            // for artists.
            when (currentChip) {
                Audio.ALL_SONGS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(1)
                    } else {
                        Toast.makeText(context, "No audio file found", Toast.LENGTH_LONG).show()
                    }
                }

                Audio.ALBUMS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(2)
                    } else {
                        Toast.makeText(context, "No audio file found", Toast.LENGTH_LONG).show()
                    }
                }

                Audio.ARTISTS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(3)
                    } else {
                        Toast.makeText(context, "No audio file found", Toast.LENGTH_LONG).show()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * sortType 1, 2 and 3 choose name, date and size. A sortOrder of "left" means ascending, and
     * anything else, null included, means descending. Any other sortType leaves the adapter
     * unchanged. Results arrive later through the callback, on the main thread.
     */
    internal fun loadDataIntoAdapter(sortOrder: String?, sortType: Int) {
        when (sortType) {
            1 -> {
                val order = when (sortOrder) {
                    "left" -> SortOrder.ASCENDING
                    else -> SortOrder.DESCENDING
                }
                sortAudiosInArtist(SortType.NAME, order) { sortedList ->
                    audioAdapter.loadData(sortedList)
                    bindView(sortedList)
                }
            }

            2 -> {
                val order = when (sortOrder) {
                    "left" -> SortOrder.ASCENDING
                    else -> SortOrder.DESCENDING
                }
                sortAudiosInArtist(SortType.DATE, order) { sortedList ->
                    audioAdapter.loadData(sortedList)
                    bindView(sortedList)
                }
            }

            3 -> {
                val order = when (sortOrder) {
                    "left" -> SortOrder.ASCENDING
                    else -> SortOrder.DESCENDING
                }

                // Backup the original list
                val originalList = viewModel.audiosListInArtist?.toMutableList()

                // If every size converts to 0 KB, sorting by size yields no order, so the snapshot
                // is shown instead and the user is asked to retry. bindView still gets sortedList,
                // but it counts the adapter's list, so the shown count is the same either way.
                sortAudiosInArtist(SortType.SIZE, order) { sortedList ->
                    val isAllSizeZero =
                        sortedList.all { viewModel.convertToKilobytes(it.audioSize) == 0L }

                    if (isAllSizeZero) {
                        Log.d("AudioPlaylist", "All sizes are 0, reverting to original list.")
                        audioAdapter.loadData(originalList ?: sortedList)
                        Toast.makeText(context, "Try to sort again..!", Toast.LENGTH_SHORT).show()
                    } else {
                        Log.d("AudioPlaylist", "Sorted data loaded.")
                        audioAdapter.loadData(sortedList)
                    }
                    bindView(sortedList)
                }
            }
        }
    }

    /**
     * Reads audiosListInArtist when the coroutine runs, not when it is called. sortedBy is stable,
     * so ties keep their fetched order when ascending. Descending is the reversed ascending list,
     * so titles [b, a, c] give [a, b, c] or [c, b, a]. The callback runs on the main thread inside
     * lifecycleScope, so it is dropped once the fragment is destroyed.
     */
    private fun sortAudiosInArtist(
        sortType: SortType,
        sortOrder: SortOrder,
        sortedList: (List<MusicModelClass>) -> Unit,
    ) {
        lifecycleScope.launch(Dispatchers.Default) {
            // Sort off the main thread, then hand the result back on the main thread
            val audios = viewModel.audiosListInArtist ?: emptyList()
            val sorted = when (sortType) {
                SortType.NAME -> audios.sortedBy { it.audioTitle }
                SortType.DATE -> audios.sortedBy { viewModel.parseDate(it.audioDate) }
                SortType.SIZE -> audios.sortedBy { viewModel.convertToKilobytes(it.audioSize) }
                else -> audios
            }
            val result = if (sortOrder == SortOrder.ASCENDING) sorted else sorted.reversed()
            withContext(Dispatchers.Main) {
                sortedList(result)
            }
        }
    }

    /**
     * The count reflects the adapter's list, not the argument. Search is hidden while the list is
     * empty. Sort is hidden only when exactly one song remains.
     */
    internal fun bindView(itemModel: List<MusicModelClass>) {
        binding.txtTotalVideos.text = "${audioAdapter.getAudioList().size} Songs"
        if (audioAdapter.getAudioList().size == 0) {
            binding.btnSearch.gone()
        } else {
            binding.btnSearch.visible()
        }
        if (audioAdapter.getAudioList().size == 1) {
            binding.btnSortBy.gone()
        } else {
            binding.btnSortBy.visible()
        }

        // The header shows the artist name the previous screen stored; a null name leaves the
        // title empty.
        binding.txtFolderName.text = viewModel.folderName
    }

    /**
     * Inflates new content into the shared dialog each time and expands it fully. The favourite
     * state is checked on IO after the sheet is built, so the button may become selected just
     * after the sheet appears.
     */
    private fun itemDetailSheet(item: MusicModelClass) {
        context?.let { context ->
            bottomSheetDialog?.let { bottomSheetDialog ->
                if (!bottomSheetDialog.isShowing) {
                    val binding = AudioDetailsBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    lifecycleScope.launch(Dispatchers.IO) {
                        if (viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
                            withContext(Dispatchers.Main) {
                                // Mark the favourite entry when the item is already a favourite
                                binding.btnAddToFavourite.isSelected = true
                            }
                        }
                    }

                    // Loads the thumbnail from the song's URI and shows the audio placeholder
                    // while loading and on failure.
                    Glide.with(this@AudiosInArtistFragment.binding.root.context).load(item.audioUri)
                        .placeholder(R.drawable.ic_audio_placeholder)
                        .error(R.drawable.ic_audio_placeholder).into(binding.imgAudioThumbnail)
                    binding.txtAudioTitle.text = item.audioTitle
                    // The sheet's size and pixel fields show the album and the artist.
                    binding.txtAudioSize.text = item.audioAlbum
                    binding.txtAudioPixel.text = item.audioArtist

                    bottomSheetDialog.show()
                    // The sheet closes at once. addToFav runs in its own scope, so its toast
                    // appears later and only if the fragment still has a context.
                    binding.btnAddToFavourite.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_add_to_favourite_clicked")
                        lifecycleScope.launch(Dispatchers.IO) {
                            addToFav(item)
                        }
                        bottomSheetDialog.dismiss()
                    }
                    binding.btnShareAudio.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_share_clicked")
                        bottomSheetDialog.dismiss()
                        // Resolves a file path from the content URI. When RealPathUtil finds no
                        // path, the file is null and nothing is shared.
                        this@AudiosInArtistFragment.context?.let { ctx ->
                            RealPathUtil.getRealPath(requireContext(), item.audioUri)
                                ?.let { path ->
                                    File(path)
                                }.also { file ->
                                    val mActivity = activity
                                    if (mActivity != null && file != null) {
                                        ctx.shareAudio(mActivity, file.absolutePath)
                                    }
                                }
                        }
                    }
                    binding.btnRenameAudio.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_rename_clicked")
                        // Each action closes this sheet before opening its follow-up, because the
                        // follow-up reuses the same dialog and returns early while it is showing.
                        bottomSheetDialog.dismiss()
                        renameMediaFile(item)
                    }
                    binding.btnAudioDetail.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_details_clicked")
                        bottomSheetDialog.dismiss()
                        itemFileDetailSheet(item)
                    }

                    binding.btnDeleteAudio.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_delete_clicked")
                        bottomSheetDialog.dismiss()
                        deleteConfirmationSheet(item)
                    }
                    binding.btnCloseDialog.setOnOneClickListener {
                        bottomSheetDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Duplicates are matched by title and artist only, and the stored URI is its string form. The
     * scope is not tied to the lifecycle, so the write finishes even if the fragment goes away,
     * and the toast is skipped when no context remains.
     */
    internal fun addToFav(item: MusicModelClass) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!viewModel.checkFavItem(item.audioTitle, item.audioArtist)) {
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
                        Toast.makeText(it, "Added to Favourite", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    context?.let {
                        Toast.makeText(it, "Already In Favourites", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * The sheet is shown before renameMediaFileFunc receives it together with the adapter and the
     * playlist view models. The onDelete callback refetches this artist's songs. Without an
     * activity, only the cancel button gets wired.
     */
    private fun renameMediaFile(item: MusicModelClass) {
        context?.let { context ->
            bottomSheetDialog?.let { bottomSheetDialog ->
                if (!bottomSheetDialog.isShowing) {
                    val binding = RenameFileDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.show()
                    bottomSheetDialog.let {
                        activity?.let { mActivity ->
                            renameMediaFileFunc(
                                activity = mActivity,
                                isFromFavourite = false,
                                context = context,
                                item = item,
                                renameSheetBinding = binding,
                                renameSheet = it,
                                adapter = audioAdapter,
                                viewModel = viewModel,
                                sharedViewModel = sharedViewModel,
                                playlistViewModel = playListDBModel,
                                playListFileDBModel = playListFileDBModel,
                                onDelete = {
                                    fetchAudios()
                                }
                            )
                        }
                    }

                    // Cancel only closes the sheet; the rename logic is left unused.
                    binding.btnCancel.setOnOneClickListener {
                        bottomSheetDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shows the stored strings exactly as they are, with the URI string as the location, and
     * expands the sheet fully.
     */
    private fun itemFileDetailSheet(item: MusicModelClass) {
        context?.let { context ->
            bottomSheetDialog?.let { bottomSheetDialog ->
                if (!bottomSheetDialog.isShowing) {
                    val binding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    binding.txtFileName.text = item.audioTitle
                    binding.txtFileLocation.text = item.audioUri.toString()
                    binding.txtFileLocation.isSelected = true
                    binding.txtFileSize.text = item.audioSize
                    binding.txtFileDate.text = item.audioDate
                    binding.txtFileFormat.text = item.audioType
                    binding.txtFileLenght.text = item.audioDuration

                    binding.btnCloseDialog.setOnOneClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    binding.btnShareVideo.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_share_clicked")
                    }
                    binding.btnDeleteVideo.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_delete_clicked")
                    }

                    bottomSheetDialog.show()
                }
            }
        }
    }

    /**
     * The launcher is passed so that deleteMediaFunc can ask the system for permission to delete.
     * A completed delete flags AudiosFragment to reload and refetches this list.
     */
    private fun deleteConfirmationSheet(item: MusicModelClass) {
        context?.let { context ->
            bottomSheetDialog?.let { bottomSheetDialog ->
                if (!bottomSheetDialog.isShowing) {
                    val binding = DeleteVideoFileDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.let {
                        deleteMediaFunc(
                            adapter = audioAdapter,
                            context = context,
                            item = item,
                            sheetBinding = binding,
                            confirmationSheet = it,
                            launcher = launcher,
                            viewModel = viewModel,
                            sharedViewModel = sharedViewModel,
                            mFragment = this,
                            onDelete = {
                                AudiosFragment.loadAudiosDataAgain = true
                                fetchAudios()
                            }
                        )
                    }

                    binding.btnCancel.setOnOneClickListener {
                        bottomSheetDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Loads the saved choice into the shared sortType and sortOrder variables before
     * setupBottomSheet gets the binding, so the sheet starts from the persisted choice.
     */
    private fun advanceSorting(adapter: Int) {
        context?.let { context ->
            bottomSheetDialog?.let { bottomSheetDialog ->
                if (!bottomSheetDialog.isShowing) {
                    val binding = SortFunctionBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.show()
                    sortType = myPreferences.getIntPreferences(context, "HomeAudioSortType", 1)
                    sortOrder = myPreferences.getStringPreferences(context, "HomeAudioSortOrder", "left")
                        .toString()

                    setupBottomSheet(binding)

                    binding.sortBottomSheetCloseButton.setOnOneClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    binding.sortingApplyButton.setOnOneClickListener {
                        // Reads the shared sortType and sortOrder at the moment Apply is tapped. A
                        // sortType outside 1 to 3 only closes the sheet.
                        when (sortType) {
                            1 -> {
                                val order = when (sortOrder) {
                                    "left" -> SortOrder.ASCENDING
                                    else -> SortOrder.DESCENDING
                                }
                                sortAndSaveAudiosPreferences(context, SortType.NAME, order)
                            }

                            2 -> {
                                val order = when (sortOrder) {
                                    "left" -> SortOrder.ASCENDING
                                    else -> SortOrder.DESCENDING
                                }
                                sortAndSaveAudiosPreferences(context, SortType.DATE, order)
                            }

                            3 -> {
                                val order = when (sortOrder) {
                                    "left" -> SortOrder.ASCENDING
                                    else -> SortOrder.DESCENDING
                                }
                                sortAndSaveAudiosPreferences(context, SortType.SIZE, order)
                            }
                        }
                        bottomSheetDialog.dismiss()
                    }
                    binding.sortingResetButton.setOnOneClickListener {
                        postAnalytic("audios_in_artist_btn_reset_sorting_clicked")
                        // Reset sets the shared variables to name ascending before saving, because
                        // sortAndSaveAudiosPreferences saves and applies those variables.
                        sortOrder = "left"
                        sortType = 1
                        this@AudiosInArtistFragment.context?.let {
                            sortAndSaveAudiosPreferences(
                                it,
                                SortType.NAME,
                                SortOrder.ASCENDING
                            )
                        }
                        bottomSheetDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Saves the shared sortType and sortOrder, copies them into the shared view model and re-sorts
     * the current list with them. For example, sortType 2 with "right" saves both values and sorts
     * by date, descending.
     */
    private fun sortAndSaveAudiosPreferences(
        context: Context,
        sortedType: SortType,
        sortedOrder: SortOrder,
    ) {
        Log.d("sortVideos", "$sortType : $sortOrder")
        myPreferences.setIntPreferences(context, "HomeAudioSortType", sortType)
        myPreferences.setStringPreferences(context, "HomeAudioSortOrder", sortOrder)
        getSortingTypes(context)

        loadDataIntoAdapter(sortOrder, sortType)
    }

    /**
     * Copies the saved values into the shared view model, so the next fetchAudios sorts the same
     * way.
     */
    private fun getSortingTypes(context: Context) {
        sharedViewModel.audioSortedType =
            myPreferences.getIntPreferences(context, "HomeAudioSortType", 1)
        sharedViewModel.audioSortedOrder =
            myPreferences.getStringPreferences(context, "HomeAudioSortOrder", "left").toString()
    }

    /**
     * Code 0 reapplies the current chip's mode without changing it. Codes 1 to 3 toggle one chip
     * between list (span 1) and grid, and each change updates the orientation field, the icon, the
     * adapter's view type and a new GridLayoutManager. For example, allSongsOrientation 1 with
     * code 1 becomes 2, "audioGrid", two columns; a second call goes back to 1 and "audioList".
     */
    private fun changeOrientation(adapter: Int) {
        when (adapter) {
            0 -> {
                when (currentChip) {
                    Audio.ALL_SONGS -> {
                        if (allSongsOrientation == 1) {
                            audioAdapter.setItemViewType("audioList")
                            // List mode shows the ic_change_mode icon and grid mode shows
                            // grid_view_list, in every branch.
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

                    else -> {}
                }
            }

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
                    audiosRecyclerView.layoutManager =
                        GridLayoutManager(context, albumsOrientation)
                } else {
                    albumsOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    audioAdapter.setItemViewType("albumList")
                    audiosRecyclerView.layoutManager =
                        GridLayoutManager(context, albumsOrientation)
                }
            }

            3 -> {
                if (artistsOrientation == 1) {
                    // Artists use three columns in grid mode; the other two lists use two.
                    artistsOrientation = 3
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    audioAdapter.setItemViewType("artistGrid")
                    audiosRecyclerView.layoutManager =
                        GridLayoutManager(context, artistsOrientation)
                } else {
                    artistsOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    audioAdapter.setItemViewType("artistList")
                    audiosRecyclerView.layoutManager =
                        GridLayoutManager(context, artistsOrientation)
                }
            }
        }
    }

    private fun itemDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let { context ->
            bottomSheetDialog?.let { bottomSheetDialog ->
                if (!bottomSheetDialog.isShowing) {
                    val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
                    val binding = VideosDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
                    dialog.setContentView(binding.root)
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.VideoRecyclerViewtextviewBottomSheet.text = item.videoTitle
                    binding.txtVideoPixel.text = item.videoResolution
                    binding.txtVideoSize.text = item.videoSize

                    Glide.with(this).load(item.uri)
                        .placeholder(R.drawable.ic_audio_placeholder)
                        .error(R.drawable.ic_audio_placeholder)
                        .into(binding.VideoRecyclerViewimageviewBottomSheet)

                    binding.btnCloseDialog.setOnOneClickListener {
                        dialog.dismiss()
                    }
                    binding.btnShareVideo.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_share_clicked")
                        dialog.dismiss()
                        context.let { ctx ->
                            RealPathUtil.getRealPath(ctx, item.uri)?.let { path ->
                                File(path)
                            }.also { file ->
                                val mActivity = activity
                                if (mActivity != null && file != null) {
                                    ctx.shareVideo(mActivity, file.absolutePath)
                                }
                            }
                        }
                    }
                    binding.btnDeleteVideo.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_delete_clicked")
                        dialog.dismiss()
                    }
                    binding.btnVideoDetail.setOnOneClickListener {
                        postAnalytic("audios_in_artist_fragment_btn_details_clicked")
                        dialog.dismiss()
                    }

                    dialog.show()
                }
            }
        }
    }
}
