/*
 * Checks the name typed in the playlist sheet, then for a video creates a playlist holding it, or
 * for a folder loads the folder's videos in the background.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun SearchFragment.confirmPlaylistSheet(xBinding: PlaylistFileDialogBinding, item: Any?, bottomSheet: BottomSheetDialog) {
    // Empty names stop here; names made only of spaces pass and are caught in the video branch.
    if (xBinding.playlistEditText.text.isNullOrEmpty()) {
        Toast.makeText(requireContext(), "Enter a valid name", Toast.LENGTH_SHORT).show()
        return
    }
    val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
    val date = Date()
    val currentDate = dateFormat.format(date)
    if (item is VideosModelClass) {
        if (view == null) {
            bottomSheet.dismiss()
            return
        }
        if (xBinding.playlistEditText.text.isNullOrEmpty() || xBinding.playlistEditText.text?.isBlank() == true) {
            xBinding.playlistEditText.error = resources.getString(R.string.enter_playlist_name)
            return
        }
        // The trimmed name is checked, which is the same value stored when the playlist is
        // created.
        if (playListDBModel.isExist(xBinding.playlistEditText.text?.trim().toString())) {
            xBinding.playlistEditText.error = resources.getString(R.string.already_exist_enter_another_name)
        } else {
            // A detached fragment or a different host activity returns silently and leaves the
            // sheet open.
            val activity = activity ?: return
            if (activity !is MainActivity) return
            // The sheet closes first, so the IO work runs after it is gone.
            bottomSheet.dismiss()
            lifecycleScope.launch(Dispatchers.IO) {
                createPlaylistAndAddVideo(xBinding, item, activity)
            }
        }
    } else if (item is FoldersModelClass) {
        // This scope outlives the fragment, and the toast and dismissal run without waiting for
        // the load.
        CoroutineScope(Dispatchers.IO).launch { loadFolderVideos(item) }
        Toast.makeText(requireContext(), "Media Added to ${xBinding.playlistEditText.text}", Toast.LENGTH_SHORT).show()
        bottomSheet.dismiss()
    }
}
