/*
 * Wraps a DeletionCallback so that invoking it reports onDeleted with false.
 */
package com.android.ar.ruler.utils

import com.android.ar.ruler.interfaces.DeletionCallback

class DeletePlaylistItemDone(private val callback: DeletionCallback) {
    operator fun invoke() {
        callback.onDeleted(false)
    }
}
