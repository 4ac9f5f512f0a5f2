/*
 * Switches the details bottom sheet's favourite entry to its remove state, replacing the text and
 * the leading icon.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.VideosDetailsBottomSheetBinding

class SetRemoveFavouriteTextAction(
    private val sheetBinding: VideosDetailsBottomSheetBinding,
    private val context: Context
) {
    fun run() {
        sheetBinding.detailsBottomSheetTextView6.text =
            context.getString(R.string.remove_from_favourite)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_remove_from_favt)
        // The start slot places the icon before the text, which is on the right in right-to-left
        // layouts; passing null clears the other three slots.
        sheetBinding.detailsBottomSheetTextView6.setCompoundDrawablesRelativeWithIntrinsicBounds(
            icon,
            null,
            null,
            null
        )
    }
}
