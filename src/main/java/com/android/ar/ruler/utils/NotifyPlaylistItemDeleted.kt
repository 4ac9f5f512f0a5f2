/*
 * Reports a deletion to the given DeletionCallback, always passing true.
 */
package com.android.ar.ruler.utils

import com.android.ar.ruler.interfaces.DeletionCallback

internal suspend fun notifyPlaylistItemDeleted(callbackHandler: DeletionCallback) {
    callbackHandler.onDeleted(true)
}
