/*
 * Switches the bottom sheet's sixth text view to a remove-from-favourite label with a matching
 * start icon.
 */
package com.android.ar.ruler.ui.fragments.search

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.AudioDetailsBottomSheetBinding

internal fun AudioDetailsBottomSheetBinding.setRemoveFromFavouriteText(
    context: Context
) {
    detailsBottomSheetTextView6.text =
        context.getString(R.string.remove_from_favourite)

    val img = ContextCompat.getDrawable(
        context,
        R.drawable.ic_remove_from_favt
    )

    // The relative start slot follows layout direction, and intrinsic bounds size the icon without
    // a manual setBounds.
    detailsBottomSheetTextView6
        .setCompoundDrawablesRelativeWithIntrinsicBounds(img, null, null, null)
}
