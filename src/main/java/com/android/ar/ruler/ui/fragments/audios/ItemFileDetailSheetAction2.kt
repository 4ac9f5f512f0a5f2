/*
 * A callback that does nothing when invoked, for actions needing no response.
 */
package com.android.ar.ruler.ui.fragments.audios

object ItemFileDetailSheetAction2 : (() -> Unit) {
    override fun invoke() {

    }
}
