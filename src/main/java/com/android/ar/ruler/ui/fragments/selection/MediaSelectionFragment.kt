/*
 * Shows one kind of media as a multi-select list and acts on the chosen items: sharing, adding
 * videos to a playlist, or deleting. The "MediaType" argument picks the kind, and "Video
 * Orientation" picks a one-column list ("1") or a grid. onViewCreated must run setRV, then
 * initialiseListeners, then loadDataIntoAdapter, because later steps use the lateinit RecyclerView
 * and adapter that earlier steps set. Every selection change in the adapter calls back into
 * setupSelection, which updates the toolbar count, and checkAllItemSelection, which updates the
 * select-all icon and the check flag. Delete and playlist flows open bottom sheets, and most of
 * them share the one lazily built bottomSheetDialog.
 */
package com.android.ar.ruler.ui.fragments.selection

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.VideoSelectionAdapter
import com.android.ar.ruler.adapters.others.PlaylistHistoryDialogAdapter
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FragmentMediaSelectionBinding
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.databinding.PlaylistHistoryDialogBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.AlbumModelClass
import com.android.ar.ruler.room.models.ArtistModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.fragments.videos.VideosFragment
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.getSize
import com.android.ar.ruler.utils.onFileDeleteSuccess
import com.android.ar.ruler.utils.setOnSingleClickListener
import com.android.ar.ruler.utils.timeConverter
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListDBModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.android.ar.ruler.viewmodel.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

@AndroidEntryPoint
class MediaSelectionFragment : Hilt_MediaSelectionFragment() {

    /**
     * Inflated in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMediaSelectionBinding

    /**
     * Assigned only in setRV. loadDataIntoAdapter reads it for scrollToPosition, so setRV must run
     * first.
     */
    private lateinit var videosRecyclerView: RecyclerView
    /**
     * Select-all state, 0 or 1. The select-all menu item flips it, and checkAllItemSelection sets
     * it to 1 exactly when every adapter row is selected.
     */
    private var check = 0


    /**
     * Built in initialiseListeners with the selection callbacks. Everything else here that touches
     * selections goes through it, so it must be set before loadDataIntoAdapter, setupSelection or
     * any click runs.
     */
    internal lateinit var mediaSelectionAdapter: VideoSelectionAdapter


    /**
     * activityViewModels scopes these to the hosting activity, so other fragments of that activity
     * see the same instances. Flags such as sharedViewModel.isFromFavouriteFragment and
     * findNavController are read here, not set.
     */
    internal val viewModel: MediaViewModel by activityViewModels()
    internal val sharedViewModel: SharedViewModel by activityViewModels()
    internal val playListDBModel: PlayListDBModel by activityViewModels()
    internal val playListFileDBModel: PlayListFileDBModel by activityViewModels()


    private lateinit var playlistHistoryDialogAdapter: PlaylistHistoryDialogAdapter

    /**
     * Created on first access and then reused. It is null if the fragment has no context at that
     * moment. deleteConfirmationSheet and showPlaylistHistoryDialog both put new content into this
     * same sheet, and each returns early while it is showing, so two sheets never stack.
     */
    internal val bottomSheetDialog: BottomSheetDialog? by lazy {
        context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
    }

    // The playlist being added to and its new icon (an added file's uri), held only while the
    // playlist's totals are written.
    internal var playListModel: ModelPlayList? = null
    internal var playListIcon = ""


    internal lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>


    /**
     * Only posts two analytics events; the view and adapter don't exist yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("media_selection_fragment")
        postAnalytic("media_selection_fragment_onCreate_called")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Uses the fragment's own layoutInflater with no parent container instead of the inflater
        // and container passed in. binding.root is returned unattached for the framework to add.
        binding = FragmentMediaSelectionBinding.inflate(layoutInflater)

        // registerForActivityResult has to be called before the fragment reaches STARTED, and
        // onCreateView runs before that. The media library's answer to a delete request reaches
        // onFileDeleteSuccess: RESULT_OK (the user allowed it) reports success, anything else failure.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                onFileDeleteSuccess?.invoke(it.resultCode == Activity.RESULT_OK)
            }

        return binding.root
    }


    /**
     * Steps here must keep their order: layout manager, then adapter and listeners, then data,
     * then attaching the adapter, then toolbar count and bottom bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // recyclerview setup
        setRV()

        //To set the adapter's functionality
        initialiseListeners()

        // loading Data into adapter
        loadDataIntoAdapter("ASC", 1, 1)

        // setting adapter
        videosRecyclerView.adapter = mediaSelectionAdapter

        // Refreshes the count once the adapter is attached. For "playlist", loadDataIntoAdapter
        // sets the count again 100 ms later on its own.
        setupSelection()

        // Runs last, but it reads only arguments and sharedViewModel, so it could move without
        // effect on the list.
        manageBottomBar()


    }

    /**
     * Picks the column count. With "Video Orientation" == "1" every type gets one column;
     * otherwise artist gets 3, and album, audio, video, folder and playlist get 2.
     * playlistAddMedia, folderAddMedia and historyItem always get 1. An unknown or missing
     * MediaType sets no layout manager, and a RecyclerView without one lays out no rows.
     */
    private fun setRV() {
        // Runs only while attached. A null context skips the whole method, including the
        // videosRecyclerView assignment.
        context?.let {
            videosRecyclerView = binding.selectionRV
            // Tells RecyclerView that adapter changes don't alter its own size, so item updates
            // need not re-measure the whole view.
            videosRecyclerView.setHasFixedSize(true)

            when (arguments?.getString("MediaType")) {
                "artist" -> {
                    // A missing argument gives null, which is not "1", so the grid branch is
                    // taken.
                    if (arguments?.getString("Video Orientation") == "1") {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                    } else {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 3)
                    }
                }

                "playlistAddMedia" -> {
                    videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                }

                "folderAddMedia" -> {
                    videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                }

                "album" -> {
                    if (arguments?.getString("Video Orientation") == "1") {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                    } else {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 2)
                    }
                }

                "audio" -> {
                    if (arguments?.getString("Video Orientation") == "1") {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                    } else {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 2)
                    }
                }

                "video" -> {
                    if (arguments?.getString("Video Orientation") == "1") {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                    } else {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 2)
                    }
                }

                "folder" -> {
                    if (arguments?.getString("Video Orientation") == "1") {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                    } else {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 2)
                    }
                }

                "historyItem" -> {
                    videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                }

                "playlist" -> {
                    if (arguments?.getString("Video Orientation") == "1") {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 1)
                    } else {
                        videosRecyclerView.layoutManager = GridLayoutManager(it, 2)
                    }
                }
            }
        }
    }

    /**
     * Writes "<n> Selected" into the toolbar from the adapter's selected list for this type. For
     * example, 3 selected videos give "3 Selected". playlistAddMedia and folderAddMedia count the
     * video list. Types with no branch here, such as historyItem, leave the text as it was.
     */
    private fun setupSelection() {
        when (arguments?.getString("MediaType")) {
            "artist" -> {
                val text = "${mediaSelectionAdapter.getSelectedItemsListArtist().size} Selected"
                binding.selectionToolbarTV.text = text
            }

            "playlistAddMedia" -> {
                val text = "${mediaSelectionAdapter.getSelectedItemsListVideo().size} Selected"
                binding.selectionToolbarTV.text = text
            }

            "folderAddMedia" -> {
                val text = "${mediaSelectionAdapter.getSelectedItemsListVideo().size} Selected"
                binding.selectionToolbarTV.text = text
            }

            "album" -> {
                val text = "${mediaSelectionAdapter.getSelectedItemsListAlbum().size} Selected"
                binding.selectionToolbarTV.text = text
            }

            "audio" -> {
                val text = "${mediaSelectionAdapter.getSelectedItemsListAudio().size} Selected"
                binding.selectionToolbarTV.text = text
            }

            "video" -> {
                val text = "${mediaSelectionAdapter.getSelectedItemsListVideo().size} Selected"
                binding.selectionToolbarTV.text = text
            }

            "folder" -> {
                val text = "${mediaSelectionAdapter.getSelectedItemsListFolder().size} Selected"
                binding.selectionToolbarTV.text = text
            }

            "playlist" -> {
                val text = "${mediaSelectionAdapter.getSelectedItemsListPlaylist().size} Selected"
                binding.selectionToolbarTV.text = text
            }
        }
    }

    /**
     * Shapes the bottom bar per type by showing or hiding the share, add and delete buttons. A
     * button a branch doesn't touch keeps the visibility set in the layout.
     */
    private fun manageBottomBar() {
        when (arguments?.getString("MediaType")) {
            "artist" -> {
                // Width 0 with weight 2.0 makes LinearLayout size this button from its weight
                // share of the bar's space instead of from its content.
                binding.bottomSelectionBar.shareBtn.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2.0f
                )

                binding.bottomSelectionBar.shareBtn.visibility = View.VISIBLE
                binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.GONE
            }

            "playlistAddMedia" -> {
                binding.bottomSelectionBar.addToPlaylistBtn.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2.0f
                )

                // The same addToPlaylistBtn is relabelled in the add-media modes; only its text
                // and the two hidden siblings change.
                binding.bottomSelectionBar.addToPlaylistBtn.text = "Add to Playlist"
                binding.bottomSelectionBar.shareBtn.visibility = View.GONE
                binding.bottomSelectionBar.deleteBtn.visibility = View.GONE
            }

            "folderAddMedia" -> {
                binding.bottomSelectionBar.addToPlaylistBtn.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2.0f
                )

                binding.bottomSelectionBar.addToPlaylistBtn.text = "Add to Folder"
                binding.bottomSelectionBar.shareBtn.visibility = View.GONE
                binding.bottomSelectionBar.deleteBtn.visibility = View.GONE
            }

            "album" -> {
                binding.bottomSelectionBar.shareBtn.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2.0f
                )

                binding.bottomSelectionBar.shareBtn.visibility = View.VISIBLE
                binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.GONE
            }


            "audio" -> {
                // Audio gets a delete button only when sharedViewModel says the list came from the
                // favourites screen.
                if (sharedViewModel.isFromFavouriteFragment) {
                    binding.bottomSelectionBar.shareBtn.visibility = View.VISIBLE
                    binding.bottomSelectionBar.deleteBtn.visibility = View.VISIBLE
                    binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.GONE
                } else {
                    binding.bottomSelectionBar.shareBtn.visibility = View.VISIBLE
                    binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.GONE
                }
            }

            "video" -> {
                // Videos from "FromPrivate" can only be shared. Other video lists also get
                // add-to-playlist, and favourites lists additionally get delete.
                if (arguments?.getString("IncomingFrom") == "FromPrivate") {
                    binding.bottomSelectionBar.shareBtn.visibility = View.VISIBLE
                    binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.GONE
                } else {
                    if (sharedViewModel.isFromFavouriteFragment) {
                        binding.bottomSelectionBar.deleteBtn.visibility = View.VISIBLE
                        binding.bottomSelectionBar.shareBtn.visibility = View.VISIBLE
                        binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.VISIBLE
                    } else {
                        binding.bottomSelectionBar.shareBtn.visibility = View.VISIBLE
                        binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.VISIBLE
                    }
                }
            }

            "folder" -> {
                // Share and add are hidden for folders. Delete stays as the layout sets it, and
                // the delete listener handles "folder".
                binding.bottomSelectionBar.shareBtn.visibility = View.GONE
                binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.GONE
            }

            "historyItem" -> {
                binding.bottomSelectionBar.deleteBtn.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2.0f
                )

                binding.bottomSelectionBar.shareBtn.visibility = View.GONE
                binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.GONE
            }

            "playlist" -> {
                binding.bottomSelectionBar.deleteBtn.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2.0f
                )

                binding.bottomSelectionBar.shareBtn.visibility = View.GONE
                binding.bottomSelectionBar.addToPlaylistBtn.visibility = View.GONE
            }
        }
    }


    // ===== Class Functions =====

    private fun initialiseListeners() {

        // The adapter takes 18 callbacks: six groups of three, one per item kind (video, folder,
        // playlist, music, album, artist). Each group has one with no argument and two taking a
        // nullable item; the item-taking ones return true. All 18 refresh the toolbar count and
        // the select-all icon and ignore their argument.
        mediaSelectionAdapter =
            VideoSelectionAdapter({
                setupSelection()
                checkAllItemSelection()
            }, { position: VideosModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, { position: VideosModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, {
                setupSelection()
                checkAllItemSelection()
            }, { position: FoldersModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, { position: FoldersModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, {
                setupSelection()
                checkAllItemSelection()
            }, { position: PlaylistModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, { position: PlaylistModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, {
                setupSelection()
                checkAllItemSelection()
            }, { position: MusicModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, { position: MusicModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, {
                setupSelection()
                checkAllItemSelection()
            }, { position: AlbumModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, { position: AlbumModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, {
                setupSelection()
                checkAllItemSelection()
            }, { position: ArtistModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            }, { position: ArtistModelClass? ->
                setupSelection()
                checkAllItemSelection()
                true
            })

        // The view-type string mirrors setRV's choice, a "...Grid" type where setRV made a
        // multi-column grid, so the two switches must change together.
        when (arguments?.getString("MediaType")) {

            "artist" -> {
                if (arguments?.getString("Video Orientation") == "1") {
                    mediaSelectionAdapter.setViewType("artistList")   // Customized Artist list
                } else {
                    mediaSelectionAdapter.setViewType("artistGrid")   // Customized Artist grid
                }
            }

            "playlistAddMedia" -> {
                mediaSelectionAdapter.setViewType("video")  // Customized Video list
            }

            "folderAddMedia" -> {
                mediaSelectionAdapter.setViewType("video")  // Customized Video list
            }

            "album" -> {
                if (arguments?.getString("Video Orientation") == "1") {
                    mediaSelectionAdapter.setViewType("albumList")   // Customized Album list
                } else {
                    mediaSelectionAdapter.setViewType("albumGrid")   // Customized Album grid
                }
            }

            "audio" -> {
                if (arguments?.getString("Video Orientation") == "1") {
                    mediaSelectionAdapter.setViewType("audio")  // Customized Audio list
                } else {
                    mediaSelectionAdapter.setViewType("audioGrid")   // Customized Audio grid
                }
            }

            "video" -> {
                if (arguments?.getString("Video Orientation") == "1") {
                    mediaSelectionAdapter.setViewType("video")  // Customized Video list
                } else {
                    mediaSelectionAdapter.setViewType("videoGrid")    // Customized Video grid
                }
            }

            "folder" -> {
                if (arguments?.getString("Video Orientation") == "1") {
                    mediaSelectionAdapter.setViewType("folder")  // Customized Folder List
                } else {
                    mediaSelectionAdapter.setViewType("folderGrid")    // Customized Folder Grid
                }
            }


            "historyItem" -> {
                mediaSelectionAdapter.setViewType("historyItem")  // Customized History List
            }

            "playlist" -> {
                if (arguments?.getString("Video Orientation") == "1") {
                    mediaSelectionAdapter.setViewType("playlist")  // Customized Play List
                } else {
                    mediaSelectionAdapter.setViewType("playlistGrid")    // Customized Play Grid
                }
            }
        }

        // ----- Top bar click listeners -----

        binding.toolbarSelectionScreen.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.selectAllMedia -> {

                    // check == 0 means not everything is selected: selection mode 2 selects all
                    // and shows the checked icon. Otherwise mode 3 clears the selection and
                    // restores the plain icon. "ASC" and 1 are ignored in modes 2 and 3.
                    if (check == 0) {
                        check = 1
                        binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia)
                            .setIcon(R.drawable.check_box_selected)
                        loadDataIntoAdapter("ASC", 1, 2)
                        setupSelection()
                    } else {
                        check = 0
                        binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia)
                            .setIcon(R.drawable.select_all)
                        loadDataIntoAdapter("ASC", 1, 3)   // select none
                        setupSelection()
                    }
                    true
                }

                else -> false
            }
        }

        // ----- Bottom buttons click listeners ------


        binding.bottomSelectionBar.shareBtn.setOnOneClickListener {

            postAnalytic("media_selection_fragment_btn_share_clicked")

            // Created per tap and filled by collectVideoUris. The audio branch builds its own list
            // instead.
            val listVideos = arrayListOf<Uri>()

            // Nothing is shared when the fragment has no activity, or when the type is neither
            // audio nor video.
            activity?.let { activity ->
                when (arguments?.getString("MediaType")) {

                    "audio" -> {
                        val listMusic = arrayListOf<Uri>()

                        if (mediaSelectionAdapter.getSelectedItemsListAudio().isNotEmpty()) {
                            listMusic.clear()
                            // Audio URIs are gathered off the main thread in lifecycleScope, which
                            // is cancelled when the fragment is destroyed.
                            lifecycleScope.launch(Dispatchers.Default) {
                                collectAudioUris(listMusic, activity)
                            }
                        } else Toast.makeText(
                            requireContext(),
                            "Please select a media to share",
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                    "video" -> {
                        if (mediaSelectionAdapter.getSelectedItemsListVideo().isNotEmpty()) {
                            // Video URIs are gathered on Dispatchers.IO in a standalone
                            // CoroutineScope, which is not cancelled with the fragment.
                            CoroutineScope(Dispatchers.IO).launch {
                                collectVideoUris(listVideos, activity)
                            }
                        } else Toast.makeText(
                            requireContext(),
                            "Please select a media to share",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }

        }

        // Only "video" acts on this button. The other types only rewrite the toolbar count.
        binding.bottomSelectionBar.addToPlaylistBtn.setOnClickListener {

            when (arguments?.getString("MediaType")) {
                "artist" -> {
                    binding.selectionToolbarTV.text = "${mediaSelectionAdapter.getSelectedItemsListArtist().size} Selected"
                }

                "playlistAddMedia" -> {
                    binding.selectionToolbarTV.text = "${mediaSelectionAdapter.getSelectedItemsListVideo().size} Selected"
                }

                "folderAddMedia" -> {
                    binding.selectionToolbarTV.text = "${mediaSelectionAdapter.getSelectedItemsListVideo().size} Selected"
                }

                "album" -> {
                    binding.selectionToolbarTV.text = "${mediaSelectionAdapter.getSelectedItemsListAlbum().size} Selected"
                }

                "audio" -> {
                    binding.selectionToolbarTV.text = "${mediaSelectionAdapter.getSelectedItemsListAudio().size} Selected"
                }

                "video" -> {
                    if (mediaSelectionAdapter.getSelectedItemsListVideo().size != 0) {
                        // At most 10 videos go to the playlist picker. For example, 10 selected
                        // opens the sheet, while 11 shows the long toast and nothing else.
                        // filterNotNull drops null entries from the adapter's list first.
                        if (mediaSelectionAdapter.getSelectedItemsListVideo().size <= 10) {
                            showPlaylistHistoryDialog(mediaSelectionAdapter.getSelectedItemsListVideo().filterNotNull())
                        } else {
                            Toast.makeText(context, "To maintain efficiency, select up to 10 videos at a time.", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please select a media to add in playlist",
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                }

                "playlist" -> {
                    binding.selectionToolbarTV.text = "${mediaSelectionAdapter.getSelectedItemsListPlaylist().size} Selected"
                }
            }
        }

        // Every handled type goes to the same confirmation sheet, which branches on the type
        // itself; other types do nothing.
        binding.bottomSelectionBar.deleteBtn.setOnClickListener {


            when (arguments?.getString("MediaType")) {

                "folder" -> {
                    deleteConfirmationSheet()
                }


                "audio" -> {
                    deleteConfirmationSheet()
                }

                "video" -> {
                    deleteConfirmationSheet()
                }

                "historyItem" -> {
                    deleteConfirmationSheet()
                }

                "playlist" -> {
                    deleteConfirmationSheet()
                }
            }
        }

        binding.closeSelectionScreen.setOnSingleClickListener {
            // Pops only while the current back-stack entry is RESUMED, so a second tap during the
            // pop transition doesn't pop a further entry.
            if (sharedViewModel.findNavController?.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                sharedViewModel.findNavController?.popBackStack()
            }
        }
    }

    /**
     * Compares the selected count with adapter.itemCount. For example, 5 of 5 selected sets check
     * to 1 and shows the checked icon, and deselecting one gives 4 ≠ 5, so check becomes 0. An
     * empty list gives 0 == 0 and shows the checked icon.
     */
    private fun checkAllItemSelection() {
        when (arguments?.getString("MediaType")) {
            "artist" -> {
                if (mediaSelectionAdapter.getSelectedItemsListArtist().size == mediaSelectionAdapter.itemCount) {
                    check = 1
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.check_box_selected)
                } else {
                    check = 0
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.select_all)
                }
            }

            "playlistAddMedia" -> {
                if (mediaSelectionAdapter.getSelectedItemsListVideo().size == mediaSelectionAdapter.itemCount) {
                    check = 1
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.check_box_selected)
                } else {
                    check = 0
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.select_all)
                }
            }

            "folderAddMedia" -> {
                if (mediaSelectionAdapter.getSelectedItemsListVideo().size == mediaSelectionAdapter.itemCount) {
                    check = 1
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.check_box_selected)
                } else {
                    check = 0
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.select_all)
                }
            }

            "album" -> {
                if (mediaSelectionAdapter.getSelectedItemsListAlbum().size == mediaSelectionAdapter.itemCount) {
                    check = 1
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.check_box_selected)
                } else {
                    check = 0
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.select_all)
                }
            }

            "audio" -> {
                // For audio, reaching the full count also runs select-all (mode 2) through the
                // adapter and refreshes the toolbar count.
                if (mediaSelectionAdapter.getSelectedItemsListAudio().size == mediaSelectionAdapter.itemCount) {
                    check = 1
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.check_box_selected)
                    loadDataIntoAdapter("ASC", 1, 2)
                    setupSelection()
                } else {
                    check = 0
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.select_all)
                }
            }

            "video" -> {
                if (mediaSelectionAdapter.getSelectedItemsListVideo().size == mediaSelectionAdapter.itemCount) {
                    check = 1
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.check_box_selected)
                } else {
                    check = 0
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.select_all)
                }
            }

            "folder" -> {
                if (mediaSelectionAdapter.getSelectedItemsListFolder().size == mediaSelectionAdapter.itemCount) {
                    check = 1
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.check_box_selected)
                } else {
                    check = 0
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.select_all)
                }
            }

            "playlist" -> {
                if (mediaSelectionAdapter.getSelectedItemsListPlaylist().size == mediaSelectionAdapter.itemCount) {
                    check = 1
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.check_box_selected)
                } else {
                    check = 0
                    binding.toolbarSelectionScreen.menu.findItem(R.id.selectAllMedia).setIcon(R.drawable.select_all)
                }
            }
        }
    }

    // selection: 1 = load the given media, 2 = select all, 3 = select none
    internal fun loadDataIntoAdapter(sortOrder: String, choice: Int, selection: Int) {
        // Mode 1 fills the adapter. Only playlistAddMedia and folderAddMedia query the view model,
        // and they are the only users of sortOrder and choice; the other types read lists already
        // held in ModelCreator. In every branch a missing "MediaName" skips loading.
        if (selection == 1) {
            when (arguments?.getString("MediaType")) {


                "artist" -> {
                    arguments?.getString("MediaName")
                        ?.let {
                            mediaSelectionAdapter.loadDataArist(
                                ModelCreator.artistList, it
                            )
                        }

                    setupSelection()
                }

                "playlistAddMedia" -> {
                    arguments?.getString("MediaName")
                        ?.let {
                            mediaSelectionAdapter.loadDataVideo(
                                viewModel.getAllVideos(
                                    requireContext(),
                                    sortOrder,
                                    choice
                                ), it
                            )
                        }
                    setupSelection()
                }

                "folderAddMedia" -> {
                    arguments?.getString("MediaName")
                        ?.let {
                            mediaSelectionAdapter.loadDataVideo(
                                viewModel.getAllVideos(
                                    requireContext(),
                                    sortOrder,
                                    choice
                                ), it
                            )
                        }
                    setupSelection()
                }

                "album" -> {
                    arguments?.getString("MediaName")
                        ?.let {
                            mediaSelectionAdapter.loadDataAlbum(
                                ModelCreator.albumList, it
                            )
                        }
                    setupSelection()
                }

                "audio" -> {
                    // Bundle.getInt gives 0 for a missing key, so without "Position" the list
                    // scrolls to the top. scrollToPosition only records the target for the next
                    // layout, so calling it before the data is loaded still takes effect.
                    arguments?.getInt("Position")?.let {
                        videosRecyclerView.scrollToPosition(
                            it
                        )
                    }

                    arguments?.getString("MediaName")
                        ?.let {
                            // toMutableList hands the adapter a new list, so changes to it don't
                            // alter ModelCreator.searchAudios.
                            mediaSelectionAdapter.loadDataAudio(ModelCreator.searchAudios.toMutableList(), it)
                        }
                    setupSelection()
                }

                "video" -> {
                    // Every source loads ModelCreator.searchVideos. "FromPrivate" does not scroll,
                    // "FromPlaylist" scrolls without refreshing the count, and "FromFolder" and
                    // the default branch both load, refresh the count and scroll.
                    if (arguments?.getString("IncomingFrom") == "FromPrivate") {

                        arguments?.getString("MediaName")
                            ?.let { mediaSelectionAdapter.loadDataVideo(ModelCreator.searchVideos, it) }
                    } else if (arguments?.getString("IncomingFrom") == "FromPlaylist") {
                        arguments?.getString("MediaName")
                            ?.let { mediaSelectionAdapter.loadDataVideo(ModelCreator.searchVideos, it) }
                        arguments?.getInt("Position")?.let {
                            videosRecyclerView.scrollToPosition(it)
                        }
                    } else {
                        if (arguments?.getString("IncomingFrom") == "FromFolder") {
                            arguments?.getString("MediaName")
                                ?.let { mediaSelectionAdapter.loadDataVideo(ModelCreator.searchVideos, it) }
                            setupSelection()
                            arguments?.getInt("Position")?.let {
                                videosRecyclerView.scrollToPosition(it)
                            }
                        } else {
                            arguments?.getString("MediaName")
                                ?.let { mediaSelectionAdapter.loadDataVideo(ModelCreator.searchVideos, it) }
                            setupSelection()
                            arguments?.getInt("Position")?.let {
                                videosRecyclerView.scrollToPosition(it)
                            }
                        }
                    }


                }

                "folder" -> {
                    arguments?.getInt("Position")?.let {
                        videosRecyclerView.scrollToPosition(
                            it
                        )
                    }


                    arguments?.getString("MediaName")
                        ?.let { mediaSelectionAdapter.loadDataFolder(ModelCreator.searchFolders, it) }
                    setupSelection()
                }

                "playlist" -> {
                    arguments?.getInt("Position")?.let {
                        videosRecyclerView.scrollToPosition(it)
                    }

                    // Each stored playlist becomes a display item through playlistItem, which
                    // blocks on a database read per playlist.
                    arguments?.getString("MediaName")
                        ?.let { mediaSelectionAdapter.loadDataPlaylist(ModelCreator.playlist.map { playlist -> playlistItem(playlist) }.toMutableList(), it) }

                    // The count is read 100 ms after loading, on the main thread, not at once.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(100)
                        setupSelection()
                    }
                }
            }
        } else if (selection == 2) {
            // Select-all (mode 2). Artist and album call no adapter method and only refresh the
            // count.
            when (arguments?.getString("MediaType")) {

                "artist" -> setupSelection()
                "playlistAddMedia" -> {
                    mediaSelectionAdapter.loadDataAllSelectedVideo()
                    setupSelection()
                }
                "folderAddMedia" -> {
                    mediaSelectionAdapter.loadDataAllSelectedVideo()
                    setupSelection()
                }
                "album" -> setupSelection()
                "audio" -> {
                    mediaSelectionAdapter.loadDataAllSelectedAudio()
                    setupSelection()
                }
                "video" -> {
                    mediaSelectionAdapter.loadDataAllSelectedVideo()
                    setupSelection()
                }
                "folder" -> {
                    mediaSelectionAdapter.loadDataAllSelectedFolder()
                    setupSelection()
                }
                "playlist" -> {
                    mediaSelectionAdapter.loadDataAllSelectedPlaylist()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(100)
                        setupSelection()
                    }
                }
            }
        } else if (selection == 3) {
            // Select-none (mode 3), with the same split: artist and album only refresh the count.
            when (arguments?.getString("MediaType")) {
                "artist" -> setupSelection()

                "playlistAddMedia" -> {
                    mediaSelectionAdapter.loadDataNonSelectedVideo()
                    setupSelection()
                }
                "folderAddMedia" -> {
                    mediaSelectionAdapter.loadDataNonSelectedVideo()
                    setupSelection()
                }
                "album" -> setupSelection()
                "audio" -> {
                    mediaSelectionAdapter.loadDataNonSelectedAudio()
                    setupSelection()
                }
                "video" -> {
                    mediaSelectionAdapter.loadDataNonSelectedVideo()
                    setupSelection()
                }
                "folder" -> {
                    mediaSelectionAdapter.loadDataNonSelectedFolder()
                    setupSelection()
                }
                "playlist" -> {
                    mediaSelectionAdapter.loadDataNonSelectedPlaylist()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(100)
                        setupSelection()
                    }
                }
            }
        }
    }

    /**
     * A playlist of the Videos tab as the selection list shows it: its title, its video count and
     * its videos (for the thumbnails), read from the playlist's files.
     */
    private fun playlistItem(playlist: ModelPlayList): PlaylistModelClass {
        val videos = runBlocking { playListFileDBModel.playListFiles(playlist.id) }.map {
            VideosModelClass(
                null, it.name, "", getSize(it.videoSize), "", Uri.parse("content://media" + it.file_path),
                timeConverter(it.videoDuration.toInt()), it.videoResolution
            )
        }
        // The count text is built from the rows read, so a playlist with 3 file rows shows "3
        // Video/s".
        return PlaylistModelClass(
            playlist.name, "", getSize(playlist.folderSize), "${videos.size} Video/s",
            timeConverter(playlist.playlist_duration.toInt()), videos
        )
    }

    /**
     * Fills the shared sheet with a fresh delete dialog and shows it if something is selected; an
     * empty selection only toasts. Inside this method, "binding" is the dialog's binding and
     * shadows the fragment's field. Returns early while the sheet is already showing.
     */
    private fun deleteConfirmationSheet() {
        context?.let { ctx ->
            if (bottomSheetDialog != null) {
                if (!bottomSheetDialog?.isShowing!!) {
                    val binding = DeleteVideoFileDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(binding.root)

                    when (arguments?.getString("MediaType")) {

                        "folder" -> {
                            if (mediaSelectionAdapter.getSelectedItemsListFolder().size != 0) {
                                binding.apply {
                                    txtDialogTitle.text =
                                        "Delete ${mediaSelectionAdapter.getSelectedItemsListFolder().size} Folder/s"
                                    txtDialogDescription.text = getString(R.string.delete_msg)
                                }

                                bottomSheetDialog!!.show()

                                binding.btnDeleteFile.setOnClickListener {
                                    // The folders' videos belong to the media library: it deletes
                                    // them once the user allows it, and then the folders go.
                                    val videos = mediaSelectionAdapter.getSelectedItemsListFolder().flatMap { selectedFolder ->
                                        viewModel.getVideosInFolder(ctx, "left", 1, selectedFolder.folderPath).map { it.uri }
                                    }
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        // A false result means the media library did not delete
                                        // the videos, for example because the user refused. The
                                        // folders are then kept and the sheet stays open.
                                        if (!deleteFromMediaLibrary(videos)) return@launch
                                        mediaSelectionAdapter.getSelectedItemsListFolder().forEach { selectedFolder ->
                                            val folderToDelete = File(selectedFolder.folderPath)
                                            Toast.makeText(ctx, folderToDelete.toString(), Toast.LENGTH_SHORT).show()
                                            // Removes each folder with everything left inside it,
                                            // after a toast naming its path.
                                            folderToDelete.deleteRecursively()
                                        }
                                        // Reloads the folder list and sets
                                        // VideosFragment.loadDataAgain before closing the sheet
                                        // and leaving the screen.
                                        loadDataIntoAdapter("ASC", 1, 1)
                                        Toast.makeText(ctx, "Successfully Deleted", Toast.LENGTH_SHORT).show()
                                        VideosFragment.loadDataAgain = true
                                        bottomSheetDialog!!.dismiss()
                                        if (sharedViewModel.findNavController?.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                                            sharedViewModel.findNavController?.popBackStack()
                                        }
                                    }
                                }
                                binding.btnCancel.setOnSingleClickListener {
                                    bottomSheetDialog!!.dismiss()
                                }
                            } else {
                                Toast.makeText(ctx, "Please select a folder to delete", Toast.LENGTH_SHORT).show()
                            }

                        }

                        "playlist" -> {
                            if (mediaSelectionAdapter.getSelectedItemsListPlaylist().size != 0) {
                                binding.apply {
                                    txtDialogTitle.text =
                                        "Delete ${mediaSelectionAdapter.getSelectedItemsListPlaylist().size} Playlist(s)"

                                    txtDialogDescription.text = getString(R.string.delete_msg)
                                }

                                bottomSheetDialog!!.show()

                                binding.btnDeleteFile.setOnClickListener {
                                    // The playlists (and, through their rows' foreign key, their
                                    // file lists) go; the videos stay. The Videos tab reloads once
                                    // they are gone.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        // Selected playlists are matched to stored ones by name.
                                        // Titles with no match are skipped, and with duplicate
                                        // names firstOrNull always returns the first one. joinAll
                                        // waits for every delete job before the success toast and
                                        // navigation.
                                        mediaSelectionAdapter.getSelectedItemsListPlaylist().mapNotNull { selectedPlaylist ->
                                            ModelCreator.playlist.firstOrNull { it.name == selectedPlaylist.playlistTitle }
                                                ?.let { playListDBModel.deleteSingleWithDir(it.id) }
                                        }.joinAll()
                                        Toast.makeText(ctx, "Successfully Deleted", Toast.LENGTH_SHORT).show()
                                        VideosFragment.loadDataAgain = true
                                        bottomSheetDialog!!.dismiss()
                                        if (sharedViewModel.findNavController?.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                                            sharedViewModel.findNavController?.popBackStack()
                                        }
                                    }
                                }
                                binding.btnCancel.setOnSingleClickListener {
                                    bottomSheetDialog!!.dismiss()
                                }
                            } else {
                                Toast.makeText(ctx, "Please select a playlist to delete", Toast.LENGTH_SHORT).show()
                            }
                        }

                        "audio" -> {
                            if (mediaSelectionAdapter.getSelectedItemsListAudio().size != 0) {
                                binding.apply {
                                    txtDialogTitle.text = "Delete ${mediaSelectionAdapter.getSelectedItemsListAudio().size} Audio"
                                    txtDialogDescription.text = getString(R.string.delete_msg)
                                    btnDeleteFile.text = "Delete"
                                }
                                bottomSheetDialog!!.show()

                                binding.btnDeleteFile.setOnClickListener {
                                    // Audio deletion runs in a standalone Dispatchers.IO scope,
                                    // not tied to the fragment.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        deleteSelectedAudio(this@MediaSelectionFragment, ctx)
                                    }
                                }
                                binding.btnCancel.setOnSingleClickListener {
                                    bottomSheetDialog!!.dismiss()
                                }
                            } else {
                                Toast.makeText(ctx, "Please select a media to delete", Toast.LENGTH_SHORT).show()
                            }

                        }

                        "video" -> {
                            if (mediaSelectionAdapter.getSelectedItemsListVideo().size != 0) {
                                // Inside a playlist the dialog reads "Remove" instead of "Delete";
                                // both labels lead to the same deleteSelectedVideos call.
                                if (arguments?.getString("IncomingFrom") == "FromPlaylist") {
                                    binding.apply {
                                        txtDialogTitle.text =
                                            "Remove ${mediaSelectionAdapter.getSelectedItemsListVideo().size} Video"

                                        txtDialogDescription.text = getString(R.string.delete_msg)
                                        btnDeleteFile.text = "Remove"
                                    }
                                } else {
                                    binding.apply {
                                        txtDialogTitle.text =
                                            "Delete ${mediaSelectionAdapter.getSelectedItemsListVideo().size} Video"

                                        txtDialogDescription.text = getString(R.string.delete_msg)
                                        btnDeleteFile.text = "Delete"
                                    }
                                }
                                bottomSheetDialog!!.show()

                                binding.btnDeleteFile.setOnClickListener {
                                    // Video deletion runs on Dispatchers.IO inside lifecycleScope,
                                    // so it is cancelled if the fragment is destroyed.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        deleteSelectedVideos(this@MediaSelectionFragment, ctx)
                                    }
                                }
                                binding.btnCancel.setOnSingleClickListener {
                                    bottomSheetDialog!!.dismiss()
                                }
                            } else {
                                Toast.makeText(ctx, "Please select a media to delete", Toast.LENGTH_SHORT).show()
                            }
                        }


                    }
                }
            }
        }
    }

    /**
     * Puts a list of existing playlists into the shared sheet, plus a button to create a new
     * playlist. Like the delete sheet, it does nothing while the sheet is showing, and "binding"
     * here is the dialog's binding.
     */
    private fun showPlaylistHistoryDialog(selectedList: List<VideosModelClass>) {
        context?.let { ctx ->
            if (bottomSheetDialog != null) {
                if (!bottomSheetDialog!!.isShowing) {
                    val binding = PlaylistHistoryDialogBinding.inflate(layoutInflater)
                    bottomSheetDialog!!.setContentView(binding.root)

                    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                    val currentDate = simpleDateFormat.format(Date())

                    // Tapping a playlist row passes the adapter's list and the tapped position on,
                    // together with the videos chosen here.
                    playlistHistoryDialogAdapter = PlaylistHistoryDialogAdapter { playlist, position ->
                        addVideosToPlaylist(selectedList, playlist, position)
                    }

                    binding.recyclerView.apply {
                        adapter = playlistHistoryDialogAdapter
                        layoutManager = LinearLayoutManager(ctx)
                    }

                    // Each opening of the sheet replaces the previous observer on
                    // viewLifecycleOwner, which is removed when the view is destroyed. A null or
                    // empty list hides the list view instead of loading it.
                    playListDBModel.allPlayListList.removeObservers(viewLifecycleOwner)
                    playListDBModel.allPlayListList.observe(viewLifecycleOwner) {

                        it?.let {
                            if (it.isNotEmpty()) {
                                playlistHistoryDialogAdapter.loadData(it)
                            } else {
                                binding.recyclerView.gone()
                            }
                        } ?: run {
                            binding.recyclerView.gone()
                        }
                    }

                    binding.imgCreatePlayList.setOnOneClickListener {

                        postAnalytic("media_selection_fragment_btn_create_playlist_clicked")

                        // The shared sheet is closed first because addToPlaylistSheet opens a
                        // separate new BottomSheetDialog.
                        bottomSheetDialog?.dismiss()
                        addToPlaylistSheet(selectedList)

                    }

                    // Shown only after the list, its observer and the create button are wired.
                    bottomSheetDialog!!.show()
                }
            }
        }
    }

    /**
     * Starts the suspend overload in the view's lifecycle scope, and only when the host is
     * MainActivity and a context exists. Each call gets a new Mutex, plus two Ref.LongRef boxes
     * starting at 0 that the overload can write through; the local vars are only copied in.
     */
    private fun addVideosToPlaylist(selectedList: List<VideosModelClass>, playlist: List<ModelPlayList>, position: Int) {
        var playlistId = 0L
        var playlistFileId = 0L
        val lock = Mutex()

        context.let { ctx ->
            activity.let { act ->
                if (ctx != null && act != null) {
                    if (act is MainActivity) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            addVideosToPlaylist(act, selectedList, lock, playlist, position, Ref.LongRef().apply { element = playlistFileId }, Ref.LongRef().apply { element = playlistId })
                        }
                    }
                }
            }
        }
    }

    /**
     * Same hand-off as addVideosToPlaylist, but for a newly made playlist and with no context
     * check.
     */
    internal fun addVideosToNewPlaylist(selectedList: List<VideosModelClass>, playlist: ModelPlayList) {
        var playlistId = 0L
        var playlistFileId = 0L
        val lock = Mutex()

        activity.let { act ->
            if (act != null) {
                if (act is MainActivity) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        addVideosToNewPlaylist(act, selectedList, lock, playlist, Ref.LongRef().apply { element = playlistFileId }, Ref.LongRef().apply { element = playlistId })
                    }
                }
            }
        }
    }

    /**
     * Builds a new BottomSheetDialog on each call instead of the shared one, so it can open right
     * after the shared sheet is dismissed.
     */
    private fun addToPlaylistSheet(selectedList: List<VideosModelClass>) {
        context?.let { ctx ->
            val dialog = BottomSheetDialog(ctx, R.style.BottomSheetDialog)
            val binding = PlaylistFileDialogBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)
            dialog.show()

            binding.addToListBtn.setOnOneClickListener {
                // The trailing () invokes the value returned by AddPlaylistSheetSave(...). It
                // receives the dialog binding, this fragment, the dialog and the selected videos.
                AddPlaylistSheetSave(binding, this@MediaSelectionFragment, dialog, selectedList)()
            }

            binding.btnCancel.setOnOneClickListener {
                dialog.dismiss()
            }
        }
    }


    // ===== Overriding functions =====

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed. Back first clears the selection (mode 3), then pops when a nav
        // controller exists. It runs before any other back handling that the activity has.
        val callback1: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                loadDataIntoAdapter("ASC", 1, 3)
                if (sharedViewModel.findNavController != null) {
                    sharedViewModel.findNavController?.popBackStack()
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback1)

    }
}
