/*
 * Closes the rename dialog, shows a success toast, then runs the caller's onDelete; run expects
 * the main thread.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import android.widget.Toast

class MediaRenameUiUpdate(
    private val dialog: Dialog,
    private val context: Context,
    private val onDelete: () -> Unit
) {

    suspend fun run() {
        dialog.dismiss()
        Toast.makeText(context, "Media Name Successfully Changed", Toast.LENGTH_SHORT).show()
        onDelete()
    }
}
