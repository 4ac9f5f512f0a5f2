/*
 * Two-argument predicate over an index and a ModelPlayList that returns true for every pair, so
 * filtering keeps everything.
 */
package com.android.ar.ruler.ui.fragments.search

import com.android.ar.ruler.room.models.ModelPlayList
import kotlin.jvm.internal.Lambda

internal object PlaylistAcceptAll : Lambda<Boolean>(2), Function2<Int, ModelPlayList, Boolean> {
    override fun invoke(p1: Int, p2: ModelPlayList): Boolean {
        return true
    }

}
