/*
 * Two-argument predicate over an index and a FoldersModelClass that returns true for every pair,
 * so filtering keeps everything.
 */
package com.android.ar.ruler.ui.fragments.search

import com.android.ar.ruler.room.models.FoldersModelClass
import kotlin.jvm.internal.Lambda

internal object FolderAcceptAll : Lambda<Boolean>(2), Function2<Int, FoldersModelClass, Boolean> {
    override fun invoke(p1: Int, p2: FoldersModelClass): Boolean {
        return true
    }
}
