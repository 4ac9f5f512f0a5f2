/*
 * Deletes one playlist entry on the caller's dispatcher, then switches to the main thread and
 * reloads the fragment's adapter after a half-second pause.
 */
package com.android.ar.ruler.ui.fragments.videos

import com.android.ar.ruler.room.models.ModelPlayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun deletePlaylistItem(
    fragment: VideosFragment,
    item: ModelPlayList
) {
    fragment.playListDBModel.deleteSingle(item)

    withContext(Dispatchers.Main) {
        delay(500)
        fragment.loadDataIntoAdapter(3, 1)
    }
}
