/*
 * Reloads the adapter using the sort order and type held in the shared view model.
 */
package com.android.ar.ruler.ui.fragments.audios

fun AudiosInAlbumFragment.reloadAdapterAfterRename() {
    loadDataIntoAdapter(sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType)
}
