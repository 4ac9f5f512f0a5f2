/*
 * Finishes a rename on the UI side: it dismisses the dialog, shows a success toast and then runs
 * onDelete, so it must run on the main thread.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import android.widget.Toast

class RenameDialogDone(
    private val dialog: Dialog,
    private val context: Context,
    private val onDelete: () -> Unit,
) {
    operator fun invoke() {
        dialog.dismiss()
        Toast.makeText(context, "Media Name Successfully Changed", Toast.LENGTH_SHORT).show()
        onDelete()
    }
}
