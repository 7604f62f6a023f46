/*
 * Wraps a lambda as an androidx.lifecycle Observer that forwards each value to it, with equality
 * and hashing taken from the lambda.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Equal only to an Observer that is also a FunctionAdapter with an equal function;
        // hashCode uses the same function so equal wrappers hash alike.
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
