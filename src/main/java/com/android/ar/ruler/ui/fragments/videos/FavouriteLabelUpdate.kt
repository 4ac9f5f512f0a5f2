/*
 * Switches the details sheet's favourite label to its remove-from-favourite state, setting both
 * the string and a leading icon from resources.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding

internal class FavouriteLabelUpdate(
    private val sheetBinding: VideosDetailsBottomSheetBinding,
    private val context: Context,
) {
    fun execute() {
        sheetBinding.detailsBottomSheetTextView6.text = context.getString(
            R.string.remove_from_favourite
        )
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_remove_from_favt)
        // Start-relative placement moves the icon to the other side in right-to-left layouts, and
        // intrinsic bounds keep the drawable's own size.
        sheetBinding.detailsBottomSheetTextView6.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
    }
}
