/*
 * Runs a folder rename when the rename dialog is confirmed. The folder path and the typed name go
 * to the folders adapter. A FolderRenameResult built from the same dialog and view models receives
 * the outcome.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.SharedViewModel

class FolderRenameAction(
    private val adapter: Any,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val context: Context,
    private val viewModel: MediaViewModel,
    private val sharedViewModel: SharedViewModel
) : (Dialog) -> Unit {

    /**
     * Both casts throw ClassCastException unless adapter is the folders adapter and item is a
     * folder model.
     */
    override fun invoke(dialog: Dialog) {
        (adapter as FoldersMainFragmentAdapter).renameFolder(
            (item as FoldersModelClass).folderPath,
            renameSheetBinding.renameEditText.text.toString(),
            FolderRenameResult(dialog, context, adapter, viewModel, sharedViewModel)
        )
    }
}
