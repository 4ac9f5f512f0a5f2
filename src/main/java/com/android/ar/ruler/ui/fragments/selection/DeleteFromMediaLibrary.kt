package com.android.ar.ruler.ui.fragments.selection

import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.android.ar.ruler.utils.onFileDeleteSuccess
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Asks the media library to delete [uris], the media the user picked: the library owns them, so it
 * shows its consent screen once for all of them and deletes them when the user allows it. Returns
 * that answer (it arrives through the fragment's launcher and onFileDeleteSuccess).
 */
internal suspend fun MediaSelectionFragment.deleteFromMediaLibrary(uris: List<Uri>): Boolean =
    withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { answer ->
            onFileDeleteSuccess = { if (answer.isActive) answer.resume(it) }
            val request = MediaStore.createDeleteRequest(requireContext().contentResolver, uris)
            launcher.launch(IntentSenderRequest.Builder(request.intentSender).build())
        }
    }
