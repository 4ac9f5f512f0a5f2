/*
 * Lets a bottom sheet be passed as a no-argument callback that dismisses it.
 */
package com.android.ar.ruler.ui.fragments.favourite

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissRenameSheetAction(
    private val renameSheet: BottomSheetDialog,
) : Function0<Unit> {
    override fun invoke() {
        renameSheet.dismiss()
    }
}
