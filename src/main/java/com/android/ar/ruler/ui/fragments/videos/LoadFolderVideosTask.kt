/*
 * Queries the videos of a folder item through the view model in ascending order and walks the
 * result.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.VideosModelClass

internal class LoadFolderVideosTask(
    private val fragment: VideosInFolderFragment,
    private val item: Any,
) {
    fun execute() {
        // The cast throws ClassCastException if item is not a FoldersModelClass, and
        // requireContext throws if the fragment is detached.
        val videoData: List<VideosModelClass> = fragment.viewModel.getVideosInFolder(
            fragment.requireContext(),
            "ASC",
            1,
            (item as FoldersModelClass).folderPath
        )

        // The folder's videos are only queried and walked; nothing is stored.
        for (video in videoData) {
        }
    }
}
