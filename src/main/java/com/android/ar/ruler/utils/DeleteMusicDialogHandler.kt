/*
 * Handles the confirm action of a delete dialog for a music item: it closes the dialog, asks
 * deleteMedia to remove the item's audio URI, and on success shows a toast, removes any matching
 * favourite entry on an IO coroutine, then runs onDelete back on the main thread.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteMusicDialogHandler(
    private val launcher: ActivityResultLauncher<IntentSenderRequest>,
    private val item: Any,
    private val context: Context,
    private val viewModel: MediaViewModel,
    private val onDelete: () -> Unit
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // item must be a MusicModelClass; any other type makes this cast throw.
        deleteMedia(launcher, (item as MusicModelClass).audioUri, context) { isDeleted ->
            if (isDeleted) {
                Toast.makeText(context, "${(item as MusicModelClass).audioTitle} Deleted", Toast.LENGTH_SHORT).show()

                CoroutineScope(Dispatchers.IO).launch {
                    // Favourites are matched by title and artist together, so the delete runs only
                    // when that pair is found.
                    if (viewModel.checkFavItem((item as MusicModelClass).audioTitle, (item as MusicModelClass).audioArtist)) {
                        viewModel.deleteFavItem((item as MusicModelClass).audioTitle, (item as MusicModelClass).audioArtist)
                    }
                    withContext(Dispatchers.Main) {
                        onDelete()
                    }
                }
            }
        }
    }
}
