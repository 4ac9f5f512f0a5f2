/*
 * Shows the songs of one album, named by viewModel.folderName, in a RecyclerView. It offers play,
 * shuffle, loop, search, sort, a list/grid toggle and per-song actions. onCreateView builds the
 * view once and keeps its root, so when the view is recreated onViewCreated skips setup and only
 * calls fetchAudios. fetchAudios loads the album on the IO dispatcher into
 * viewModel.audiosListInAlbum. Then, on the main thread, bindView fills the header and
 * loadDataIntoAdapter sorts that list and hands it to the adapter. Sort choices are stored in
 * preferences and copied into SharedViewModel, and every action sheet reuses one lazily built
 * BottomSheetDialog.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.app.Activity
import android.content.Context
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
import com.android.ar.ruler.databinding.FragmentAudiosInAlbumBinding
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
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies binding and myPreferences before the lifecycle methods use them. The view models
 * are scoped to the activity, so folderName, the album list and the sort settings are shared with
 * other fragments of the same activity.
 */
@AndroidEntryPoint
class AudiosInAlbumFragment : Hilt_AudiosInAlbumFragment() {
    /**
     * Selects which layout counter the grid button toggles. It is private and only set here, so
     * the grid button takes the ALL_SONGS branch.
     */
    private var currentChip: Audio = Audio.ALL_SONGS
    /**
     * Created inside initialiseListeners, which runs only on first load. It must exist before
     * onViewCreated attaches it to the list and before any button handler reads it.
     */
    private lateinit var audioAdapter: MusicMainFragmentAdapter
    private lateinit var audiosRecyclerView: RecyclerView

    /**
     * The same injected binding is returned by every onCreateView through rootView, so the views
     * and their listeners survive view recreation.
     */
    @Inject
    lateinit var binding: FragmentAudiosInAlbumBinding

    /**
     * Registered once, on first onCreateView, and passed to deleteMediaFunc so it can start the
     * system delete-confirmation IntentSender.
     */
    private lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Null until the first onCreateView and kept afterwards, so later onCreateView calls return
     * the same view tree.
     */
    private var rootView: ViewGroup? = null
    /**
     * True only for the onCreateView call that built rootView; onViewCreated reads it to decide
     * whether to set up the list and listeners.
     */
    private var isFirstLoaded: Boolean = false

    @Inject
    lateinit var myPreferences: MyPreferences

    internal val viewModel: MediaViewModel by activityViewModels()

    internal val sharedViewModel: SharedViewModel by activityViewModels()
    private val playListDBModel: PlayListDBModel by activityViewModels()
    private val playListFileDBModel: PlayListFileDBModel by activityViewModels()

    companion object {
        // Global flag held in the companion. The loop button sets it to true, and no code in this
        // class sets it back to false.
        var isAudioLoopOn = false
    }


    /**
     * Span count for the songs layout: 1 shows the list layout and 2 shows the grid layout.
     */
    private var allSongsOrientation = 1
    private var albumsOrientation = 1
    /**
     * Span count for the artists layout; changeOrientation toggles it between 1 and 3.
     */
    private var artistsOrientation = 1
    /**
     * Span count used by setRV and onViewCreated for the first layout manager. The long-press
     * handlers overwrite it with the matching layout counter before building the navigation
     * bundle.
     */
    private var spanRV = 1
    private var playListListAdapter: PlaylistMainAdapter? = null


    /**
     * Besides the normal creation, it reports the fragment name and a creation event through the
     * analytics helpers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("audios_in_album_fragment")
        postAnalytic("audios_in_album_fragment_onCreate_called")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the view and the result launcher only when no root is cached. On later calls it
        // only clears isFirstLoaded and returns the cached view.
        if (rootView == null) {
            isFirstLoaded = true
            // registerForActivityResult has to be called before the fragment reaches STARTED, and
            // this first onCreateView satisfies that. A RESULT_OK from the system delete prompt
            // reports success through onFileDeleteSuccess and marks the audio list for reload; any
            // other result reports failure.
            launcher =
                registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        onFileDeleteSuccess?.invoke(true)
                        // Tells AudiosFragment to reload its data, because a file it lists has
                        // just been removed.
                        AudiosFragment.loadAudiosDataAgain = true
                        Log.d("VideosFragment", "onCreateView audio 01: called")
                    } else {
                        onFileDeleteSuccess?.invoke(false)
                        Log.d("VideosFragment", "onCreateView audio 02: called")
                    }
                }
            // Caching the root is what lets the else branch skip inflation on later calls.
            rootView = binding.root
        } else {
            isFirstLoaded = false
        }

        // Safe to assert non-null: the first branch just assigned it, and the else branch runs
        // only when it was already set.
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. setRV assigns audiosRecyclerView before the layout manager is set on
        // it, and initialiseListeners creates audioAdapter before it is attached.
        if (isFirstLoaded) {
            setRV()
            setupLayout()
            // Replaces the layout manager chosen in setRV with one of the same span count.
            audiosRecyclerView.layoutManager = GridLayoutManager(context, spanRV)
            initialiseListeners()
            audiosRecyclerView.adapter = audioAdapter
        }
        // Runs on every view creation, not only the first, so coming back to this screen reloads
        // the album from storage.
        fetchAudios()
    }

    /**
     * Returns without work if the fragment has no context. If viewModel.folderName is null, the
     * stored list becomes null, and sorting then treats it as empty.
     */
    private fun fetchAudios() {
        val mContext = context ?: return
        // The album query runs off the main thread; only the UI updates are switched back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.audiosListInAlbum = viewModel.folderName?.let {
                viewModel.getAllSongsFromAlbum(
                    mContext,
                    sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType,
                    it
                )
            }
            withContext(Dispatchers.Main) {
                bindView(viewModel.audiosListInAlbum)
                // Uses the sort order and type held in SharedViewModel, so a reload keeps the last
                // applied sort.
                loadDataIntoAdapter(sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType)
            }
        }

    }

    /**
     * Sorts a copy of viewModel.audiosListInAlbum on the Default dispatcher and delivers it on
     * Main. Because it runs in lifecycleScope, the work is cancelled if the fragment is destroyed.
     * A SortType other than NAME, DATE or SIZE keeps the stored order.
     */
    private fun sortAudiosInAlbum(
        sortType: SortType, sortOrder: SortOrder, sortedList: (List<MusicModelClass>) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.Default) {
            // A null album list becomes an empty list, so the callback still runs and receives no
            // items.
            val audios = viewModel.audiosListInAlbum.orEmpty()
            val sorted = when (sortType) {
                SortType.NAME -> audios.sortedBy { it.audioTitle }
                // Dates and sizes are compared by the values parseDate and convertToKilobytes
                // return, not by their stored text.
                SortType.DATE -> audios.sortedBy { viewModel.parseDate(it.audioDate) }
                SortType.SIZE -> audios.sortedBy { viewModel.convertToKilobytes(it.audioSize) }
                else -> audios
            }
            // Descending is the ascending result reversed. For example, titles b, a, c sort to a,
            // b, c and then become c, b, a; items with equal keys also appear in reverse of their
            // ascending order.
            val ordered = if (sortOrder == SortOrder.DESCENDING) sorted.reversed() else sorted
            withContext(Dispatchers.Main) {
                sortedList(ordered)
            }
        }
    }

    private fun setupLayout() {


    }


    /**
     * Points audiosRecyclerView at the layout's list. It sets a layout manager only for spanRV 1
     * or 2; onViewCreated sets one right afterwards in every case.
     */
    private fun setRV() {
        audiosRecyclerView = binding.videoFragmentRecyclerView
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on item updates.
        audiosRecyclerView.setHasFixedSize(true)
        when (spanRV) {
            1 -> audiosRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
            2 -> audiosRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }

    private fun initialiseListeners() {
        // Opens search only when the adapter holds songs. Navigation also requires that this
        // fragment is visible and is the current destination, since the action id only resolves
        // from audiosInAlbumFragment.
        binding.btnSearch.setOnOneClickListener {
            postAnalytic("audios_in_album_fragment_btn_search_clicked")
            if (audioAdapter.getAudioList().size > 0) {
                val bundle = Bundle()
                // Passes the media kind under the MediaType key to the search destination.
                bundle.putString("MediaType", "audio")
                if (isVisible && sharedViewModel.currentFragmentDestination == R.id.audiosInAlbumFragment) {
                    navigateToFragment(
                        R.id.action_audiosInAlbumFragment_to_searchFragment,
                        R.id.searchFragment,
                        bundle
                    )
                }
            } else {
                Toast.makeText(this.context, "No audio file found", Toast.LENGTH_LONG).show()
            }
        }

        // Play and shuffle hand the whole adapter list to the player and start at position 0;
        // only shuffle asks the player to shuffle it.
        binding.btnPlayAudios.setOnOneClickListener {
            postAnalytic("audios_in_album_fragment_btn_play_clicked")
            // Same empty check as search: with no songs, only a toast is shown.
            if (audioAdapter.getAudioList().size > 0) {
                context?.let {
                    setPlayerListAudio(
                        it,
                        audioAdapter.getAudioList(),
                    )
                }
                activity?.let { fActivity ->
                    context?.let {
                        PremiumHelper.checkForPremiumAndVideo(
                            fActivity, it, 0, false
                        )
                    }
                }
            } else {
                Toast.makeText(this.context, "No audio file found", Toast.LENGTH_LONG).show()

            }
        }

        binding.btnAudioShuffle.setOnOneClickListener {
            postAnalytic("audios_in_album_fragment_btn_shuffle_clicked")
            if (audioAdapter.getAudioList().size > 0) {
                context?.let {
                    setPlayerListAudio(
                        it,
                        audioAdapter.getAudioList(),
                    )
                }
                activity?.let { fActivity ->
                    context?.let {
                        PremiumHelper.checkForPremiumAndVideo(
                            fActivity, it, 0, true
                        )
                    }
                }
            } else {
                Toast.makeText(this.context, "No audio file found", Toast.LENGTH_LONG).show()

            }
        }

        // Plays the list from its first song like the play button, but first turns on
        // isAudioLoopOn.
        binding.btnAudioLoop.setOnOneClickListener {
            postAnalytic("audios_in_album_fragment_btn_loop_clicked")
            if (audioAdapter.getAudioList().size > 0) {
                // Set before the player calls so the flag is already true when they run.
                isAudioLoopOn = true
                context?.let {
                    setPlayerListAudio(
                        it,
                        audioAdapter.getAudioList()
                    )
                }
                activity?.let { fActivity ->
                    context?.let {
                        PremiumHelper.checkForPremiumAndVideo(
                            fActivity, it, 0, false
                        )
                    }
                }
            } else {
                Toast.makeText(this.context, "No audio file found", Toast.LENGTH_LONG).show()
            }
        }

        // Each tap callback hands the full adapter list to the player and starts at the tapped
        // index; tapping the third row passes positionNum 2. The long-press callbacks build a
        // bundle for the media selection screen with the type, item name, SelectedItems "1", a
        // layout flag and the position.
        audioAdapter = MusicMainFragmentAdapter(onItemClick = { positionNum, item ->
            context?.let { setPlayerListAudio(it, audioAdapter.getAudioList()) }
            activity?.let {
                context?.let { it1 ->
                    PremiumHelper.checkForPremiumAndVideo(
                        it,
                        it1,
                        positionNum,
                        false
                    )
                }
            }
        }, onItemLongClick = { positionNum, item ->
            Log.d("MyItemClick", "onBindViewHolder: $positionNum : $item")
            val bundle = Bundle()
            bundle.putString("MediaType", "audio")
            bundle.putString("MediaName", item.audioTitle)
            bundle.putString("SelectedItems", "1")
            spanRV = allSongsOrientation
            if (spanRV == 1) {
                // The layout flag is "1" for a one-column list and "2" for any other span count.
                bundle.putString("Video Orientation", "1")
            } else {
                bundle.putString("Video Orientation", "2")
            }
            bundle.putInt("Position", positionNum)
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.audiosInAlbumFragment) {
                navigateToFragment(
                    R.id.action_audiosInAlbumFragment_to_mediaSelectionFragment,
                    R.id.mediaSelectionFragment,
                    bundle
                )
            }
            true
        }, onItemDetailClick = { item ->
            itemDetailSheet(item)
        }, onItemClickAlbum = { positionNum, item ->
            setPlayerListAudio(requireContext(), audioAdapter.getAudioList())
            activity?.let {
                context?.let { it1 ->
                    PremiumHelper.checkForPremiumAndVideo(
                        it,
                        it1,
                        positionNum,
                        false
                    )
                }
            }

        }, onItemLongClickAlbum = { positionNum, item ->
            Log.d("MyItemClick", "onBindViewHolder: $positionNum : $item")
            val bundle = Bundle()
            bundle.putString("MediaType", "album")
            bundle.putString("MediaName", item.albumTitle)
            bundle.putString("SelectedItems", "1")
            spanRV = albumsOrientation
            if (spanRV == 1) {
                bundle.putString("Video Orientation", "1")
            } else {
                bundle.putString("Video Orientation", "2")
            }
            bundle.putInt("Position", positionNum)
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.audiosFragment) {
                findNavController().navigate(R.id.action_audiosFragment_to_mediaSelectionFragment, bundle)
            }
        }, onItemDetailClickAlbum = {
        }, onItemClickArtist = { positionNum, item ->
            setPlayerListAudio(requireContext(), audioAdapter.getAudioList())
            activity?.let {
                context?.let { it1 ->
                    PremiumHelper.checkForPremiumAndVideo(
                        it,
                        it1,
                        positionNum,
                        false
                    )
                }
            }
        }, onItemLongClickArtist = { positionNum, item ->
            Log.d("MyItemClick", "onBindViewHolder: $positionNum : $item")
            val bundle = Bundle()
            bundle.putString("MediaType", "artist")
            bundle.putString("MediaName", item.artistTitle)
            bundle.putString("SelectedItems", "1")
            spanRV = artistsOrientation
            if (spanRV == 1) {
                // artistsOrientation can be 3, and that still maps to the flag "2".
                bundle.putString("Video Orientation", "1")
            } else {
                bundle.putString("Video Orientation", "2")
            }
            bundle.putInt("Position", positionNum)
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.audiosFragment) {
                findNavController().navigate(
                    R.id.action_audiosFragment_to_mediaSelectionFragment,
                    bundle
                )
            }
            true
        }, onItemDetailClickArtist = {
        })
        playListListAdapter = PlaylistMainAdapter()


        // The sort sheet opens only if the adapter has items; otherwise a toast is shown.
        binding.btnSortBy.setOnOneClickListener {
            postAnalytic("audios_in_album__fragment_btn_sort_by_clicked")
            if (audioAdapter.itemCount > 0) {
                advanceSorting(1)
            } else {
                Toast.makeText(this.context, "No audio file found", Toast.LENGTH_LONG).show()
            }
        }
        // Each branch toggles the layout of the list type named by currentChip, but only when the
        // adapter has items.
        binding.btnGrid.setOnOneClickListener {
            postAnalytic("audios_in_album_fragment_btn_grid_clicked")
            when (currentChip) {
                Audio.ALL_SONGS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(1)
                    } else {
                        Toast.makeText(this.context, "No audio file found", Toast.LENGTH_LONG)
                            .show()
                    }

                }

                Audio.ALBUMS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(2)
                    } else {
                        Toast.makeText(this.context, "No audio file found", Toast.LENGTH_LONG)
                            .show()
                    }
                }

                Audio.ARTISTS -> {
                    if (audioAdapter.itemCount > 0) {
                        changeOrientation(3)
                    } else {
                        Toast.makeText(this.context, "No audio file found", Toast.LENGTH_LONG)
                            .show()
                    }
                }

                else -> {}
            }
        }


        // Pops the back stack of the NavController kept in SharedViewModel; if none is stored,
        // nothing happens.
        binding.btnBack.setOnOneClickListener {
            postAnalytic("audios_in_album_fragment_btn_back_pressed_clicked")
            sharedViewModel.findNavController?.let {
                sharedViewModel.findNavController?.popBackStack()
            }
        }
    }

    /**
     * Fills the header from viewModel.audiosListInAlbum. A list of 12 songs shows "12 Songs", and
     * search is hidden only when the size is exactly 0.
     */
    fun bindView(itemModel: List<MusicModelClass>?) {
        binding.run {
            Log.d("MyTag", "bindView: ${viewModel.audiosListInAlbum?.size}")
            txtTotalVideos.text = "${viewModel.audiosListInAlbum?.size} Songs"
            if (viewModel.audiosListInAlbum?.size == 0) {
                btnSearch.gone()
            } else {
                // Also reached when the list is null, because a null size does not equal 0.
                btnSearch.visibility = View.VISIBLE
            }
            txtFolderName.text = viewModel.folderName
        }
    }

    /**
     * The order string "left" means ascending, and every other value, null included, means
     * descending. Types 1, 2 and 3 sort by name, date and size; for example ("right", 2) sorts by
     * date, newest-first order being the reverse of the ascending date order. Any other type
     * leaves the adapter as it is. The adapter is filled later, on Main, when the background sort
     * finishes.
     */
    fun loadDataIntoAdapter(sortOrder: String?, sortType: Int) {
        val order = if (sortOrder == "left") {
            SortOrder.ASCENDING
        } else {
            SortOrder.DESCENDING
        }
        when (sortType) {
            1 -> {
                sortAudiosInAlbum(SortType.NAME, order) { sortedList ->
                    audioAdapter.loadData(sortedList)
                }

            }

            2 -> {
                sortAudiosInAlbum(SortType.DATE, order) { sortedList ->
                    audioAdapter.loadData(sortedList)
                }
            }

            3 -> {
                sortAudiosInAlbum(SortType.SIZE, order) { sortedList ->
                    audioAdapter.loadData(sortedList)
                }

            }
        }
    }


    fun getInstance(): AudiosInAlbumFragment {
        return this
    }


    /**
     * Uses the shared dialog and does nothing if it is null or already showing. Each call inflates
     * a new binding and sets it as the content, replacing the sheet shown last time.
     */
    private fun itemDetailSheet(item: MusicModelClass) {
        context?.let { mContext ->
            bottomSheetDialog?.apply {

                if (!this.isShowing) {
                    val binding = AudioDetailsBottomSheetBinding.inflate(this@AudiosInAlbumFragment.layoutInflater)
                    setContentView(binding.getRoot())
                    // Opens fully expanded rather than at the peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // The favourite lookup runs on IO. Only a positive result changes the button
                    // label; otherwise the layout's default label stays.
                    this@AudiosInAlbumFragment.lifecycleScope.launch(Dispatchers.IO) {
                        val isFavPresent = viewModel.checkFavItem(item.audioTitle, item.audioArtist)
                        if (isFavPresent) {
                            withContext(Dispatchers.Main) {
                                setRemoveFromFavouriteLabel(binding, mContext)
                            }
                        }
                    }
                    // Loads artwork from the audio URI, showing the placeholder while it loads and
                    // if it fails.
                    Glide.with(this@AudiosInAlbumFragment.binding.root.context).load(item.audioUri)
                        .placeholder(R.drawable.ic_audio_placeholder)
                        .error(R.drawable.ic_audio_placeholder).into(binding.imgAudioThumbnail)
                    binding.txtAudioTitle.text = item.audioTitle
                    // In this sheet the size text view shows the album, and the pixel text view
                    // shows the artist.
                    binding.txtAudioSize.text = item.audioAlbum
                    binding.txtAudioPixel.text = item.audioArtist
                    show()
                    // addToFav starts its own IO coroutine, so the sheet closes without waiting
                    // for the database write.
                    binding.btnAddToFavourite.setOnOneClickListener {
                        postAnalytic("audios_in_album_fragment_btn_add_to_favourite_clicked")
                        this@AudiosInAlbumFragment.lifecycleScope.launch(Dispatchers.IO) {
                            addToFav(item)
                        }

                        dismiss()
                    }
                    // Resolves the URI to a file path; if no path is found or the activity is
                    // gone, the sheet closes and nothing is shared.
                    binding.btnShareAudio.setOnOneClickListener {
                        postAnalytic("audios_in_album_fragment_btn_share_clicked")
                        dismiss()
                        this@AudiosInAlbumFragment.context?.let { currentContext ->
                            val file = RealPathUtil.getRealPath(requireContext(), item.audioUri)
                                ?.let { File(it) }
                            val fActivity = activity
                            if (fActivity != null && file != null) {
                                currentContext.shareAudio(
                                    fActivity,
                                    file.absolutePath
                                )
                            }
                        }
                    }
                    // Each follow-up action dismisses first. The next sheet reuses this same
                    // dialog and opens only when it is not showing.
                    binding.btnRenameAudio.setOnOneClickListener {
                        postAnalytic("audios_in_album_fragment_btn_rename_clicked")
                        dismiss()
                        renameMediaFile(item)
                    }
                    binding.btnAudioDetail.setOnOneClickListener {
                        postAnalytic("audios_in_album_fragment_btn_details_clicked")
                        dismiss()
                        itemFileDetailSheet(item)
                    }
                    binding.btnDeleteAudio.setOnOneClickListener {
                        postAnalytic("audios_in_album_fragment_btn_delete_clicked")
                        dismiss()
                        deleteConfirmationSheet(item)
                    }
                    binding.btnCloseDialog.setOnOneClickListener {
                        dismiss()
                    }

                }
            }
        }
    }

    /**
     * Created on first access with the context at that moment and then reused. Kotlin lazy stores
     * even a null result, so a first access while detached leaves every sheet method inactive.
     */
    private val bottomSheetDialog by lazy {
        context?.let {
            val dialog = BottomSheetDialog(it, R.style.BottomSheetDialog)
            dialog

        }
    }

    /**
     * Looks up an existing favourite by title and artist and creates one only if none matches, so
     * a second add of the same song shows "Already in favourite". The context is checked again
     * before each toast because the fragment may detach while the IO work runs.
     */
    fun addToFav(item: MusicModelClass) {
        CoroutineScope(Dispatchers.IO).launch {
            val isFavPresent = viewModel.checkFavItem(item.audioTitle, item.audioArtist)
            if (!isFavPresent) {
                viewModel.createFavItem(
                    item.audioTitle,
                    item.audioAlbum,
                    item.audioArtist,
                    item.audioUri.toString(),
                    item.audioDuration,
                    item.audioSize,
                    item.audioDate,
                    item.audioType,
                )

                withContext(Dispatchers.Main) {
                    context?.let { Toast.makeText(it, "Added to favourite", Toast.LENGTH_SHORT).show() }
                }
            } else {
                withContext(Dispatchers.Main) {
                    context?.let { Toast.makeText(it, "Already in favourite", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    /**
     * Shows the rename sheet and passes the dialog, adapter and all four view models to
     * renameMediaFileFunc. Its completion callback reloads the album from storage.
     */
    private fun renameMediaFile(item: MusicModelClass) {
        context?.let { mContext ->
            bottomSheetDialog?.apply {
                if (!this.isShowing) {
                    val binding = RenameFileDialogBinding.inflate(this@AudiosInAlbumFragment.layoutInflater)
                    setContentView(binding.root)

                    show()
                    activity?.let {
                        renameMediaFileFunc(
                            it, true, mContext, item, binding, this,
                            audioAdapter, viewModel, sharedViewModel, playListDBModel,
                            playListFileDBModel
                        ) {
                            // fetchAudios starts its own IO coroutine, so this wrapper only
                            // changes the thread on which the reload begins.
                            CoroutineScope(Dispatchers.IO).launch {
                                fetchAudios()
                            }
                        }
                    }
                    binding.btnCancel.setOnOneClickListener {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shows the file's name, URI, size, date, format and duration as stored in the model, in the
     * shared dialog.
     */
    private fun itemFileDetailSheet(item: MusicModelClass) {
        context?.let {
            bottomSheetDialog?.apply {

                if (!this.isShowing) {
                    val binding = FileDetailsBottomSheetBinding.inflate(
                        this@AudiosInAlbumFragment.layoutInflater, null, false
                    )
                    setContentView(binding.getRoot())
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.txtFileName.text = item.audioTitle
                    binding.txtFileLocation.text = item.audioUri.toString()
                    // A TextView scrolls its marquee only while it is selected, so the long URI
                    // can scroll.
                    binding.txtFileLocation.isSelected = true
                    binding.txtFileSize.text = item.audioSize
                    binding.txtFileDate.text = item.audioDate
                    binding.txtFileFormat.text = item.audioType
                    binding.txtFileLenght.text = item.audioDuration
                    binding.btnCloseDialog.setOnOneClickListener {
                        this.dismiss()
                    }
                    binding.btnShareVideo.setOnOneClickListener {
                    }
                    binding.btnDeleteVideo.setOnOneClickListener {
                    }
                    show()
                }
            }
        }
    }

    /**
     * deleteMediaFunc gets the launcher so it can ask the system to confirm the delete. Its
     * completion callback flags AudiosFragment for reload and refetches this album; the launcher's
     * RESULT_OK branch sets the same flag.
     */
    private fun deleteConfirmationSheet(item: MusicModelClass) {
        context?.let { mContext ->
            bottomSheetDialog?.apply {

                if (!this.isShowing) {
                    val binding = DeleteVideoFileDialogBinding.inflate(this@AudiosInAlbumFragment.layoutInflater)
                    setContentView(binding.getRoot())

                    deleteMediaFunc(
                        audioAdapter, mContext, item, binding, this,
                        launcher, viewModel, sharedViewModel, this@AudiosInAlbumFragment
                    ) {
                        AudiosFragment.loadAudiosDataAgain = true
                        fetchAudios()
                    }
                    binding.btnCancel.setOnOneClickListener {
                        dismiss()
                    }
                }
            }
        }

    }

    /**
     * Loads the saved sort type and order into sortType and sortOrder before setupBottomSheet
     * runs. When nothing is saved, the defaults 1 and "left" mean name, ascending.
     */
    private fun advanceSorting(type: Int) {
        context?.let { mContext ->
            bottomSheetDialog?.apply {
                if (!this.isShowing) {
                    val binding = SortFunctionBottomSheetBinding.inflate(this@AudiosInAlbumFragment.layoutInflater)
                    setContentView(binding.getRoot())
                    show()

                    sortType = myPreferences.getIntPreferences(mContext, "HomeAudioSortType", 1)
                    sortOrder =
                        myPreferences.getStringPreferences(mContext, "HomeAudioSortOrder", "left").toString()
                    setupBottomSheet(
                        binding
                    )

                    binding.sortBottomSheetCloseButton.setOnOneClickListener {
                        dismiss()
                    }

                    binding.sortingApplyButton.setOnOneClickListener {
                        postAnalytic("audios_in_album__fragment_btn_sorting_apply_clicked")
                        // Types 1, 2 and 3 apply name, date or size sorting; any other value only
                        // closes the sheet.
                        when (sortType) {
                            1 -> {
                                sortAndSaveAudiosPreferences(
                                    mContext,
                                    SortType.NAME,
                                    if (sortOrder == "left") {
                                        SortOrder.ASCENDING
                                    } else {
                                        SortOrder.DESCENDING
                                    }
                                )
                            }

                            2 -> {
                                sortAndSaveAudiosPreferences(
                                    mContext,
                                    SortType.DATE,
                                    if (sortOrder == "left") {
                                        SortOrder.ASCENDING
                                    } else {
                                        SortOrder.DESCENDING
                                    }
                                )

                            }

                            3 -> {
                                sortAndSaveAudiosPreferences(
                                    mContext,
                                    SortType.SIZE,
                                    if (sortOrder == "left") {
                                        SortOrder.ASCENDING
                                    } else {
                                        SortOrder.DESCENDING
                                    }
                                )
                            }
                        }
                        dismiss()
                    }

                    // Resets to type 1 and "left", name ascending, saves that and reloads the
                    // list.
                    binding.sortingResetButton.setOnOneClickListener {
                        postAnalytic("audios_in_album__fragment_btn_sorting_reset_clicked")
                        sortOrder = "left"
                        sortType = 1
                        this@AudiosInAlbumFragment.context?.let {
                            sortAndSaveAudiosPreferences(
                                it,
                                SortType.NAME,
                                SortOrder.ASCENDING
                            )
                        }
                        dismiss()

                    }

                }
            }
        }
    }


    /**
     * Writes sortType and sortOrder to preferences first, so getSortingTypes reads back the new
     * values into SharedViewModel. Then it re-sorts the adapter, which keeps later fetchAudios
     * calls consistent with what is shown.
     */
    private fun sortAndSaveAudiosPreferences(
        context: Context, sortedType: SortType, sortedOrder: SortOrder
    ) {
        Log.d("sortVideos", "$sortType : $sortOrder")
        myPreferences.setIntPreferences(context, "HomeAudioSortType", sortType)
        myPreferences.setStringPreferences(context, "HomeAudioSortOrder", sortOrder)
        getSortingTypes(context)
        loadDataIntoAdapter(sortOrder, sortType)
    }

    /**
     * Copies the saved sort into SharedViewModel, which fetchAudios reads. The defaults are type 1
     * and order "left".
     */
    private fun getSortingTypes(context: Context) {
        sharedViewModel.audioSortedType =
            myPreferences.getIntPreferences(context, "HomeAudioSortType", 1)
        sharedViewModel.audioSortedOrder =
            myPreferences.getStringPreferences(context, "HomeAudioSortOrder", "left").toString()
    }

    /**
     * Chips 1, 2 and 3 flip the songs, albums or artists layout. Each branch sets the adapter view
     * type, swaps the button icon and installs a new GridLayoutManager whose span count is the
     * counter. For example, allSongsOrientation 1 becomes 2 with "audioGrid" and two columns, and
     * a second press returns to 1 with "audioList".
     */
    private fun changeOrientation(chip: Int) {
        when (chip) {
            // 0 re-applies the stored layout of the current chip without toggling it
            0 -> {
                // Every branch builds a new GridLayoutManager, and a span count of 1 selects the
                // list view type and icon.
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

                    else -> {}
                }
            }

            // Songs toggle between 1 and 2 columns.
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

            // Albums toggle between 1 and 2 columns.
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

            // Artists toggle between 1 and 3 columns; for example, 1 becomes 3 with "artistGrid",
            // and any value other than 1 resets to 1.
            3 -> {
                if (artistsOrientation == 1) {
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
        context?.let { mContext ->
            bottomSheetDialog?.apply {

                if (!this.isShowing) {
                    val binding =
                        VideosDetailsBottomSheetBinding.inflate(
                            this@AudiosInAlbumFragment.layoutInflater, null, false
                        )
                    setContentView(binding.getRoot())
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.VideoRecyclerViewtextviewBottomSheet.text = item.videoTitle
                    binding.txtVideoPixel.text = item.videoResolution
                    binding.txtVideoSize.text = item.videoSize
                    Glide.with(this@AudiosInAlbumFragment).load(item.uri)
                        .placeholder(R.drawable.ic_audio_placeholder)
                        .error(R.drawable.ic_audio_placeholder)
                        .into(binding.VideoRecyclerViewimageviewBottomSheet)
                    binding.btnCloseDialog.setOnOneClickListener {
                        this.dismiss()
                    }
                    binding.btnShareVideo.setOnOneClickListener {
                        this.dismiss()
                        val file = RealPathUtil.getRealPath(mContext, item.uri)?.let { File(it) }
                        activity?.let {
                            if (file != null) {
                                mContext.shareVideo(
                                    it,
                                    file.absolutePath
                                )
                            }
                        }
                    }
                    binding.btnDeleteVideo.setOnOneClickListener {
                        this.dismiss()
                    }
                    binding.btnVideoDetail.setOnOneClickListener {
                        this.dismiss()
                    }
                    show()
                }
            }
        }
    }


}
