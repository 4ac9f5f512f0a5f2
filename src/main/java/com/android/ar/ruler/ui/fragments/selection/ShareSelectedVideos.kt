/*
 * Shares the given video URIs through shareMultipleVideos on the activity; an empty list does
 * nothing, and any exception thrown while sharing is logged, not rethrown.
 */
package com.android.ar.ruler.ui.fragments.selection

import android.net.Uri
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.android.ar.ruler.utils.shareMultipleVideos

fun shareSelectedVideos(mediaSelectionVideos: List<Uri>, activity: FragmentActivity) {
    Log.d("ShareBtn", "initialiseListeners: ${mediaSelectionVideos.size}")
    if (mediaSelectionVideos.isNotEmpty()) {
        try {
            val requireContext = activity
            requireContext.shareMultipleVideos(
                activity,
                mediaSelectionVideos
            )
        } catch (e: Exception) {
            // Failures stop here, so the caller gets no sign that the share failed.
            Log.e("ShareError", "Failed to share videos: ${e.message}")
        }
    }

}
