/*
 * Passes the view model's current artist audio list to the sortedList callback unchanged, and does
 * nothing when that list is null.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.MusicModelClass

class SortAudiosInArtistDelivery(
    private val fragment: AudiosInArtistFragment,
    private val sortedList: (List<MusicModelClass>) -> Unit
) {
    suspend operator fun invoke() {
        fragment.viewModel.audiosListInArtist?.let { sortedList(it) }
    }
}
