/*
 * Deletes one video picked from a bottom sheet. It closes the sheet, then, inside the
 * loadingDialog callback, dismisses that dialog and calls deleteMedia with the fragment's launcher
 * and the item's uri. Only a true result leads on: a toast, removal of the title from the
 * database, then removal of the playlist entry. The playlist callback reloads the sorted video
 * list into the view model, the native ad and the adapter.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.content.Context
import android.widget.Toast
import com.android.ar.ruler.interfaces.DeletionCallback
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMedia
import com.android.ar.ruler.utils.deleteMediaFromDb
import com.android.ar.ruler.utils.deletePlaylistItem
import com.android.ar.ruler.utils.loadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Implements the no-argument function type, so an instance can be passed anywhere a plain () ->
 * Unit click callback is expected.
 */
internal class DeleteVideoAction(
    private val bottomSheetDialog: BottomSheetDialog,
    private val context: Context,
    private val fragment: VideosFragment,
    private val item: VideosModelClass
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
        context.loadingDialog { dialog ->
            dialog.dismiss()
            fragment.apply {
                deleteMedia(
                    launcher,
                    item.uri,
                    this@DeleteVideoAction.context
                ) {
                    // A false result leaves the database, the playlists and the shown list
                    // untouched.
                    if (it) {
                        Toast.makeText(fragment.context, "${item.videoTitle} Deleted", Toast.LENGTH_SHORT).show()
                        deleteMediaFromDb(viewModel, item.videoTitle)
                        deletePlaylistItem(item.videoTitle, playListFileDBModel, object : DeletionCallback {
                            override fun onDeleted(success: Boolean) {
                                // Reloads with the shared sort order and type, so the list keeps
                                // the user's current sorting after the removal.
                                val allVideos = viewModel.getAllVideos(
                                    this@DeleteVideoAction.context,
                                    sharedViewModel.videoSortedOrder,
                                    sharedViewModel.videoSortedType
                                )
                                viewModel.setAllVideos(allVideos)
                                if (success) {
                                    hideOrShowNativeAd(allVideos)
                                    videosListAdapter.loadData(allVideos)
                                } else {
                                    hideOrShowNativeAd(allVideos)
                                    videosListAdapter.loadData(allVideos)
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
