/*
 * Orders audio items in ascending order of the value parseDate returns for each item's audioDate.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.MusicModelClass

import kotlin.comparisons.compareValues

class SortAudiosByDateComparator<T>(private val fragment: AudiosInArtistFragment) : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            // Items that are not MusicModelClass throw ClassCastException, and a null parse result
            // sorts first under compareValues.
            val date1 = fragment.viewModel.parseDate((first as MusicModelClass).audioDate)
            val date2 = fragment.viewModel.parseDate((second as MusicModelClass).audioDate)
            return compareValues(date1, date2)
        }
    }
