/*
 * Builds the bundle for a chosen playlist and navigates with it on the main dispatcher.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.os.Bundle
import com.android.ar.ruler.room.models.ModelPlayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openPlaylistFromItem(itemModel: ModelPlayList, fragment: VideosFragment) {
    val bundle = Bundle().apply {
        putString("PlaylistTitle", itemModel.name)
        putString("Type", "playlist")
        // Looks up the entry with the same id in getAllPlayList. With no match the playListModel
        // key is left out, and with several matches the last one wins.
        fragment.getAllPlayList.forEach { list ->
            if (list.id == itemModel.id)
                putParcelable("playListModel", list)
        }
        putParcelable("model_key", itemModel)
    }
    withContext(Dispatchers.Main) {
        navigateToPlaylistIfVisible(fragment, bundle)
    }
}
