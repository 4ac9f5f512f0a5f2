/*
 * Orders audio items by title and ignores letter case.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.MusicModelClass

import java.util.Locale

import kotlin.comparisons.compareValues

class SortAudiosByTitleComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            // Locale.ROOT keeps lowercasing independent of the device locale; for example, "Alpha"
            // and "beta" become "alpha" and "beta", so Alpha sorts first.
            val audio1 = (first as MusicModelClass).audioTitle.lowercase(Locale.ROOT)
            val audio2 = (second as MusicModelClass).audioTitle.lowercase(Locale.ROOT)
            return compareValues(audio1, audio2)
        }
    }
