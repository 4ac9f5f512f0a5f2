/*
 * Calls setRV, then loadDataIntoAdapter with the sort order and type kept in sharedViewModel, then
 * bindView with the view model's list, which is skipped when that list is null.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.util.Log

class FetchAudiosBindAction(private val fragment: AudiosInArtistFragment) {
    suspend operator fun invoke() {
        fragment.setRV()

        val sharedViewModel = fragment.sharedViewModel
        fragment.loadDataIntoAdapter(sharedViewModel.audioSortedOrder, sharedViewModel.audioSortedType)

        fragment.viewModel.audiosListInArtist?.let { fragment.bindView(it) }

        Log.d("fetchAudios", "fetchAudios 1: ${fragment.viewModel.audiosListInArtist?.size}")
    }
}
