/*
 * Starts renaming a video in a folder view when the rename dialog is confirmed. The item's uri and
 * the typed name go to the folder videos adapter's renameVideo, together with context and
 * activity. A FolderVideoRenameResult is passed as the callback. It carries the folder title,
 * type, view models and binding, so it can record the new name and reload the folder afterwards.
 */
package com.android.ar.ruler.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.adapters.videos.VideosInFolderAdapter
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.android.ar.ruler.viewmodel.SharedViewModel

class FolderVideoRenameAction(
    private val adapter: Any,
    private val item: Any,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val context: Context,
    private val activity: Activity,
    private val type: String,
    private val viewModel: MediaViewModel,
    private val sharedViewModel: SharedViewModel,
    private val foldTitle: String,
    private val playListFileDBModel: PlayListFileDBModel
) : (Dialog) -> Unit {

    /**
     * The edit text is read here and read again by the result callback, so its text must stay
     * unchanged until that callback runs.
     */
    override fun invoke(dialog: Dialog) {
        (adapter as VideosInFolderAdapter).renameVideo(
            (item as VideosModelClass).uri,
            renameSheetBinding.renameEditText.text.toString(),
            context,
            activity,
            FolderVideoRenameResult(
                dialog,
                context,
                item,
                type,
                adapter,
                viewModel,
                sharedViewModel,
                foldTitle,
                playListFileDBModel,
                renameSheetBinding
            )
        )
    }
}
