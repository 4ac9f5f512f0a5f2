/*
 * Switches the detail sheet's favourite row to its remove state by setting the label text and a
 * start icon from resources.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.content.Context

import androidx.core.content.ContextCompat

import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.AudioDetailsBottomSheetBinding

class ItemDetailSheetFavouriteLabel(
    private val sheetBinding: AudioDetailsBottomSheetBinding,
    private val context: Context
) {
    suspend operator fun invoke() {
        sheetBinding.detailsBottomSheetTextView6.text =
            context.getString(R.string.remove_from_favourite)
        // The relative setter puts the icon at the start, which follows right-to-left layouts; the
        // three nulls clear the top, end and bottom drawables.
        sheetBinding.detailsBottomSheetTextView6.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_remove_from_favt
            ),
            null,
            null,
            null
        )
    }
}
