/*
 * Finishes a video rename started from a folder view. It closes the dialog and shows a toast. It
 * then passes the old title, the new name and the file path to updateMediaInDB with the playlist
 * file model. For the folder type it also reloads that folder's videos using the shared sort order
 * and type.
 */
package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.android.ar.ruler.adapters.videos.VideosInFolderAdapter
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.android.ar.ruler.viewmodel.SharedViewModel

class FolderVideoRenameResult(
    private val dialog: Dialog,
    private val context: Context,
    private val item: Any,
    private val type: String,
    private val adapter: Any,
    private val viewModel: MediaViewModel,
    private val sharedViewModel: SharedViewModel,
    private val foldTitle: String,
    private val playListFileDBModel: PlayListFileDBModel,
    private val renameSheetBinding: RenameFileDialogBinding
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        dialog.dismiss()
        Toast.makeText(context, "Media Name Successfully Changed", Toast.LENGTH_SHORT).show()
        // The old title comes from item and the new name is read again from the edit text. The
        // database step is skipped when the uri has no path.
        val path = (item as VideosModelClass).uri.path
        if (path != null) {
            updateMediaInDB(
                playListFileDBModel,
                item.videoTitle,
                renameSheetBinding.renameEditText.text.toString(),
                path
            )
        }
        // Only the exact type string "folder" triggers a reload; with any other value the adapter
        // keeps its current list.
        if (type == "folder") {
            (adapter as VideosInFolderAdapter).loadData(
                viewModel.getVideosInFolder(
                    context,
                    sharedViewModel.folderSortedOrder,
                    sharedViewModel.folderSortedType,
                    foldTitle
                ),
                FolderListRefreshCallback
            )
        }
    }
}
