/*
 * Builds a playlist record named from the sheet's trimmed text, stores it through the fragment's
 * playlist model, adds the item to it, then shows a success toast on the main thread.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.room.models.ModelPlayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createPlaylistAndNotify(
    playlistSheetBinding: PlaylistFileDialogBinding,
    fragment: VideosFragment,
    item: Any,
    activity: FragmentActivity
) {
    // One millisecond value fills three positions of the record so they always agree.
    val timestamp = System.currentTimeMillis()
    val modelPlayList: ModelPlayList = ModelPlayList(
        timestamp,
        playlistSheetBinding.playlistEditText.text?.trim().toString(),
        0,
        timestamp,
        0,
        0,
        timestamp,
        0,
        "",
        false
    )
    fragment.playListDBModel .insertPlayList(modelPlayList)
    fragment.addVideoToNewPlaylist(item, modelPlayList)

    withContext(Dispatchers.Main){
        showPlaylistCreatedToast(activity)
    }
}
