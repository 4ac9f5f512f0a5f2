package com.android.ar.ruler.ui.fragments.selection

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.android.ar.ruler.utils.NewFileUtils
import com.android.ar.ruler.utils.shareAudio

/**
 * Only the first URI is shared; an empty list does nothing.
 */
fun shareFirstAudioUri(images: List<Uri>, requireActivity: FragmentActivity) {
    images.firstOrNull()?.also {
        val audioFile = NewFileUtils.getPath(requireActivity, it)
        requireActivity.shareAudio(requireActivity, audioFile)
    }
}
