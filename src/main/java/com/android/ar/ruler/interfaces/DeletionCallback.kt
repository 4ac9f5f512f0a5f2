package com.android.ar.ruler.interfaces

/** Told whether a deletion went through. */
interface DeletionCallback {
    fun onDeleted(success: Boolean)
}
