/*
 * Switches a video bottom-sheet option row to its remove-from-favourite form. The label text comes
 * from string resources and the icon is placed on the start side.
 */
package com.android.ar.ruler.ui.fragments.search

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding

fun setRemoveFromFavouriteLabel(
    sheetBinding: VideosDetailsBottomSheetBinding,
    context: Context
) {
    sheetBinding.detailsBottomSheetTextView6.text =
        context.getString(R.string.remove_from_favourite)
    var drawable =
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_remove_from_favt
        )
    // The relative variant puts the icon at the start edge, so it moves to the right in
    // right-to-left layouts. The nulls clear the other sides.
    sheetBinding.detailsBottomSheetTextView6.setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,
        null,
        null,
        null
    )
}
