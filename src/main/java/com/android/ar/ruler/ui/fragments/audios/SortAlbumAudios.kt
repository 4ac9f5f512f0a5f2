/*
 * Reorders the album's song list by name, size or date in the chosen direction, then hands it to
 * the callback on the main thread. Name and date sort the stored list in place, while size builds
 * a sorted copy and stores it through the view model.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.enums.SortOrder
import com.android.ar.ruler.enums.SortType
import com.android.ar.ruler.room.models.MusicModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun AudiosInAlbumFragment.sortAlbumAudios(
    sortType: SortType,
    sortedOrder: SortOrder,
    sortedListAudio: (MutableList<MusicModelClass>) -> Unit
) {
    when (sortType) {
        SortType.NAME -> {
            // Lists of zero or one song skip sorting; lowercasing with Locale.ROOT makes order
            // ignore case, so "apple" precedes "Banana".
            viewModel.audiosListInAlbum?.let { audiosList ->
                if (audiosList.size > 1) {
                    if (sortedOrder == SortOrder.ASCENDING) {
                        audiosList.sortBy { audio ->
                            audio.audioTitle.lowercase(Locale.ROOT)
                        }
                    } else {
                        audiosList.sortByDescending { audio ->
                            audio.audioTitle.lowercase(Locale.ROOT)
                        }
                    }
                }
            }
        }
        SortType.SIZE -> {
            // Pairs each song with its convertToKilobytes size, computed once per song instead of
            // on every comparison.
            val modifiedList = viewModel.audiosListInAlbum?.map { it to convertToKilobytes(it.audioSize) }

            val sortedList = if (sortedOrder == SortOrder.ASCENDING) {
                modifiedList?.sortedBy { it.second } // Sort by size in ascending order
            } else {
                modifiedList?.sortedByDescending { it.second } // Sort by size in descending order
            }?.map { it.first }

            // The sorted copy replaces the stored list through the setter; a null album list stays
            // null.
            viewModel.setAudiosListInAlbum(sortedList?.toMutableList())
        }
        SortType.DATE -> {
            viewModel.audiosListInAlbum?.let { audiosList ->
                if (audiosList.size > 1) {
                    if (sortedOrder == SortOrder.ASCENDING) {
                        audiosList.sortBy { audio ->
                            parseDate(audio.audioDate)
                        }
                    } else {
                        audiosList.sortByDescending { audio ->
                            parseDate(audio.audioDate)
                        }
                    }
                }
            }
        }
        else -> {
            // No sorting applied
        }
    }
    // Passes whatever list is now stored, sorted or not, including for unhandled sort types;
    // nothing is passed when it is null.
    withContext(Dispatchers.Main) {
        viewModel.audiosListInAlbum?.let { sortedListAudio(it) }
    }
}
