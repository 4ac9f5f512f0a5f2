/*
 * Dismisses the given bottom sheet dialog each time it is invoked as a no-argument function.
 */
package com.android.ar.ruler.ui.fragments.selection

import com.google.android.material.bottomsheet.BottomSheetDialog

class AddPlaylistSheetCancel(private val bottomSheetDialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
