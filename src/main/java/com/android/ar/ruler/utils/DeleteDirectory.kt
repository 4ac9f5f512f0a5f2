package com.android.ar.ruler.utils

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.ar.ruler.ui.fragments.videos.VideosFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Deletes the directory and all its contents recursively, then shows a toast on the main thread
 * telling whether the deletion succeeded. On success a [VideosFragment] reloads its data after a delay.
 */
internal suspend fun deleteDirectory(delDir: File, context: Context, fragment: Fragment) {
    // Returns false if the directory is missing or any entry fails to delete, so the directory may
    // be left partly deleted.
    val success = delDir.deleteRecursively()
    // Toasts must be shown on the main thread.
    withContext(Dispatchers.Main){
        if (!success) {
            Toast.makeText(
                context,
                "Failed to delete the directory or the directory does not exist.",
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(
                context,
                "Directory and all its contents have been deleted successfully.",
                Toast.LENGTH_LONG
            ).show()
            // Other fragment types get only the toast and no reload.
            when(fragment){
                is VideosFragment -> {
                    // delay suspends rather than blocking the main thread.
                    delay(5000)
                    fragment.loadDataIntoAdapter(2, 1)
                    // The folder's videos are gone from the Videos chip's list too.
                    val shared = fragment.sharedViewModel
                    fragment.viewModel.setAllVideos(fragment.viewModel.getAllVideos(context, shared.videoSortedOrder, shared.videoSortedType))
                }
            }
        }
    }
}
