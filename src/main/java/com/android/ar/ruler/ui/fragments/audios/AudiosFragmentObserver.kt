/*
 * Adapts a Kotlin function to a LiveData Observer, basing equality and hashing on the wrapped
 * function.
 */
package com.android.ar.ruler.ui.fragments.audios

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AudiosFragmentObserver(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Matches any Observer that is also a FunctionAdapter, whatever its class, if the
            // delegates are equal.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Exposes the wrapped lambda so equals and hashCode compare functions.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the same delegate equals compares, keeping both consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
