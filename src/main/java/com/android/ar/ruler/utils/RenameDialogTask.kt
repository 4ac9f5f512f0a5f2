/*
 * Does the background work of a rename started by RenameDialogCallback. It updates the favourite
 * entry when the old title exists, then updates the stored media record and renames the file
 * through PlayListFileDBModel. Finally it switches to the main thread and closes out through
 * RenameDialogDone.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenameDialogTask(
    private val viewModel: MediaViewModel,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val playListFileDBModel: PlayListFileDBModel,
    private val dialog: Dialog,
    private val context: Context,
    private val onDelete: () -> Unit,
) {
    suspend operator fun invoke() {
        // item must be a VideosModelClass; the smart cast from this check lets the later lines
        // read its fields directly.
        if (viewModel.checkVideoAlreadyExist((item as VideosModelClass).videoTitle)) {
            viewModel.renameVideoFavItem(item.videoTitle, renameSheetBinding.renameEditText.text.toString())
        }

        // When the uri has no path, both database steps are skipped, yet RenameDialogDone still
        // runs and reports success.
        item.uri.path?.let { path ->
            updateMediaInDB(
                playListFileDBModel,
                item.videoTitle,
                renameSheetBinding.renameEditText.text.toString(),
                path
            )
        }

        item.uri.path?.let { path ->
            playListFileDBModel.renameFile(renameSheetBinding.renameEditText.text.toString(), path)
        }

        // Dismissing the dialog and showing the toast need the main thread, hence the switch away
        // from the IO dispatcher.
        withContext(Dispatchers.Main) {
            RenameDialogDone(dialog, context, onDelete).invoke()
        }
    }
}
