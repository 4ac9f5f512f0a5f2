package com.android.ar.ruler.ui.fragments.videos

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * adapters around one function count as the same observer.
 */
internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    // Equal to any Observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    // Exposes the wrapped function
    override fun getFunctionDelegate(): Function<*> =
        function

    // Override hashCode to generate a hash code based on functionDelegate
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    // Override onChanged to delegate the call to the provided function
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
