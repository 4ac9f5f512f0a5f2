/*
 * A no-argument function object whose only effect is dismissing the bottom sheet it holds.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.google.android.material.bottomsheet.BottomSheetDialog

private class DismissDeleteSheet(
    private val bottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
