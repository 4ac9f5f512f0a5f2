/*
 * Confirm handler for deleting a video: it closes the sheet, then opens a loading dialog that
 * starts the deletion.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.content.Context
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.loadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ItemDeleteConfirmAction(
    private val bottomSheetDialog: BottomSheetDialog,
    private val context: Context,
    private val fragment: VideosInFolderFragment,
    private val item: VideosModelClass,
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
        // The launcher action receives a Dialog, which the result action dismisses when the
        // deletion reports back.
        context.loadingDialog(
            ItemDeleteLauncherAction(
                fragment,
                item,
                context
            )
        )
    }
}
