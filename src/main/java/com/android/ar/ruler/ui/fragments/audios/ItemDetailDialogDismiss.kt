/*
 * Closes the given bottom sheet dialog when invoked, and does nothing else.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.google.android.material.bottomsheet.BottomSheetDialog

class ItemDetailDialogDismiss(private val bottomSheetDialog: BottomSheetDialog) {
    operator fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
