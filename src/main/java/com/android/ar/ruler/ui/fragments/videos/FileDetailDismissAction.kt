/*
 * Function object that closes the file-details bottom sheet when invoked, for example as a click
 * handler.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class FileDetailDismissAction(
    private val bottomSheetDialog: BottomSheetDialog,
) : () -> Unit {
    override fun invoke() {
        return bottomSheetDialog.dismiss()
    }
}
