/*
 * Waits one second, then hides the brightness stub's progress bar, value text and title,
 * suspending the caller until that is done.
 */
package com.android.ar.ruler.ui.activities

import android.view.View
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun PlayerActivity.hideBrightnessStub() = coroutineScope {
    delay(1000L)

    with(binding.playerBrightnessStub) {
        playerBrightnessProgress.visibility = View.INVISIBLE
        brightnessValueText.visibility = View.INVISIBLE
        titleText.visibility = View.INVISIBLE
    }
}
