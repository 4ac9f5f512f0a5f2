/*
 * Reorders the fragment's view-model list of artist audios by name, size or date, then hands that
 * list to the callback on the main dispatcher. Name and date sorts work in place on the existing
 * list, while size sorts build a new list and assign it back to the view model.
 */
package com.android.ar.ruler.ui.fragments.audios

import android.util.Log
import com.android.ar.ruler.enums.SortOrder
import com.android.ar.ruler.enums.SortType
import com.android.ar.ruler.room.models.MusicModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sortAudiosInArtist(
    sortType: SortType,
    sortOrder: SortOrder,
    fragment: AudiosInArtistFragment,
    sortedList: (MutableList<MusicModelClass>?) -> Unit,
) {
    when (sortType) {
        SortType.NAME -> {
            // Titles are lowercased first, so case does not affect order; a null list or one with
            // fewer than two items is left untouched.
            if (sortOrder == SortOrder.ASCENDING) {
                // Ascending order for names
                fragment.viewModel.audiosListInArtist?.takeIf { it.size > 1 }?.sortBy { it.audioTitle.lowercase() }
            } else {
                // Descending order for names
                fragment.viewModel.audiosListInArtist?.takeIf { it.size > 1 }?.sortByDescending { it.audioTitle.lowercase() }
            }
        }

        SortType.SIZE -> {
            if (sortOrder == SortOrder.ASCENDING) {
                // Ascending order for sizes in KB
                val list = fragment.viewModel.audiosListInArtist?.map { it to fragment.convertToKilobytes(it.audioSize) }
                list?.forEach { (audio, sizeInKB) ->
                    Log.d("AudioSize", "Audio: ${audio.audioTitle}, Size in KB: $sizeInKB")
                }
                val sortedList = list?.sortedBy { it.second }
                // The view model now holds a new mutable list, so any earlier reference to the old
                // list keeps its previous order.
                fragment.viewModel.audiosListInArtist = sortedList?.map { it.first }?.toMutableList()
            } else {
                // Descending order for sizes in KB
                val list = fragment.viewModel.audiosListInArtist?.map { it to fragment.convertToKilobytes(it.audioSize) }
                list?.forEach { (audio, sizeInKB) ->
                    Log.d("AudioSize", "Audio: ${audio.audioTitle}, Size in KB: $sizeInKB")
                }
                val sortedList = list?.sortedByDescending { it.second }
                fragment.viewModel.audiosListInArtist = sortedList?.map { it.first }?.toMutableList()
            }
        }

        SortType.DATE -> {
            if (sortOrder == SortOrder.ASCENDING) {
                // Ascending order for dates
                fragment.viewModel.audiosListInArtist?.apply {
                    if (size > 1) {
                        // Dates are compared by the fragment's parseDate result; lists of one item
                        // or fewer skip sorting.
                        sortBy { fragment.parseDate(it.audioDate) }
                    }
                }
            } else {
                // Descending order for dates
                fragment.viewModel.audiosListInArtist?.apply {
                    if (size > 1) {
                        sortByDescending { fragment.parseDate(it.audioDate) }
                    }
                }
            }
        }

        else -> {

        }
    }

    // Calling function on main after sorting
    withContext(Dispatchers.Main)
    {

        // Sort types not matched above leave the list unchanged, yet the callback still receives
        // it on the main dispatcher.
        sortedList(fragment.viewModel.audiosListInArtist)
    }

}
