package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.room.models.FoldersModelClass

/**
 * item must be a FoldersModelClass; otherwise the cast throws ClassCastException.
 */
suspend fun loadFolderVideos(fragment: VideosFragment, item: Any){
    // The folder's videos are loaded, but nothing is done with them
    for (video in fragment.viewModel.getVideosInFolder(
        fragment.requireContext(),
        "ASC",
        1,
        (item as FoldersModelClass).folderPath
    )) {
    }
}
