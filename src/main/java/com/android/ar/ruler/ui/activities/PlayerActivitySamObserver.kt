/*
 * Adapts a Kotlin function into a LiveData Observer, so each value given to onChanged is passed
 * straight to that function.
 */
package com.android.ar.ruler.ui.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PlayerActivitySamObserver<V>(private val function: (V) -> Unit) : Observer<V>, FunctionAdapter {
    override fun onChanged(value: V) {
        function(value)
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, so an observer can be matched
     * by its function; hashCode uses the same delegate to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
