/*
 * Rebinds the view from the album's audio list when it is loaded, then reloads the adapter using
 * the shared sort order and type.
 */
package com.android.ar.ruler.ui.fragments.audios

fun AudiosInAlbumFragment.refreshAudiosList() {
    viewModel.audiosListInAlbum.let {
        if (it != null) {
            bindView(it)
        }
    }
    loadDataIntoAdapter(sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType)
}
