/*
 * Adapts a one-argument function into a lifecycle Observer, and onChanged hands each emitted value
 * straight to that function.
 */
package com.cyratia.cyratia.features.teamlist

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that hands each value to a function.
 */
private class FunctionObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Two observers count as equal when both expose the same function delegate, so equality and
     * hashCode follow the wrapped function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
