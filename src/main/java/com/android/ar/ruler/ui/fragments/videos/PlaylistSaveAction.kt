/*
 * Save handler for the playlist sheet, branching on what item holds. For a single video it
 * validates the typed name, inserts a new playlist row with that trimmed name and reports success.
 * For a folder it starts a background query of the folder's videos and confirms at once. An empty
 * field is refused with a toast before either branch runs, and any other item type does nothing,
 * so the sheet stays open. Validation failures set an error on the text field and keep the sheet
 * open so the name can be corrected.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlaylistSaveAction(
    private val playlistSheetBinding: PlaylistFileDialogBinding,
    private val item: Any,
    private val fragment: VideosInFolderFragment,
    private val bottomSheetDialog: BottomSheetDialog,
) : () -> Unit {
    override fun invoke() {
        // Only null or zero-length text is rejected here; for example "   " passes and is then
        // caught by the blank check in the video branch.
        if (!playlistSheetBinding.playlistEditText.text.isNullOrEmpty()) {
            val dateFormat = SimpleDateFormat("dd-MM-yyyy").format(Date()).toString()
            when (item) {
                is VideosModelClass -> {
                    // With no fragment view the sheet is just closed and nothing is saved.
                    if (fragment.view == null) {
                        bottomSheetDialog.dismiss()
                        return
                    }

                    if (playlistSheetBinding.playlistEditText.text.isNullOrBlank()) {
                        playlistSheetBinding.playlistEditText.error =
                            fragment.resources.getString(R.string.enter_playlist_name)
                        return
                    }

                    // Existence is checked on the trimmed name, the same value stored below, so "
                    // Trip " is looked up as "Trip".
                    if (fragment.playListDBModel.isExist(
                            (playlistSheetBinding.playlistEditText.text?.trim()).toString()
                        )
                    ) {
                        playlistSheetBinding.playlistEditText.error =
                            fragment.resources.getString(R.string.already_exist_enter_another_name)
                        return
                    }

                    // Nothing is saved unless the fragment is attached to a MainActivity;
                    // otherwise the sheet also stays open.
                    fragment.activity?.let { nonNullActivity ->
                        bottomSheetDialog.let { dialog ->
                            playlistSheetBinding.let { binding ->
                                if (nonNullActivity is MainActivity) {
                                    dialog.dismiss()
                                    // One timestamp is passed three times, so those constructor
                                    // values match exactly.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val modelPlayList =
                                        ModelPlayList(
                                            currentTimeMillis,
                                            (binding.playlistEditText.text?.trim()).toString(),
                                            0,
                                            currentTimeMillis,
                                            0,
                                            0,
                                            currentTimeMillis,
                                            0,
                                            "",
                                            false
                                        )
                                    fragment.playListDBModel.insertPlayList(modelPlayList)
                                    Toast
                                        .makeText(
                                            nonNullActivity,
                                            R.string.msg_success_create_playlist,
                                            Toast.LENGTH_SHORT
                                        )
                                        .show()
                                }
                            }
                        }
                    }
                }

                is FoldersModelClass -> {
                    // The query runs on an IO-dispatcher scope that is not tied to the fragment,
                    // so the toast and dismiss below run without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        LoadFolderVideosTask(
                            fragment,
                            item
                        ).execute()
                    }
                    // The toast shows the typed text as entered, without trimming.
                    Toast.makeText(
                        fragment.requireContext(),
                        "Media Added to ${playlistSheetBinding.playlistEditText.text}",
                        Toast.LENGTH_SHORT
                    ).show()
                    bottomSheetDialog.dismiss()
                }
            }
        } else {
            // Reached when the field is null or empty; the sheet stays open.
            Toast.makeText(
                fragment.requireContext(),
                "Enter a valid name",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
