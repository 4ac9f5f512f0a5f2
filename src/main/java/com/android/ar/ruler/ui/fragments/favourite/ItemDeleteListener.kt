package com.android.ar.ruler.ui.fragments.favourite

import android.app.Dialog
import android.widget.Toast
import com.android.ar.ruler.interfaces.DeletionCallback
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMediaFromDb
import com.android.ar.ruler.utils.deletePlaylistItem

/**
 * Each call of the returned callback dismisses the dialog. Only when the file was deleted does it
 * show a toast and delete by videoTitle from the database and playlist.
 */
fun FavouriteFragment.itemDeleteListener(dialog: Dialog,item:VideosModelClass): (Boolean) -> Unit{
    return deleted@{
        dialog.dismiss()
        if (!it) return@deleted
        Toast.makeText(context, item.videoTitle + " Deleted", Toast.LENGTH_SHORT).show()
        deleteMediaFromDb(viewModel, item.videoTitle)

        deletePlaylistItem(
            item.videoTitle, playListFileDBModel,
            object : DeletionCallback {
                override fun onDeleted(success: Boolean) {

                }
            }
        )
    }
}
