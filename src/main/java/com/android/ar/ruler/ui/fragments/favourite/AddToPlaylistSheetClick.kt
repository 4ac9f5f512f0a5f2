/*
 * Handles the confirm tap on the playlist bottom sheet by first validating the typed name, then
 * branching on the item's type. For a video item it checks the fragment's database model for a
 * duplicate name, builds a new ModelPlayList, stores it and keeps it on the fragment. For a folder
 * item it queries that folder's videos on a background dispatcher, then shows a toast and closes
 * the sheet. It reads and writes the fragment's playListDBModel, playListModel and viewModel, and
 * calls requireContext, which throws if the fragment is not attached.
 */
package com.android.ar.ruler.ui.fragments.favourite

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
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

class AddToPlaylistSheetClick(
    private val playlistSheetBinding: PlaylistFileDialogBinding,
    private val item: Any,
    private val fragment: FavouriteFragment,
    private val bottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        // A null or zero-length name stops here with a toast and the sheet stays open;
        // whitespace-only names pass this check and are caught only by the blank test in the video
        // branch.
        if (playlistSheetBinding.playlistEditText.text.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), "Enter a valid name", Toast.LENGTH_SHORT)
                .show()
        } else {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            val currentDate = sdf.format(Date())

            if (item is VideosModelClass) {
                // Once the fragment's view has been destroyed, the sheet is closed and nothing is
                // saved.
                if (fragment.view == null) {
                    bottomSheetDialog.dismiss()
                    return
                }
                if (playlistSheetBinding.playlistEditText.text.isNullOrEmpty() || playlistSheetBinding.playlistEditText.text.isNullOrBlank()) {
                    playlistSheetBinding.playlistEditText.error =
                        fragment.resources.getString(R.string.enter_playlist_name)
                } else {

                    // The trimmed name is looked up first; on a match the field shows an error and
                    // the early return keeps the sheet open so the user can retype.
                    if (fragment.playListDBModel.isExist(playlistSheetBinding.playlistEditText.text?.trim().toString())) {
                        playlistSheetBinding.playlistEditText.error =
                            fragment.resources.getString(R.string.already_exist_enter_another_name)
                        return
                    }

                    val activity: FragmentActivity? = fragment.activity
                    activity?.let {
                        // Insertion happens only when the host is a MainActivity; any other or
                        // missing activity leaves the sheet open with no feedback.
                        if (activity is MainActivity) {
                            bottomSheetDialog.dismiss()
                            // One timestamp is read once and reused, so the first, fourth and
                            // seventh constructor arguments hold the same value.
                            val currentTime = System.currentTimeMillis()
                            val playList: ModelPlayList =
                                ModelPlayList(
                                    currentTime,
                                    playlistSheetBinding.playlistEditText.text?.trim().toString(),
                                    0,
                                    currentTime,
                                    0,
                                    0,
                                    currentTime,
                                    0,
                                    "",
                                    false
                                )
                            fragment.playListDBModel.insertPlayList(playList)
                            // After the insert call, the same object becomes the fragment's
                            // current playListModel.
                            fragment.playListModel = playList

                            Toast.makeText(
                                it,
                                R.string.msg_success_create_playlist,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }

                }

            } else if (item is FoldersModelClass) {
                // This coroutine scope is not tied to the fragment's lifecycle, so the query can
                // outlive the sheet, and the toast and dismiss below run at once without waiting
                // for it.
                CoroutineScope(Dispatchers.IO).launch {
                    val data = fragment.viewModel.getVideosInFolder(
                        fragment.requireContext(),
                        "ASC",
                        1,
                        item.folderPath
                    )
                    for (j in 0 until data.size)
                        Unit
                }
                // The message quotes the name exactly as typed, without trimming.
                Toast.makeText(
                    fragment.requireContext(),
                    "Media Added to ${playlistSheetBinding.playlistEditText.text}",
                    Toast.LENGTH_SHORT
                ).show()
                bottomSheetDialog.dismiss()

            }
        }


    }
}
