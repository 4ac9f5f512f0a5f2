/*
 * Deletion callback that reloads the folder listing with the shared view model's current sort
 * order and type.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.interfaces.DeletionCallback

class ItemDeleteCallback(private val fragment: VideosInFolderFragment) : DeletionCallback {
    override fun onDeleted(success: Boolean) {
        // Both outcomes reload the same way, so the list is refreshed whether or not the deletion
        // succeeded.
        when (success) {
            true -> {
                fragment.loadDataIntoFolder(
                    fragment.sharedViewModel.videoSortedOrder,
                    fragment.sharedViewModel.videoSortedType
                )
            }

            false -> {
                fragment.loadDataIntoFolder(
                    fragment.sharedViewModel.videoSortedOrder,
                    fragment.sharedViewModel.videoSortedType
                )
            }
        }
    }
}
