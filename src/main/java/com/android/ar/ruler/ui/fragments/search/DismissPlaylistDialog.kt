/*
 * Waits half a second, then closes the playlist bottom sheet if one is set.
 */
package com.android.ar.ruler.ui.fragments.search

import kotlinx.coroutines.delay

internal suspend fun SearchFragment.dismissPlaylistDialog() {
    delay(500)
    bottomSheetDialog?.dismiss()
}
