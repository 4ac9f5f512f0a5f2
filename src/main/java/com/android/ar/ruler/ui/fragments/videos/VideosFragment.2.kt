package com.android.ar.ruler.ui.fragments.videos

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists videos, folders and playlists through three adapters. Long-pressing an item in any of them
 * opens the media selection screen.
 */
@AndroidEntryPoint
class VideosFragment : Hilt_VideosFragment() {
    lateinit var binding: FragmentVideosBinding
    lateinit var videosListAdapter: VideosMainFragmentAdapter
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter
    /**
     * These start at 0, which is not Configuration.ORIENTATION_PORTRAIT (1). Until they are set,
     * the long-press bundles below send "Video Orientation" as "2".
     */
    private var videoOrientation = 0
    private var folderOrientation = 0
    private var playlistOrientation = 0
    private lateinit var playListListAdapter: PlaylistMainAdapter

    private fun initialiseListeners() {
        binding.btnAddPlaylist.setOnOneClickListener {
            // Hands the full list from fetchAllVideos to ModelCreator before the selection screen
            // is opened.
            ModelCreator.setVideos(
                viewModel.fetchAllVideos()
            )
            // The toolbar button starts with nothing selected, so SelectedItems is "0", Position
            // is 0 and the orientation is always "1".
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
            // Every navigation here is guarded this way. A click arriving after this fragment is
            // hidden or has stopped being the current destination is dropped, because
            // NavController rejects an action that isn't defined from the current destination.
            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                navigateToFragment(
                    R.id.action_videosFragment_to_mediaSelectionFragment,
                    R.id.mediaSelectionFragment,
                    bundle
                )
            }
        }
        videosListAdapter = VideosMainFragmentAdapter(
            itemClickListener = { position: Int, item: VideosModelClass ->
                try {
                    // The fetch runs on the IO dispatcher in a new scope that is not tied to the
                    // fragment's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        ModelCreator.setVideos(viewModel.fetchAllVideos())
                    }
                } catch (e: java.lang.Exception) {
                    Log.d("VideosOpenFrag", e.message.toString())
                }
            },
            itemLongClickListener = { position: Int, item: VideosModelClass ->
                Log.d("onItemLongClick", "initialiseListeners: ${item.videoTitle}")
                val bundle = Bundle().apply {
                    putString("MediaType", "video")
                    putString("MediaName", item.videoTitle)
                    putString("SelectedItems", "1")
                    // Portrait maps to "1". Any other value, including the initial 0, maps to "2".
                    if (videoOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        putString("Video Orientation", "1")
                    } else {
                        putString("Video Orientation", "2")
                    }
                    // This is the adapter index of the long-pressed item, so each selection bundle
                    // carries the item it started from.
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
            itemMenuClickListener = { position: Int, item: VideosModelClass ->
                itemDetailDialog(item, position)
                true
            }
        )
        foldersListAdapter = FoldersMainFragmentAdapter(
            itemClickListener = { item: FoldersModelClass ->
                val bundle = Bundle().apply {
                    // Opening a folder passes its path under "FolderDetails" and its title under
                    // "FolderName". "Type" marks the bundle as a folder.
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
            itemLongClickListener = { position: Int, item: FoldersModelClass ->
                val bundle = Bundle().apply {
                    putString("MediaType", "folder")
                    putString("MediaName", item.folderTitle)
                    // Only the folder bundle carries "MediaPath". The video and playlist bundles
                    // identify the item by name alone.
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
            itemMenuClickListener = { position: Int, item: FoldersModelClass ->
                folderItemDetailsDialog(item)
                true
            }
        )

        playListListAdapter =
            PlaylistMainAdapter(
                itemClickListener = { itemModel: ModelPlayList ->
                    lifecycleScope.launch(Dispatchers.Default) {
                        val bundle = Bundle().apply {
                            // This bundle goes to the same destination as a folder click, but it
                            // uses the lowercase keys "playlist" and "type" rather than
                            // "FolderName" and "Type".
                            putString("playlist", itemModel.name)
                            putString("type", "playlist")
                        }
                        // Navigation has to run on the main thread
                        withContext(Dispatchers.Main) {
                            if (isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                                findNavController().navigate(
                                    R.id.videosInFolderFragment,
                                    bundle
                                )
                            }
                        }
                    }
                },
                itemMenuClickListener = { position: Int, item: ModelPlayList ->
                    playlistItemDetailsDialog(item, position)
                    true
                },
                itemLongClickListener = { position: Int, itemModel: ModelPlayList ->
                    val bundle = Bundle().apply {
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
}
