/*
 * Opens an empty coroutine scope, so calling it returns at once without work.
 */
package com.android.ar.ruler.ui.activities

import kotlinx.coroutines.coroutineScope

internal suspend fun PlayerActivity.runInitObserverTask() = coroutineScope {
}
