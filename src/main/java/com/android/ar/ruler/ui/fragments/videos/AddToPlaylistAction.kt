/*
 * Handles confirming the playlist sheet: a non-empty name is required, and then the action depends
 * on the kind of item. For a folder, it starts a background query for the folder's videos. Without
 * waiting for that query, it tells the user the media was added and dismisses the fragment's
 * bottom sheet. The fragment supplies the context, view model and sheet, so it must be attached
 * when this runs.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddToPlaylistAction(
    private val playlistSheetBinding: PlaylistFileDialogBinding,
    private val item: Any,
    private val fragment: VideosInPlaylistFragment
) : () -> Unit {

    override fun invoke() {
        // Only null or zero-length text is rejected, so a name made only of spaces passes.
        if (playlistSheetBinding.playlistEditText.text.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), "Enter a valid name", Toast.LENGTH_SHORT)
                .show()
            return
        }
        val df = SimpleDateFormat("dd-MM-yyyy")
        val date = Date()
        val mDate: String = df.format(date)
        when (item) {
            is VideosModelClass -> { }
            is FoldersModelClass -> {
                // This scope is not tied to the fragment's lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.viewModel.getVideosInFolder(
                        fragment.requireContext(),
                        "ASC",
                        1,
                        (item as FoldersModelClass).folderPath
                    ).forEach {
                    }
                }
                Toast.makeText(
                    fragment.requireContext(),
                    "Media Added to ${playlistSheetBinding.playlistEditText.text}",
                    Toast.LENGTH_SHORT
                ).show()
                fragment.bottomSheetDialog?.dismiss()
            }
        }
    }
}
