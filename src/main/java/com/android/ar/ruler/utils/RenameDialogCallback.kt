/*
 * Turns a (Boolean) -> Unit result callback into a background rename. Invoking it starts a
 * RenameDialogTask on an IO coroutine, passing along the captured view model, dialog binding,
 * playlist model, dialog, context and onDelete action.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenameDialogCallback(
    private val viewModel: MediaViewModel,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val playListFileDBModel: PlayListFileDBModel,
    private val dialog: Dialog,
    private val context: Context,
    private val onDelete: () -> Unit,
) : (Boolean) -> Unit {
    /**
     * The task is launched whatever the status value is.
     */
    override fun invoke(status: Boolean) {
        // A new CoroutineScope is created on each call, so the job is not tied to any lifecycle
        // and is not cancelled with the dialog.
        CoroutineScope(Dispatchers.IO).launch {
            RenameDialogTask(
                viewModel,
                item,
                renameSheetBinding,
                playListFileDBModel,
                dialog,
                context,
                onDelete,
            ).invoke()
        }
    }
}
