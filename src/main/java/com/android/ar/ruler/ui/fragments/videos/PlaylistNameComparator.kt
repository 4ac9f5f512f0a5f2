/*
 * Sorts playlist entries by name with null names first; any other element type throws
 * ClassCastException.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.room.models.ModelPlayListFiles

class PlaylistNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as ModelPlayListFiles).name,(b as ModelPlayListFiles).name)
}
