/*
 * Closes the given bottom sheet dialog by calling dismiss.
 */
package com.android.ar.ruler.ui.fragments.search

import com.google.android.material.bottomsheet.BottomSheetDialog

private fun SearchFragment.dismissBottomSheet(bottomSheet: BottomSheetDialog) {
    bottomSheet.dismiss()
}
