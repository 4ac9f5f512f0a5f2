/*
 * Shows a short toast confirming a video was added to favourites; requireContext throws if the
 * fragment is detached.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast

internal class FavouriteAddedToast(
    private val fragment: VideosInFolderFragment,
) {
    fun execute() {
        return Toast.makeText(
            fragment.requireContext(),
            "Video added to favorite",
            Toast.LENGTH_SHORT
        ).show()
    }
}
