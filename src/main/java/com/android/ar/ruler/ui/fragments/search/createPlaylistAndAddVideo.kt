/*
 * Builds a playlist named from the trimmed input, with one timestamp used in three fields, stores
 * it, adds the item, then shows a toast on the main thread.
 */
package com.android.ar.ruler.ui.fragments.search

import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.room.models.ModelPlayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.createPlaylistAndAddVideo(
    xBinding: PlaylistFileDialogBinding,
    item: Any?,
    activity: FragmentActivity
) {
    val currentTime = System.currentTimeMillis()
    val playList = ModelPlayList(
        currentTime,
        xBinding.playlistEditText.text?.trim().toString(),
        0,
        currentTime,
        0,
        0,
        currentTime,
        0,
        "",
        false
    )
    // The playlist is inserted before the item is added, and the toast needs the main thread,
    // hence withContext.
    playListDBModel.insertPlayList(playList)
    addVideoToNewPlaylist(item, playList)
    withContext(Dispatchers.Main) {
        showPlaylistCreatedToast(activity)
    }
}
