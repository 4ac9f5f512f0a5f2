package com.android.ar.ruler.ui.fragments.videos

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A no-argument callback that dismisses the given bottom sheet dialog.
 */
internal class DismissBottomSheetAction(
    private val bottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
