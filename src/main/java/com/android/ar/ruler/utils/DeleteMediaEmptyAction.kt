/*
 * A no-op () -> Unit, for callers needing a do-nothing callback.
 */
package com.android.ar.ruler.utils

internal object DeleteMediaEmptyAction : () -> Unit {
    override fun invoke() {}
}
