/*
 * Two-argument predicate over an index and a VideosModelClass that returns true for every pair, so
 * filtering keeps everything.
 */
package com.android.ar.ruler.ui.fragments.search

import com.android.ar.ruler.room.models.VideosModelClass
import kotlin.jvm.internal.Lambda

internal object VideoAcceptAll: Lambda<Boolean> (2), Function2<Int, VideosModelClass, Boolean> {
    override fun invoke(p1: Int, p2: VideosModelClass): Boolean {
        return true
    }

}
