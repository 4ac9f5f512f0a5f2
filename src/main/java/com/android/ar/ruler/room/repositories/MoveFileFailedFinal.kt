/*
 * Calling run invokes the dismiss callback once with false, reporting an unsuccessful move.
 */
package com.android.ar.ruler.room.repositories

import java.io.File

internal class MoveFileFailedFinal(
    private val dismiss: (Boolean, File) -> Unit
)
{
    fun run() {
        dismiss(false, File(""))
    }
}
