/*
 * Wraps a bottom sheet dialog in a no-argument function that simply dismisses that sheet when
 * invoked.
 */
package com.android.ar.ruler.ui.fragments.favourite

import com.google.android.material.bottomsheet.BottomSheetDialog

class AddToPlaylistDismissAction(private val bottomSheetDialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
