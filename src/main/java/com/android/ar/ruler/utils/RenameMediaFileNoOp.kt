/*
 * A shared () -> Unit that does nothing, for callers that require an action.
 */
package com.android.ar.ruler.utils

object RenameMediaFileNoOp : () -> Unit {
    override fun invoke() { /* no‑op */
    }
}
