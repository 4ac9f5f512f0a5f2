/*
 * Switches the details bottom sheet's favourite row to its remove-from-favourite state by setting
 * the label text and a start-side icon. It takes the binding and context as arguments, so it does
 * not depend on the fragment.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.content.Context

import androidx.core.content.ContextCompat

import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.AudioDetailsBottomSheetBinding

internal fun showRemoveFromFavouriteLabel(
    sheetBinding: AudioDetailsBottomSheetBinding,
    context: Context,
) {
    sheetBinding.detailsBottomSheetTextView6.text =
        context.getString(R.string.remove_from_favourite)
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_remove_from_favt)
    // Relative placement puts the icon at the start edge, which becomes the right side in
    // right-to-left layouts. The three null slots leave the row with no top, end or bottom
    // drawable.
    sheetBinding.detailsBottomSheetTextView6.setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,
        null,
        null,
        null
    )
}
