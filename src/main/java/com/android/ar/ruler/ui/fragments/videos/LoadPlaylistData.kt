/*
 * Fills the fragment's list and adapter from its loaded playlist entries, or shows the placeholder
 * when there are none.
 */
package com.android.ar.ruler.ui.fragments.videos

suspend fun loadPlaylistData(fragment: VideosInPlaylistFragment) {
    if (fragment.getAllPlayListFiles.isNotEmpty()) {
        fragment.bindView(fragment.getAllPlayListFiles)
        fragment.vidInFolAdapter.loadDataPlaylist(fragment.getAllPlayListFiles, fragment.viewModel)
    } else {
        fragment.showPlaceHolder()
    }
}
