package com.android.ar.ruler.ui.fragments.selection

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer that compares equal by the function it wraps.
 */
internal class LiveDataObserverAdapter(
    private val function: Function1<Any?, Unit?>
): Observer<Any?>, FunctionAdapter {

    /**
     * This method exists in order to conform to FunctionAdapter contract and support coercion to functional type.
     */
    override fun getFunctionDelegate(): Function<*> = function


    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * A fresh wrapper around the same function matches an existing one.
     */
    override fun equals(other: Any?): Boolean {

        return other is Observer<*> &&
                other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses the delegate's hash so it agrees with equals.
     */
    override fun hashCode(): Int {

        return getFunctionDelegate().hashCode()
    }
}
