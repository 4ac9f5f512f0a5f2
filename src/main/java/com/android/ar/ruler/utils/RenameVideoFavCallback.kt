/*
 * Receives the adapter's rename result. When status is true, it logs the view and launches
 * RenameVideoFavItemTask on an IO coroutine to update the favourites and the media record. When
 * status is false nothing happens, so no toast is shown and onDelete is not run.
 */
package com.android.ar.ruler.utils

import android.content.Context
import android.util.Log
import android.view.View
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenameVideoFavCallback(
    private val view: View,
    private val viewModel: MediaViewModel,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val playListFileDBModel: PlayListFileDBModel,
    private val context: Context,
    private val onDelete: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            Log.d("renameVideo123", "renameMediaFileFunc: $view")
            // A new scope is made on each call, so the job is not cancelled with the view or any
            // lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                RenameVideoFavItemTask(
                    viewModel, item, renameSheetBinding, playListFileDBModel, context, onDelete
                )()
            }
        }
    }
}
