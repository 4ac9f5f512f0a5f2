/*
 * Runs when the playlist-name sheet is confirmed, and is passed around as a no-argument function.
 * A null or empty name only shows a toast; otherwise the work depends on the item's type. For a
 * video, the name is checked for blank text and for an existing playlist, with errors set on the
 * text field; a unique name closes the sheet and creates the playlist on an IO coroutine tied to
 * the fragment's lifecycle. For a folder, its videos are loaded on IO, a toast names the entered
 * text and the sheet is closed.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistSheetConfirmAction(
    private val playlistSheetBinding: PlaylistFileDialogBinding,
    private val item: Any,
    private val fragment: VideosFragment,
    private val bottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        // Only null or zero length is rejected here, so a name of three spaces passes and is
        // caught by the isBlank check in the video branch.
        if (playlistSheetBinding.playlistEditText.text == null || playlistSheetBinding.playlistEditText.text?.length == 0) {
            Toast.makeText(
                fragment.requireContext(),
                "Enter a valid name",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val currSdf = SimpleDateFormat("dd-MM-yyyy")
            val currentDate = currSdf.format(Date())
            // An item of any other type matches neither branch, so nothing happens and the sheet
            // stays open.
            when (item) {
                is VideosModelClass -> {
                    // With no fragment view, the sheet is closed and no playlist is made.
                    if (fragment.view == null) {
                        bottomSheetDialog.dismiss()
                        return
                    }else{
                        if (playlistSheetBinding.playlistEditText.text == null || playlistSheetBinding.playlistEditText.text?.length == 0 || playlistSheetBinding.playlistEditText.text!!.isBlank()) {
                            (playlistSheetBinding.playlistEditText).error = (fragment.resources.getString(R.string.enter_playlist_name))
                        } else {
                            // The check uses the same trimmed text that createPlaylistAndNotify
                            // stores as the name.
                            if (fragment.playListDBModel .isExist(playlistSheetBinding.playlistEditText.text?.trim().toString())) {
                                (playlistSheetBinding.playlistEditText).error = (fragment.resources.getString(R.string.already_exist_enter_another_name))
                            } else {
                                val activity = fragment.activity
                                if (activity != null) {
                                    // Any activity other than MainActivity leaves the sheet open
                                    // and creates nothing.
                                    if(activity is MainActivity){
                                        bottomSheetDialog.dismiss()
                                        // The sheet is already dismissed before this coroutine
                                        // starts.
                                        fragment.lifecycleScope.launch (Dispatchers.IO){
                                            createPlaylistAndNotify(playlistSheetBinding, fragment, item,  activity)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                is FoldersModelClass -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        loadFolderVideos(fragment, item)
                    }
                    Toast.makeText(
                        fragment.requireContext(),
                        "Media Added to " + playlistSheetBinding.playlistEditText.text,
                        Toast.LENGTH_SHORT
                    ).show()
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }
}
