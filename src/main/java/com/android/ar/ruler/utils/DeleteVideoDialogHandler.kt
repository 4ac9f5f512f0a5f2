/*
 * Handles the confirm action of a delete dialog for a video: it closes the dialog, hands the
 * item's URI to deleteMedia, and when that reports success shows a toast, removes the database
 * entry and calls onDelete.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel

internal class DeleteVideoDialogHandler(
    private val launcher: ActivityResultLauncher<IntentSenderRequest>,
    private val item: Any,
    private val context: Context,
    private val view: View,
    private val viewModel: MediaViewModel,
    private val onDelete: () -> Unit
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        deleteMedia(launcher, (item as VideosModelClass).uri, context) { isDeleted ->
            if (isDeleted) {
                Log.d("VideosModelClass", "deleteMediaFunc: $view")
                Toast.makeText(context, "${(item as VideosModelClass).videoTitle} Deleted", Toast.LENGTH_SHORT).show()
                // Rows are matched by the video title rather than its URI, and onDelete is called
                // right after this call returns.
                deleteMediaFromDb(viewModel, (item as VideosModelClass).videoTitle)
                onDelete()
            }
        }
    }
}
