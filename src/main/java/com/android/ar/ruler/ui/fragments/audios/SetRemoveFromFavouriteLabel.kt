/*
 * Switches the bottom sheet's favourite row to its remove state by changing both its text and its
 * leading icon.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.AudioDetailsBottomSheetBinding

fun AudiosInAlbumFragment.setRemoveFromFavouriteLabel(
    sheetBinding: AudioDetailsBottomSheetBinding,
    context: Context
) {
    sheetBinding.detailsBottomSheetTextView6.text = context.getString(R.string.remove_from_favourite)
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_remove_from_favt)
    // The relative start slot puts the icon before the text in both left-to-right and
    // right-to-left layouts, intrinsic bounds size it from the drawable itself, and the null slots
    // clear any other icons.
    sheetBinding.detailsBottomSheetTextView6.setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,
        null,
        null,
        null
    )
}
