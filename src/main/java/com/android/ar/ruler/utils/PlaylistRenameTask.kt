/*
 * Saves a playlist's new name through the playlist view model. It then moves to the main thread to
 * refresh the adapter, close the sheet and show a toast.
 */
package com.android.ar.ruler.utils

import android.content.Context
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.viewmodel.PlayListDBModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistRenameTask(
    private val playlistViewModel: PlayListDBModel,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val item: Any,
    private val adapter: Any,
    private val renameSheet: BottomSheetDialog,
    private val context: Context
) {

    suspend fun run() {
        // The playlist is chosen by the id of item cast to ModelPlayList, and the name is the edit
        // text as typed.
        playlistViewModel.updatePlayListName(
            renameSheetBinding.renameEditText.text.toString(),
            (item as ModelPlayList).id
        )
        withContext(Dispatchers.Main) {
            PlaylistRenameUiUpdate(adapter, renameSheet, context).run()
        }
    }
}
