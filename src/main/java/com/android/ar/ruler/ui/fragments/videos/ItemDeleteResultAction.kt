/*
 * Handles the outcome of a media delete: it closes the loading dialog in every case, and on
 * success reports the deletion, removes the title's database record and playlist entry, and then
 * reloads the folder.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.app.Dialog
import android.widget.Toast
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMediaFromDb
import com.android.ar.ruler.utils.deletePlaylistItem

internal class ItemDeleteResultAction(
    private val dialog: Dialog,
    private val fragment: VideosInFolderFragment,
    private val item: VideosModelClass,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        dialog.dismiss()
        // A false result stops here and leaves the database and playlists unchanged.
        if (!it) return
        Toast.makeText(fragment.context, item.videoTitle + " Deleted", Toast.LENGTH_SHORT).show()
        deleteMediaFromDb(fragment.viewModel, item.videoTitle)
        deletePlaylistItem(
            item.videoTitle,
            fragment.playListFileDBModel,
            ItemDeleteCallback(fragment)
        )
    }
}
