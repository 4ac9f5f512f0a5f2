/*
 * Handles the rename dialog's confirm action. It closes the dialog, then asks the videos adapter
 * to rename the item's uri to the text in the edit field. It passes a RenameVideoFavCallback,
 * which carries on with the favourite and database updates once the adapter reports a result.
 */
package com.android.ar.ruler.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel

class RenameDialogConfirm(
    private val adapter: Any,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val context: Context,
    private val activity: Activity,
    private val view: View,
    private val viewModel: MediaViewModel,
    private val playListFileDBModel: PlayListFileDBModel,
    private val onDelete: () -> Unit,
) : (Dialog) -> Unit {
    /**
     * adapter and item are stored as Any and cast only here, so any other types fail with
     * ClassCastException after the dialog is already dismissed.
     */
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        (adapter as VideosMainFragmentAdapter).renameVideo(
            (item as VideosModelClass).uri,
            renameSheetBinding.renameEditText.text.toString(),
            context,
            activity,
            RenameVideoFavCallback(
                view, viewModel, item, renameSheetBinding, playListFileDBModel, context, onDelete
            )
        )
    }
}
