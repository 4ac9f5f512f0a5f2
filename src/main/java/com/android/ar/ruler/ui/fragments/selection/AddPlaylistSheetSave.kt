/*
 * Validates a playlist name typed into the sheet and, if it is usable and not already taken,
 * creates the playlist and adds the selected videos to it. The checks run in order on the calling
 * thread: empty text, a missing fragment view, a blank name, then a duplicate name. Each failure
 * stops with a toast, a dismissal or a field error. On success the sheet is dismissed first, and
 * the database work runs in an IO coroutine that ends with a success toast on the main thread.
 */
package com.android.ar.ruler.ui.fragments.selection

import android.annotation.SuppressLint
import android.widget.Toast
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddPlaylistSheetSave(
    private val playlistSheetBinding: PlaylistFileDialogBinding,
    private val fragment: MediaSelectionFragment,
    private val bottomSheetDialog: BottomSheetDialog,
    private val selectedList: List<VideosModelClass>
) : () -> Unit {
    @SuppressLint("SimpleDateFormat")
    override fun invoke() {
        // Only empty text is caught here; whitespace-only names pass on to the blank check below,
        // which sets a field error instead of showing a toast.
        if (playlistSheetBinding.playlistEditText.text.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), "Enter a valid name", Toast.LENGTH_SHORT).show()
        } else {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            // With the fragment's view gone, the sheet is closed and nothing is saved.
            if (fragment.view == null) {
                bottomSheetDialog.dismiss()
                return
            }
            val name = playlistSheetBinding.playlistEditText.text
            if (name.isNullOrEmpty() || name.isBlank()) {
                playlistSheetBinding.playlistEditText.error =
                    fragment.resources.getString(R.string.enter_playlist_name)
            } else if (fragment.playListDBModel.isExist(playlistSheetBinding.playlistEditText.text?.trim().toString())) {
                // The duplicate lookup and the stored name both use the trimmed text, so the check
                // compares the same string that would be saved; the sheet stays open showing the
                // error.
                playlistSheetBinding.playlistEditText.error =
                    fragment.resources.getString(R.string.already_exist_enter_another_name)

            } else {
                val mActivity = fragment.activity
                // When the host activity is not MainActivity, nothing happens and the sheet stays
                // open.
                if (mActivity != null && mActivity is MainActivity) {
                    bottomSheetDialog.dismiss()
                    // This scope is created here rather than taken from the fragment, so its work
                    // is not cancelled when the sheet or the fragment goes away.
                    CoroutineScope(Dispatchers.IO).launch {
                        //step 01: add playlist
                        val dateMillis = System.currentTimeMillis()
                        // One timestamp serves as the id and as the creation and update times; the
                        // file count, duration and size start at zero.
                        val playlist = ModelPlayList(
                            id = dateMillis,
                            name = playlistSheetBinding.playlistEditText.text?.trim().toString(),
                            folderSize = 0,
                            added_at = dateMillis,
                            total_files = 0,
                            playlist_duration = 0,
                            list_update = dateMillis,
                            open_at = 0,
                            playlist_icon_path = "",
                            is_favorite = false
                        )
                        // The playlist row is inserted before its files, which refer to it through
                        // playlist.id.
                        fragment.playListDBModel.insertPlayList(playlist)
                        //step 02: add playlist file
                        fragment.addVideosToNewPlaylist(selectedList, playlist)
                        // Toasts must be shown on the main thread, hence the switch back from IO.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                mActivity,
                                R.string.msg_success_create_playlist,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
