/*
 * Waits one second, then hides the volume stub's progress bar, value text and title; cancelling
 * the caller during the delay skips the hiding.
 */
package com.android.ar.ruler.ui.activities

import android.view.View
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun PlayerActivity.hideVolumeStub() = coroutineScope {
    delay(1000L)

    with(binding.playerVolumeStub) {
        playerVolumeProgress.visibility = View.INVISIBLE
        volumeValueText.visibility = View.INVISIBLE
        titleText.visibility = View.INVISIBLE
    }
}
