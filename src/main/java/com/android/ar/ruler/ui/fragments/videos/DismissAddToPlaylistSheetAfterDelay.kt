/*
 * Waits half a second, then dismisses the fragment's bottom sheet, if any.
 */
package com.android.ar.ruler.ui.fragments.videos

import kotlinx.coroutines.delay

suspend fun dismissAddToPlaylistSheetAfterDelay(fragment: VideosFragment) {
    delay(500)
    fragment.bottomSheetDialog?.dismiss()
}
