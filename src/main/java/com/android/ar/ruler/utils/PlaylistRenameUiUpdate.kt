/*
 * Finishes a playlist rename on the UI. The adapter is refreshed only when it is a
 * PlaylistMainAdapter; after that the sheet is dismissed and a toast shown.
 */
package com.android.ar.ruler.utils

import android.content.Context
import android.widget.Toast
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class PlaylistRenameUiUpdate(
    private val adapter: Any,
    private val renameSheet: BottomSheetDialog,
    private val context: Context
) {

    suspend fun run() {
        if (adapter is PlaylistMainAdapter) {
            adapter.renamePlaylist()
        }
        renameSheet.dismiss()
        Toast.makeText(context, "Playlist Name Successfully Changed", Toast.LENGTH_SHORT).show()
    }
}
