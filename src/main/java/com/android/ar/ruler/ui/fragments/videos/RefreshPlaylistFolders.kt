/*
 * After a 200 ms pause, reloads the playlist folders, then rebuilds the fragment's list view.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.content.Context
import kotlinx.coroutines.delay

internal suspend fun refreshPlaylistFolders(
    fragment: VideosFragment,
    context: Context
) {
    delay(200)
    fragment.fetchPlaylistFolders(context)
    fragment.setListView()
}
