package com.android.ar.ruler.ui.fragments.selection

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.utils.RealPathUtil
import com.android.ar.ruler.utils.shareAudio

/**
 * Only the first URI is shared; an empty list, or a first URI with no file path, does nothing.
 */
fun shareFirstAudioUri(images: List<Uri>, requireActivity: FragmentActivity) {
    images.firstOrNull()?.also {
        val audioFile = RealPathUtil.getRealPath(requireActivity, it) ?: return@also
        requireActivity.shareAudio(requireActivity, audioFile)
    }
}
