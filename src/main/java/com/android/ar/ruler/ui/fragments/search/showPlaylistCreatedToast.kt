/*
 * Shows the playlist-created toast; callers run it on the main thread, as
 * createPlaylistAndAddVideo does.
 */
package com.android.ar.ruler.ui.fragments.search

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.R

internal suspend fun showPlaylistCreatedToast(activity: FragmentActivity) {
    Toast.makeText(activity, R.string.msg_success_create_playlist, Toast.LENGTH_SHORT).show()
}
