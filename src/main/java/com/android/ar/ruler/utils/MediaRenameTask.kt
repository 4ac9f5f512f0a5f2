/*
 * Renames an audio entry in the favourites and then does the UI follow-up on the main thread.
 * Because run is a suspend function, the caller's dispatcher decides where the check and the
 * rename run.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import android.util.Log
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRenameTask(
    private val viewModel: MediaViewModel,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val dialog: Dialog,
    private val context: Context,
    private val onDelete: () -> Unit
) {

    suspend fun run() {
        // The favourite is looked up by title and artist, but it is renamed by old title and typed
        // name only.
        if (viewModel.checkFavItem((item as MusicModelClass).audioTitle, item.audioArtist)) {
            Log.d("MusicModelClass", "renameMediaFileFunc 02: ${item.audioTitle} : ${renameSheetBinding.renameEditText.text}")
            viewModel.renameFavItem(item.audioTitle, renameSheetBinding.renameEditText.text.toString())
        } else {
            Log.d("MusicModelClass", "checkFavItem FAIL")
        }
        // Dialog and toast calls need the main thread, so this step runs whether or not a
        // favourite matched.
        withContext(Dispatchers.Main) {
            MediaRenameUiUpdate(dialog, context, onDelete).run()
        }
    }
}
