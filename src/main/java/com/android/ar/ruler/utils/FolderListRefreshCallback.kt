package com.android.ar.ruler.utils

// Callback for the folder list reload; the result is ignored.
object FolderListRefreshCallback : (Int) -> Unit {
    /**
     * As an object, one shared instance serves every folder reload.
     */
    override fun invoke(p1: Int) = Unit
}
