/*
 * Fetches a folder's videos in ascending order and walks them; a non-folder item throws a cast
 * exception.
 */
package com.android.ar.ruler.ui.fragments.search

import com.android.ar.ruler.room.models.FoldersModelClass

internal suspend fun SearchFragment.loadFolderVideos(item: Any?) {
    val videosData =
        viewModel.getVideosInFolder(requireContext(), "ASC", 1, (item as FoldersModelClass).folderPath)
    for (videoFile in videosData) {
    }
}
