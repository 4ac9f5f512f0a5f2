/*
 * Pushes a loaded folder list into the videos screen: hides the spinner, stores the list in the
 * view model, sets ad visibility, fills the folder adapter, then shows the list.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.utils.Extensions

class ApplyFoldersToAdapter(
    private val fragment: VideosFragment,
    private val allVideosFolders: List<FoldersModelClass>
) {

    fun run() {
        with(Extensions) { fragment.binding.btnProgressBar.gone() }
        fragment.viewModel.setAllFolders(allVideosFolders)
        fragment.hideOrShowNativeAd(allVideosFolders)
        fragment.foldersListAdapter.loadData(allVideosFolders)
        fragment.setListView()
    }
}
