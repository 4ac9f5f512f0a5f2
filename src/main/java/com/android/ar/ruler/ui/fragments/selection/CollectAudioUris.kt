package com.android.ar.ruler.ui.fragments.selection

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.utils.shareAudios
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Audio URIs are added without an open check; all of them are shared on the main thread.
 */
suspend fun MediaSelectionFragment.collectAudioUris(audioUris: MutableList<Uri>, requireActivity: FragmentActivity) {
    for (mediaItem in mediaSelectionAdapter.getSelectedItemsListAudio()) {
        audioUris.add(mediaItem.audioUri)
    }
    withContext(Dispatchers.Main) {
        requireActivity.shareAudios(requireActivity, audioUris)
    }
}
