package com.android.ar.ruler.ui.fragments.videos

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.FileDetailsBottomSheetBinding
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.utils.shareVideo
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VideosFragment : Fragment() {

    lateinit var binding: FragmentVideosBinding

    /**
     * Per-video action sheet in the shared bottomSheetDialog. Nothing happens when the fragment
     * has no context, the dialog is null, or it is already showing, so repeated taps never stack
     * sheets.
     */
    private fun itemDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let { context ->
            bottomSheetDialog?.let { dialog ->
                if (!dialog.isShowing) {

                    // A fresh binding is inflated on each call and replaces the sheet content, so
                    // listeners bound for an earlier item cannot fire for this one.
                    val contentView = VideosDetailsBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(contentView.root)
                    val behavior = bottomSheetDialog?.behavior

                    behavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

                    // Favorites lookup runs off the main thread; the sheet is updated on the main thread
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The lookup is keyed by videoTitle only. The favorite button starts
                        // visible and is hidden only after a match is found, so it may show
                        // briefly.
                        val alreadyExist = viewModel.checkVideoAlreadyExist(item.videoTitle)
                        if (alreadyExist) {
                            // View changes must run on the main thread, not on the IO dispatcher.
                            withContext(Dispatchers.Main) {
                                contentView.btnAddToFavorite.gone()
                            }
                        }
                    }

                    contentView.VideoRecyclerViewtextviewBottomSheet.text = item.videoTitle
                    contentView.txtVideoPixel.text = item.videoResolution
                    contentView.txtVideoSize.text = item.videoSize

                    // The same drawable serves as the loading placeholder and the failure image.
                    Glide.with(this).load(item.uri).placeholder(R.drawable.ic_audio_placeholder)
                        .error(R.drawable.ic_audio_placeholder)
                        .into(contentView.VideoRecyclerViewimageviewBottomSheet)

                    contentView.btnCloseDialog.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                    }

                    contentView.btnShareVideo.setOnOneClickListener {
                        // Every action dismisses the sheet first. The detail view reuses this same
                        // bottomSheetDialog, and the rest open their own dialogs.
                        bottomSheetDialog?.dismiss()
                        // Sharing is skipped without notice when the real path cannot be resolved
                        // or no activity is attached.
                        val file = RealPathUtil.getRealPath(context, item.uri)?.let { File(it) }
                        Log.d("btnShareVideo", "itemDetailDialog: $file")
                        activity?.let { activity ->
                            file?.let { file ->
                                shareVideo(context, activity, file.absolutePath)
                            }
                        }
                    }
                    contentView.btnRenameFile.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        itemRenameDialog(item)
                    }
                    contentView.btnDeleteVideo.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        itemDeleteDialog(item, pos)
                    }
                    contentView.btnVideoDetail.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        fileDetailDialog(item, pos)
                    }
                    contentView.btnAddToPlaylist.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        showPlaylistHistoryDialog(item)
                    }
                    contentView.btnAddToFavorite.setOnOneClickListener {
                        bottomSheetDialog?.dismiss()
                        // The favorite insert runs on IO, and nothing on screen is updated
                        // afterwards.
                        lifecycleScope.launch(Dispatchers.IO) {
                            this@VideosFragment.viewModel.addVideoToFavorite(item)
                        }
                    }
                    bottomSheetDialog?.show()
                }
            }
        }
    }

    /**
     * Builds its own dialog from the file-details layout instead of the shared bottomSheetDialog,
     * and hides the delete button.
     */
    private fun showFolderDetailDialog(item: FoldersModelClass) {
        context?.let { context ->

            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val binding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
            dialog.setContentView(binding.root)
            dialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

            binding.btnDeleteVideo.gone()

            binding.textView2.text = "Folder Details"
            binding.txtFileName.text = item.folderTitle
            binding.txtFileLocation.text = item.folderPath

            // A TextView only runs a marquee while selected, so this lets long folder paths
            // scroll.
            binding.txtFileLocation.isSelected = true

            binding.txtFileSize.text = item.folderSize
            binding.txtFileDate.text = item.folderDate

            binding.detailsBottomSheetTextView8.text = getString(R.string.total)
            binding.txtFileFormat.text = item.folderVideoCount
            binding.txtFileLenght.text = item.folderVideoCount

            binding.btnCloseDialog.setOnOneClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Swaps new content into the shared bottomSheetDialog, replacing whatever it held, then shows
     * it again.
     */
    private fun fileDetailDialog(item: VideosModelClass, pos: Int) {
        context?.let { context ->

            val binding = FileDetailsBottomSheetBinding.inflate(layoutInflater, null, false)
            bottomSheetDialog?.setContentView(binding.root)
            val behavior = bottomSheetDialog?.behavior
            behavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

            binding.txtFileName.text = item.videoTitle
            // This is only the URI path component, which for a content URI is not necessarily a
            // filesystem location.
            binding.txtFileLocation.text = item.uri.path

            binding.txtFileSize.text = item.videoSize
            binding.txtFileDate.text = item.videoDate

            binding.txtFileFormat.text = item.videoQuality
            binding.txtFileLenght.text = item.videoDuration

            binding.btnCloseDialog.setOnOneClickListener {
                bottomSheetDialog?.dismiss()
            }
            // dismiss the dialog once the sheet has been hidden
            bottomSheetDialog?.behavior?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetDialog?.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            bottomSheetDialog?.show()
        }
    }

    private fun itemDeleteDialog(item: VideosModelClass, pos: Int) {
        context?.let { context ->
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val dialogView = DeleteVideoFileDialogBinding.inflate(layoutInflater)
            dialog.setContentView(dialogView.root)
            dialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

            // The video is deleted only after this explicit confirmation, and the dialog closes
            // before the delete call.
            dialogView.btnDeleteFile.setOnOneClickListener {
                dialog.dismiss()
                this@VideosFragment.viewModel.deleteVideo(context, item)
            }
            dialogView.btnCancel.setOnOneClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
