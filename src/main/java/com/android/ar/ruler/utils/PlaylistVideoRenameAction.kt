/*
 * Starts renaming a video in a playlist view when the rename dialog is confirmed. The item's uri
 * and the typed name go to the playlist videos adapter's renameVideo, together with context and
 * activity. A RenameDialogCallback is passed to handle the result. It is built from the dialog,
 * both view models, the binding and the caller's onDelete.
 */
package com.android.ar.ruler.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.adapters.videos.VideosInPlaylistAdapter
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel

class PlaylistVideoRenameAction(
    private val adapter: Any,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val context: Context,
    private val activity: Activity,
    private val viewModel: MediaViewModel,
    private val playListFileDBModel: PlayListFileDBModel,
    private val onDelete: () -> Unit
) : (Dialog) -> Unit {

    /**
     * The casts throw ClassCastException unless adapter is the playlist videos adapter and item is
     * a video model.
     */
    override fun invoke(dialog: Dialog) {
        (adapter as VideosInPlaylistAdapter).renameVideo(
            (item as VideosModelClass).uri,
            renameSheetBinding.renameEditText.text.toString(),
            context,
            activity,
            RenameDialogCallback(
                viewModel,
                item,
                renameSheetBinding,
                playListFileDBModel,
                dialog,
                context,
                onDelete
            )
        )
    }
}
