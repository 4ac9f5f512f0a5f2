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
        // The steps below run only when deleteMedia invokes this callback.
        deleteMedia(fragment.launcher, item.uri, mContext) {
            dialog.dismiss()
            Toast.makeText(fragment.context, "${item.videoTitle} Deleted", Toast.LENGTH_SHORT)
                .show()
            deleteMediaFromDb(fragment.viewModel, item.videoTitle)
            // pos must index getAllPlayListFiles, and that entry must be a ModelPlayListFiles, or
            // the cast throws.
            fragment.playListFileDBModel.deleteSingle(fragment.getAllPlayListFiles.get(pos) as ModelPlayListFiles)
            // Reloads after the row is removed, so the list no longer shows it.
            fragment.loadDataIntoFolder()
        }
    }
}
