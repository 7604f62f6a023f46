/*
 * Wraps a listener so that the Observer passes it only non-null values.
 */
package com.cyratia.core.livedata

import androidx.lifecycle.Observer

class NonNullObserver<T>(val listener: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        t?.let {
            listener.invoke(it)
        }
    }
}
