package com.android.ar.ruler.ui.fragments.videos

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.enums.Selected
import com.android.ar.ruler.utils.Extensions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideosFragment : Fragment() {

    /**
     * This must be initialized before setListView or changeOrientation(1) runs, or a lateinit
     * access exception is thrown. The same holds for the other adapters and binding.
     */
    lateinit var videosListAdapter: VideosMainFragmentAdapter

    lateinit var foldersListAdapter: FoldersMainFragmentAdapter

    private lateinit var playListListAdapter: PlaylistMainAdapter

    private lateinit var binding: FragmentVideosBinding

    /**
     * All three chips share this view, so each chip keeps its own span count, and that count must
     * be reapplied whenever the chip changes. When this is null, layout changes are skipped but
     * the button icon still updates.
     */
    private var videosRecyclerView: RecyclerView? = null

    /**
     * Span count for the video list. Only 1 (single column) or 2 is ever stored, and the folder
     * and playlist counts follow the same rule.
     */
    private var videoOrientation = 1

    private var folderOrientation = 1

    private var playlistOrientation = 1

    /**
     * Decides which span count case 0 reapplies and which adapter list setListView checks.
     */
    private var currentChip: Selected = Selected.VIDEO

    // 0 reapplies the layout of the current chip; 1, 2 and 3 toggle the video, folder
    // and playlist lists between one and two columns.
    private fun changeOrientation(adapter: Int) {
        Log.d(
            "FoldersViewHolderGridSelection",
            "changeOrientation 01: ${adapter}"
        )
        // Any other value only logs.
        when (adapter) {
            // Case 0 changes no span count and notifies no adapter. It only rebuilds the layout
            // manager and icon from the count stored for the current chip.
            0 -> {
                when (currentChip) {
                    Selected.VIDEO -> {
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

            1 -> {
                if (videoOrientation == 1) {
                    videoOrientation = 2
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, videoOrientation)
                    // This call takes no argument, so it runs once on each toggle to stay in step
                    // with videoOrientation.
                    videosListAdapter.changeOrientation()
                } else {
                    videoOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, videoOrientation)
                    videosListAdapter.changeOrientation()
                }
            }

            2 -> {
                if (folderOrientation == 1) {
                    folderOrientation = 2
                    binding.btnGrid.setImageResource(R.drawable.grid_view_list)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, folderOrientation)
                    // The folder and playlist adapters receive the previous span count, not the
                    // new one. They get 1 when switching to two columns and 2 when switching back.
                    foldersListAdapter.changeOrientation(1)
                } else {
                    folderOrientation = 1
                    binding.btnGrid.setImageResource(R.drawable.ic_change_mode)
                    videosRecyclerView?.layoutManager = GridLayoutManager(context, folderOrientation)
                    foldersListAdapter.changeOrientation(2)
                }
            }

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
    private fun setListView() {
        // The progress bar is hidden whichever chip is selected and whether or not its list is
        // empty.
        Extensions.gone(binding.btnProgressBar)
        when (currentChip) {
            Selected.VIDEO -> {
                // An empty list shows the placeholder in place of the recycler view, so the two
                // are never shown together.
                if (videosListAdapter.videoList.isEmpty()) {
                    Extensions.visible(binding.emptyPlaceholdersView)
                    Extensions.gone(binding.videoFragmentRecyclerView)
                } else {
                    Extensions.gone(binding.emptyPlaceholdersView)
                    Extensions.visible(binding.videoFragmentRecyclerView)
                }
            }

            Selected.FOLDER -> {
                if (foldersListAdapter.folderList.isEmpty()) {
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
}
