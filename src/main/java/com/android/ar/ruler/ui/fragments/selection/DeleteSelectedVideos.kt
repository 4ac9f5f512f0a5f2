package com.android.ar.ruler.ui.fragments.selection

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.utils.deleteMediaFromDb

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteSelectedVideos(
    fragment: MediaSelectionFragment,
    context: Context
) {
    val selectedVideos = fragment.mediaSelectionAdapter.getSelectedItemsListVideo().filterNotNull()
    // Outside the private folder and a playlist the files themselves go: the media library deletes
    // them once the user allows it, and only then are their rows dropped below. Not allowed, nothing
    // changes.
    val incomingFrom = fragment.arguments?.getString("IncomingFrom")
    if (incomingFrom != "FromPrivate" && incomingFrom != "FromPlaylist" &&
        !fragment.deleteFromMediaLibrary(selectedVideos.map { it.uri })
    ) return
    for (model in selectedVideos) {
        when {
            // The "IncomingFrom" argument picks the branch: private deletes the file on disk,
            // playlist removes the video from that playlist only, anything else removes it from the
            // database and ModelCreator.
            fragment.arguments?.getString("IncomingFrom") == "FromPrivate" -> {
                Log.d("withContext", "deleteConfirmationSheet: 1")
                // If the path cannot be resolved or the file is gone, the item is skipped without
                // feedback.
                RealPathUtil.getRealPath(context, model.uri)?.let {
                    val file = File(it)
                    if (file.exists()) {
                        file.delete()
                        withContext(Dispatchers.Main) {
                            // Reloads after every deleted file, so N files cause N reloads.
                            fragment.loadDataIntoAdapter("ASC", 1, 1)
                            Toast.makeText(context, "${model.videoTitle} Deleted", Toast.LENGTH_SHORT).show()
                            fragment.bottomSheetDialog?.dismiss()
                            // The screen is left once, by the completion below.
                        }
                    }
                }
            }
            fragment.arguments?.getString("IncomingFrom") == "FromPlaylist" -> {
                Log.d("withContext", "deleteConfirmationSheet: 12")
                // The playlist's row for this video goes (its totals follow); the file stays.
                ModelCreator.playlist.firstOrNull { it.name == fragment.arguments?.getString("PlaylistTitle") }?.let {
                    fragment.playListFileDBModel.deleteSingle(fragment.playListFileDBModel.selectModel(model.uri.path.toString(), it.id))
                }
            }
            else -> {
                model.videoTitle.let { deleteMediaFromDb(fragment.viewModel, it) }
                Log.d("withContext", "deleteConfirmationSheet: 123")
                ModelCreator.removeVideo(model)
            }
        }
    }

    // Completion always runs, even when nothing was deleted or the selection was empty.
    withContext(Dispatchers.Main) {
        finishDeleteConfirmation(context, fragment)
    }
}
