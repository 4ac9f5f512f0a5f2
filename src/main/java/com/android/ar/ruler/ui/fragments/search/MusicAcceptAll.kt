/*
 * Two-argument predicate over an index and a MusicModelClass that returns true for every pair, so
 * filtering keeps everything.
 */
package com.android.ar.ruler.ui.fragments.search

import com.android.ar.ruler.room.models.MusicModelClass
import kotlin.jvm.internal.Lambda

internal object MusicAcceptAll : Lambda<Boolean>(2), Function2<Int, MusicModelClass, Boolean> {
    override fun invoke(p1: Int, p2: MusicModelClass): Boolean {
        return true
    }
}
