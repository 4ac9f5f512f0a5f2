/*
 * A second shared no-argument callback that does nothing.
 */
package com.android.ar.ruler.ui.fragments.favourite

internal object ItemFileDetailSecondNoOp : Function0<Unit> {
    override fun invoke() {}
}
