package com.android.ar.ruler.ui.fragments.selection

import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

/**
 * Keeps only the selected video URIs that open for reading, then shares all of them.
 */
suspend fun MediaSelectionFragment.collectVideoUris(videoUris: MutableList<Uri>, requireActivity: FragmentActivity) {
    // With no context the resolver is null, so no URI is added and nothing is shared.
    val contentResolver = context?.contentResolver
    // Validate each URI before adding it to the list
    for (mediaItem in mediaSelectionAdapter.getSelectedItemsListVideo().filterNotNull()) {
        try {
            // Try to open the URI as a file descriptor to verify its existence
            val fileDescriptor = contentResolver?.openFileDescriptor(mediaItem.uri, "r")

            if (fileDescriptor != null) {
                // use closes the descriptor straight after the check.
                fileDescriptor.use {
                    videoUris.add(mediaItem.uri)
                }
            } else {
                Log.e("URI Error", "File descriptor is null for URI: ${mediaItem.uri}")
            }

        } catch (e: FileNotFoundException) {
            Log.e("URI Error", "File not found for URI: ${mediaItem.uri}")
        }
    }

    // Shares on the main thread whatever dispatcher called this.
    withContext(Dispatchers.Main) {
        shareSelectedVideos(videoUris, requireActivity)
    }
}
