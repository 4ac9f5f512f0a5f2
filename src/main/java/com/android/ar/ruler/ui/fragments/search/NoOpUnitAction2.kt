/*
 * A second shared no-argument callback whose invocation does nothing.
 */
package com.android.ar.ruler.ui.fragments.search

internal object NoOpUnitAction2 : Function0<Unit> {
    override fun invoke() {}
}
