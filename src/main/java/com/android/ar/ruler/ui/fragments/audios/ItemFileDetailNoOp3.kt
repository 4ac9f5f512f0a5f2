/*
 * Another no-argument callback with an empty body, so invoking it has no effect.
 */
package com.android.ar.ruler.ui.fragments.audios

object ItemFileDetailNoOp3 : () -> Unit {
    override fun invoke() { /* ignore */ }
}
