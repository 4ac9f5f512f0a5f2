/*
 * Shows the rename success toast and then runs onDelete; unlike RenameDialogDone, it dismisses no
 * dialog.
 */
package com.android.ar.ruler.utils

import android.content.Context
import android.widget.Toast

class RenameToastAndDelete(
    private val context: Context,
    private val onDelete: () -> Unit
) {
    operator fun invoke() {
        Toast.makeText(context, "Media Name Successfully Changed", Toast.LENGTH_SHORT).show()
        onDelete()
    }
}
