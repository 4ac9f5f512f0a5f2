/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.android.ar.ruler.ui.fragments.search

internal object NoOpUnitAction : Function0<Unit> {
    override fun invoke() {}
}
