package com.android.ar.ruler.ui.fragments.videos

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.FoldersDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VideosFragment : Fragment() {
    lateinit var binding: FragmentVideosBinding
    var bottomSheetDialog: BottomSheetDialog? = null
    private var videosRecyclerView: RecyclerView? = null
    private var playlistOrientation = GridLayoutManager.VERTICAL
    private lateinit var playListListAdapter: PlaylistMainAdapter

    lateinit var videosListAdapter: VideosMainFragmentAdapter
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter

    val viewModel: MediaViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()

    // adapter: 1 = videos, 2 = folders, 3 = playlists; newData == 1 forces a reload from the device
    fun loadDataIntoAdapter(adapter: Int, newData: Int) {
        when (adapter) {
            1 -> {

                if (videosListAdapter.itemCount == 0) {
                    binding.btnProgressBar.visible()
                }

                // The cached list is reused unless newData is 1; an empty cache also falls through
                // to a device query.
                if (viewModel.fetchAllVideos().isNotEmpty() && newData != 1) {
                    hideOrShowNativeAd(viewModel.fetchAllVideos())
                    videosListAdapter.loadData(viewModel.fetchAllVideos())
                    setListView()

                } else {
                    binding.btnProgressBar.visible()

                    lifecycleScope.launch(Dispatchers.IO) {

                        // If the fragment is detached by the time this runs, the query is skipped.
                        context?.let {
                            try {
                                val deviceVideos = viewModel.getAllVideos(
                                    it,
                                    sharedViewModel.videoSortedOrder,
                                    sharedViewModel.videoSortedType
                                )
                                val videoList = deviceVideos.toMutableList()
                                // When the device returns no videos, the adapter keeps its
                                // previous contents.
                                if (deviceVideos.isNotEmpty()) {
                                    // Views and adapters may only be touched on the main thread.
                                    withContext(Dispatchers.Main) {
                                        binding.btnProgressBar.visibility = View.GONE
                                        hideOrShowNativeAd(deviceVideos)
                                        videosListAdapter.loadData(videoList)
                                        setListView()
                                    }
                                }

                            } catch (e: Exception) {
                                // Failures are only logged; the list stays as it was.
                                Log.d("loadDataIntoAdapter", "loadDataIntoAdapter: " + e.message)
                            }
                        }

                    }
                }

                // The adapter is attached before the background load finishes; loadData fills it
                // later on the main thread.
                videosRecyclerView?.adapter = videosListAdapter
            }

            2 -> {
                if (foldersListAdapter.itemCount == 0) {
                    binding.btnProgressBar.visible()
                }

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

                        // Unlike the videos branch, the folder result is applied even when it is
                        // empty.
                        withContext(Dispatchers.Main) {
                            binding.btnProgressBar.visibility = View.GONE
                            hideOrShowNativeAd(deviceFolders)
                            foldersListAdapter.loadData(deviceFolders)
                            setListView()
                        }
                    }
                }
                videosRecyclerView?.adapter = foldersListAdapter
            }

            3 -> {
                // GridLayoutManager's second argument is the span count, so VERTICAL, which equals
                // 1, gives a single-column grid.
                videosRecyclerView?.layoutManager =
                    GridLayoutManager(context, playlistOrientation)
                videosRecyclerView?.adapter = playListListAdapter
                context?.let { fetchPlaylistFolders(it) }
                // This scope is not tied to the fragment lifecycle, so the delayed setListView
                // still runs if the view is destroyed within the 100 ms.
                CoroutineScope(Dispatchers.Main).launch {
                    // This code will run on the main thread
                    delay(100)
                    setListView()
                }
            }


            else -> {
                // Any other adapter value leaves the list unchanged.
                return
            }
        }

    }




    private fun folderItemDetailsDialog(item: FoldersModelClass) {
        // Returns when detached, and also when bottomSheetDialog is null, because null?.isShowing
        // != false is true; the sheet only opens on an existing dialog that is not already
        // showing.
        if ((context == null) || (bottomSheetDialog?.isShowing != false)) return
        val sheetBinding = FoldersDetailsBottomSheetBinding.inflate(layoutInflater)

        // One dialog is reused, so its content is replaced on every open.
        bottomSheetDialog?.setContentView(sheetBinding.root)
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBinding.run {
            // Selection starts marquee scrolling when the layout sets ellipsize to marquee.
            FolderTitleRVTV.isSelected = true
            FolderTitleRVTV.text = item.folderTitle
            folderDateTextViewBottomSheet.text = item.folderDate
            folderSizeRVTV.text = item.folderSize
            videoCountRVTV.text = item.folderVideoCount

        }

        bottomSheetDialog?.show()
        sheetBinding.btnRenameFile.setOnClickListener {
            bottomSheetDialog?.dismiss()
            itemRenameDialog(item)
        }
        sheetBinding.linearLayout7.setOnClickListener {
            bottomSheetDialog?.dismiss()
            showPlaylistHistoryDialog(item)
        }
        sheetBinding.btnDeleteVideo.setOnOneClickListener {
            bottomSheetDialog?.dismiss()
            deleteConfirmationSheet(item)
        }
        sheetBinding.btnVideoDetail.setOnOneClickListener {
            bottomSheetDialog?.dismiss()
            showFolderDetailDialog(item)
        }
        sheetBinding.btnCloseDialog.setOnOneClickListener {
            bottomSheetDialog?.dismiss()
        }
    }


}
