/*
 * Acts as the confirm action of a rename dialog. When called with the dialog, it closes it and
 * asks the adapter to rename the item's audio to the typed text. A RenameMediaResultHandler built
 * from the same state receives the outcome.
 */
package com.android.ar.ruler.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.adapters.audios.MusicMainFragmentAdapter
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel

class RenameDialogConfirmHandler(
    private val adapter: MusicMainFragmentAdapter,
    private val item: MusicModelClass,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val context: Context,
    private val activity: Activity,
    private val viewModel: MediaViewModel,
    private val onDelete: () -> Unit
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // The dialog is dismissed before renaming, yet the same dialog is still handed to the
        // result handler.
        dialog.dismiss()
        // The new name is read when the user confirms, and empty text is passed on unchecked.
        adapter.renameAudio(
            item.audioUri,
            renameSheetBinding.renameEditText.text.toString(),
            context,
            activity,
            RenameMediaResultHandler(
                viewModel,
                item,
                renameSheetBinding,
                dialog,
                context,
                onDelete
            )
        )
    }
}
