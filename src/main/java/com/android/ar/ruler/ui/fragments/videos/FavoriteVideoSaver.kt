/*
 * Toggles a video's favorite state: if no favorite with the item's title exists, it stores one
 * from the item's fields and shows a toast, otherwise it runs the remove action.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.room.models.VideosModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FavoriteVideoSaver(
    private val fragment: VideosInFolderFragment,
    private val item: VideosModelClass
) {
    suspend fun save() {
        // Only the title is passed to the existence check, so the other fields play no part in
        // choosing between add and remove.
        if (!fragment.viewModel.checkVideoAlreadyExist(item.videoTitle)) {
            fragment.viewModel.createFavoriteVideos(
                item.videoTitle,
                item.uri.toString(),
                item.videoDuration,
                item.videoSize,
                item.videoDate,
                item.videoQuality,
                item.videoResolution
            )
            // Toast and removal are UI work, so they switch to Main in case save runs off the main
            // thread.
            withContext(Dispatchers.Main) {
                FavouriteAddedToast(fragment).execute()
            }
        } else {
            withContext(Dispatchers.Main) {
                FavouriteRemoveAction(fragment, item).execute()
            }
        }
    }
}
