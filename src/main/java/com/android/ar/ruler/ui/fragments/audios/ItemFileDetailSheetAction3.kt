/*
 * An action that does nothing, passed where a () -> Unit callback is required.
 */
package com.android.ar.ruler.ui.fragments.audios

object ItemFileDetailSheetAction3 : (() -> Unit) {
    override fun invoke() {

    }
}
