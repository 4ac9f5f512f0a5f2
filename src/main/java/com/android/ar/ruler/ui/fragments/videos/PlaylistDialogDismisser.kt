/*
 * Waits 500 ms, then dismisses the fragment's bottom sheet dialog if one is set.
 */
package com.android.ar.ruler.ui.fragments.videos

import kotlinx.coroutines.delay

internal class PlaylistDialogDismisser(
    private val fragment: VideosInFolderFragment
) {
    suspend fun dismiss() {
        delay(500)
        fragment.bottomSheetDialog?.dismiss()
    }
}
