/*
 * After 500 milliseconds, dismisses the fragment's current bottom sheet, if set.
 */
package com.android.ar.ruler.ui.fragments.videos

import kotlinx.coroutines.delay

suspend fun dismissAddVideosSheetAfterDelay(fragment: VideosFragment) {
    delay(500)
    fragment.bottomSheetDialog?.dismiss()
}
