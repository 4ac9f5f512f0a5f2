/*
 * Function object that closes the playlist sheet without saving anything.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PlaylistCancelAction(
    private val bottomSheetDialog: BottomSheetDialog,
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
