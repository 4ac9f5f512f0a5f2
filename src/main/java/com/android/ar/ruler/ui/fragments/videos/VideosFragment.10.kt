package com.android.ar.ruler.ui.fragments.videos

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.databinding.PlaylistDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.deleteMediaFunc
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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
class VideosFragment : Fragment() {
    lateinit var binding: FragmentVideosBinding
    lateinit var videosListAdapter: VideosMainFragmentAdapter
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter
    private lateinit var playListListAdapter: PlaylistMainAdapter
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    // Create a BottomSheetDialog for adding video to a playlist.
    private fun addToPlaylistSheet(item: Any) {
        // With no context, for example after detach, no sheet is built or shown.
        context?.let { context ->
            //Initialize a dialog named bottomSheetDialog as a new BottomSheetDialog with given context and a theme BottomSheetDialog
            val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            // For initiating the binding.
            val binding = PlaylistFileDialogBinding.inflate(layoutInflater)
            // This sheet is created locally rather than taken from getBottomSheetDialog(), so it
            // does not affect the shared sheet's isShowing check.
            bottomSheetDialog.setContentView(binding.root)
            bottomSheetDialog.show()
            binding.addToListBtn.setOnOneClickListener {
                // requireActivity() is evaluated when the button is tapped, so it throws if the
                // fragment has been detached by then. The sheet is passed along so addToPlaylist
                // can close it.
                addToPlaylist(binding, item, requireActivity(), bottomSheetDialog)
            }
            binding.btnCancel.setOnOneClickListener {
                bottomSheetDialog.dismiss()
            }
        }
    }

    // Show Playlist Item Details
    private fun playlistItemDetailsDialog(item: ModelPlayList, position: Int) {
        if (context == null) return
        // This is the shared sheet that every detail and delete view uses. The isShowing check
        // keeps an open sheet from having its content swapped underneath the user.
        val bottomSheetDialog = getBottomSheetDialog()
        // If the dialog is not null and not showing, it inflates the layout for playlist details, sets the content view, and shows the dialog.
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing) {
            val binding = PlaylistDetailsBottomSheetBinding.inflate(layoutInflater)
            getBottomSheetDialog()?.setContentView(binding.root)
            getBottomSheetDialog()?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Selecting the view lets a marquee ellipsize scroll a long name, if the layout sets
            // one.
            binding.FolderTitleRVTV.isSelected = true
            binding.FolderTitleRVTV.text = item.name
            // convertBytesToSize returns the number text and its unit separately, and they are
            // shown joined by a space.
            val pair = convertBytesToSize(item.folderSize)
            val (sizeText, sizeUnit) = pair
            binding.folderDateTextViewBottomSheet.text = "$sizeText $sizeUnit"
            binding.folderSizeRVTV.text = if (item.total_files.toInt() == 0 || item.total_files.toInt() == 1)
                "${item.total_files} Video/s" else "${item.total_files} Video/s"
            binding.videoCountRVTV.text = formatDuration(item.playlist_duration)
            getBottomSheetDialog()?.show()
            // Click Listeners
            binding.btnRenameFile.setOnClickListener {
                // Shows the rename dialog for the playlist item.
                getBottomSheetDialog()?.dismiss()
                // Dismissing first frees the shared sheet before the next dialog opens.
                itemRenameDialog(item)
            }
            binding.linearLayout7.setOnClickListener {
                getBottomSheetDialog()?.dismiss()
                showPlaylistHistoryDialog(item)
            }
            binding.btnDeleteVideo.setOnOneClickListener {
                // Delete Video
                getBottomSheetDialog()?.dismiss()
                // The delete runs on the IO dispatcher, off the main thread. The fragment is
                // passed in explicitly because this inside the block is the coroutine scope.
                CoroutineScope(Dispatchers.IO).launch {
                    deleteVideoInBackground(this@VideosFragment, item)
                }
            }
            binding.btnVideoDetail.setOnOneClickListener {
                // Show Playlist Detail
                getBottomSheetDialog()?.dismiss()
                // The shared sheet is dismissed first because showPlaylistDetailDialog does
                // nothing while that sheet is still showing.
                showPlaylistDetailDialog(item)
            }
            binding.btnCloseDialog.setOnOneClickListener {
                // Close Dialog
                getBottomSheetDialog()?.dismiss()
            }
        }
    }

    // Show Playlist Detail Dialog
    private fun showPlaylistDetailDialog(item: ModelPlayList) {
        // Check if there is a valid context and a non-null bottom sheet dialog
        if (context == null) return
        val bottomSheetDialog = getBottomSheetDialog()
        // If the dialog is not null and not showing, it shows the dialog
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing) {
            // The view is inflated with no parent so the dialog can take it as its content view.
            val binding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
            // Set the content view of the bottom sheet dialog
            getBottomSheetDialog()?.setContentView(binding.root)
            // Set the behavior state of the bottom sheet to be expanded initially
            getBottomSheetDialog()?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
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
            binding.detailsBottomSheetTextView4.text = "Duration"
            // The location field holds the duration here, and selecting it lets long text scroll.
            binding.txtFileLocation.text = duration
            binding.txtFileLocation.isSelected = true
            binding.txtFileSize.text = "$sizeText $sizeUnit"
            // added_at is a Long that longToDate formats for display.
            binding.txtFileDate.text = longToDate(item.added_at)
            binding.detailsBottomSheetTextView8.text = "Total"
            // Check if the total number of files is 0 or 1 and set the text accordingly
            binding.txtFileFormat.text = if (item.total_files.toInt() == 0 || item.total_files.toInt() == 1) "${item.total_files} Video/s"
            else "${item.total_files} Video/s"
            binding.txtFileLenght.text = duration
            // Set a click listener for the "Close" button to dismiss the dialog
            binding.btnCloseDialog.setOnOneClickListener {
                getBottomSheetDialog()?.dismiss()
            }
            // Show the dialog
            getBottomSheetDialog()?.show()
        }
    }

    // Delete Confirmation Sheet Logic
    private fun deleteConfirmationSheet(item: Any) {
        // Check if there is a valid context and a non-null bottom sheet dialog
        if (context == null) return
        // Same shared-sheet rule as the other sheets: nothing is built while the sheet is already
        // showing.
        val deleteBottomSheetDialog = getBottomSheetDialog()
        if (deleteBottomSheetDialog != null && !deleteBottomSheetDialog.isShowing) {
            val binding = DeleteVideoFileDialogBinding.inflate(layoutInflater)
            // Set the content view for the bottom sheet dialog
            getBottomSheetDialog()?.setContentView(binding.root)
            // Check if the bottom sheet dialog is not null
            getBottomSheetDialog()?.let { bottomSheetDialog ->
                when (item) {
                    is VideosModelClass -> {
                        // Only the video branch passes a dismiss callback, which reloads through
                        // loadDataIntoAdapter(1, 1). The folder branch relies on deleteMediaFunc
                        // alone.
                        deleteMediaFunc(
                            fragmentAdapter = videosListAdapter,
                            context = requireContext(),
                            item = item,
                            binding = binding,
                            bottomSheetDialog = bottomSheetDialog,
                            launcher = launcher,
                            viewModel = getViewModel(),
                            sharedViewModel = getSharedViewModel(),
                            fragment = this,
                            dismiss = {
                                loadDataIntoAdapter(1, 1)
                            }
                        )
                    }
                    is FoldersModelClass -> {
                        deleteMediaFunc(
                            fragmentAdapter = foldersListAdapter,
                            context = requireContext(),
                            item = item,
                            binding = binding,
                            bottomSheetDialog = bottomSheetDialog,
                            launcher = launcher,
                            viewModel = getViewModel(),
                            sharedViewModel = getSharedViewModel(),
                            fragment = this
                        )
                    }
                    is PlaylistModelClass -> {
                        // An item of any type other than these three gets the inflated sheet with
                        // only the cancel button wired.
                        deleteMediaFunc(
                            fragmentAdapter = playListListAdapter,
                            context = requireContext(),
                            item = item,
                            binding = binding,
                            bottomSheetDialog = bottomSheetDialog,
                            launcher = launcher,
                            viewModel = getViewModel(),
                            sharedViewModel = getSharedViewModel(),
                            fragment = this
                        )
                        // Runs on the main thread so the adapter is touched from the UI thread.
                        // The 100 ms delay postpones the playlist reload until after
                        // deleteMediaFunc has returned and this call has finished.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(100)
                            loadDataIntoAdapter(3)
                        }
                    }
                }
            }
            // Click listener for the cancel button to dismiss the dialog
            binding.btnCancel.setOnClickListener { getBottomSheetDialog()?.dismiss() }
        }
    }
}
