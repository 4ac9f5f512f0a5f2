/*
 * Wraps a bottom sheet dialog as a no-argument function that dismisses it when invoked.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissBottomSheetAction(private val bottomSheetDialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
