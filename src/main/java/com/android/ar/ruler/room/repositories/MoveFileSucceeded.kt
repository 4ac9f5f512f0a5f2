/*
 * Calling run invokes dismiss once with true and the destFile supplied at construction.
 */
package com.android.ar.ruler.room.repositories

import java.io.File

internal class MoveFileSucceeded(
    private val dismiss: (Boolean, File) -> Unit,
    private val destFile: File
) {
    fun run() {
        dismiss(true, destFile)
    }
}
