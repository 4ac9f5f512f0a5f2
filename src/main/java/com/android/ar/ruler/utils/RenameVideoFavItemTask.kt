/*
 * Runs after the adapter reports a successful rename. It updates the favourite entry when the old
 * title is found, then updates the stored media record for the uri's path. It then returns to the
 * main thread to show the success toast and run onDelete. Unlike RenameDialogTask, it does not
 * call renameFile.
 */
package com.android.ar.ruler.utils

import android.content.Context
import android.util.Log
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenameVideoFavItemTask(
    private val viewModel: MediaViewModel,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val playListFileDBModel: PlayListFileDBModel,
    private val context: Context,
    private val onDelete: () -> Unit,
) {
    suspend operator fun invoke() {
        // This log casts item to VideosModelClass and calls checkVideoAlreadyExist, so the lookup
        // runs twice on each invocation.
        Log.d(
            "renameVideoFavItem",
            "checkVideoAlreadyExist=> ${viewModel.checkVideoAlreadyExist((item as VideosModelClass).videoTitle)}"
        )
        Log.d("renameVideoFavItem", "checkVideoAlreadyExist: 0 => ${item.videoTitle}")
        if (viewModel.checkVideoAlreadyExist(item.videoTitle)) {
            Log.d("renameVideoFavItem", "checkVideoAlreadyExist: 1")
            viewModel.renameVideoFavItem(item.videoTitle, renameSheetBinding.renameEditText.text.toString())
        }

        // With a null uri path the record update is skipped, yet the success toast still shows.
        item.uri.path?.let { path ->
            updateMediaInDB(
                playListFileDBModel,
                item.videoTitle,
                renameSheetBinding.renameEditText.text.toString(),
                path
            )
        }

        // Toast and onDelete must run on the main thread, so the call leaves the IO dispatcher
        // here.
        withContext(Dispatchers.Main) {
            RenameToastAndDelete(context, onDelete).invoke()
        }
    }
}
