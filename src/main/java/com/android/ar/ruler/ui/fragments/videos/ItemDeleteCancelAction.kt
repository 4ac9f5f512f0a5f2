/*
 * Function object that only dismisses the delete confirmation sheet and leaves the item untouched.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ItemDeleteCancelAction(
    private val bottomSheetDialog: BottomSheetDialog,
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
