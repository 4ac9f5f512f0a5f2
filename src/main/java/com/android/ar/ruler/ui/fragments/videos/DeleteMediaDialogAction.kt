package com.android.ar.ruler.ui.fragments.videos

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMedia
import com.android.ar.ruler.utils.deleteMediaFromDb

class DeleteMediaDialogAction(
    private val fragment: VideosInPlaylistFragment,
    private val item: VideosModelClass,
    private val mContext: Context,
    private val pos: Int,
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        // The steps below run only when deleteMedia reports the file deleted.
        deleteMedia(fragment.launcher, item.uri, mContext) { isDeleted ->
            dialog.dismiss()
            if (!isDeleted) return@deleteMedia
            Toast.makeText(fragment.context, "${item.videoTitle} Deleted", Toast.LENGTH_SHORT)
                .show()
            deleteMediaFromDb(fragment.viewModel, item.videoTitle)
            // The video's own entry, found by its path (the rows may be sorted otherwise than
            // getAllPlayListFiles).
            fragment.playListFileDBModel.deleteSingle(fragment.getAllPlayListFiles.first { it.file_path == item.uri.path } as ModelPlayListFiles)
            // Reloads after the row is removed, so the list no longer shows it.
            fragment.loadDataIntoFolder()
        }
    }
}
