package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.SharedViewModel

class FolderRenameResult(
    private val dialog: Dialog,
    private val context: Context,
    private val adapter: Any,
    private val viewModel: MediaViewModel,
    private val sharedViewModel: SharedViewModel
) : (Boolean?) -> Unit {

    /**
     * The flag tells whether the folder was renamed. Either way the whole folder list is reloaded
     * with the current shared sort order and type.
     */
    override fun invoke(p1: Boolean?) {
        dialog.dismiss()
        Toast.makeText(context, if (p1 == true) "Folder Name Successfully Changed" else context.getString(R.string.rename_failed), Toast.LENGTH_SHORT).show()
        (adapter as FoldersMainFragmentAdapter).loadData(
            viewModel.getAllVideoFolders(
                context,
                sharedViewModel.folderSortedOrder,
                sharedViewModel.folderSortedType
            ).also { viewModel.setAllFolders(it) }
        )
    }
}
