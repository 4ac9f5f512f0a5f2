/*
 * Shows a short toast with the playlist-created message on the given activity.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.R

suspend fun showPlaylistCreatedToast(activity: FragmentActivity) {
    Toast.makeText(activity, R.string.msg_success_create_playlist, Toast.LENGTH_SHORT).show()
}
