/*
 * Adds an observe helper that passes the callback through NonNullObserver, bound to the given
 * lifecycle owner.
 */
package com.cyratia.cyratia.base.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.cyratia.cyratia.core.livedata.NonNullObserver

fun <T> LiveData<T>.observeNonNull(
    viewLifecycleOwner: LifecycleOwner,
    function: (T) -> Unit,
) {
    observe(viewLifecycleOwner, NonNullObserver { function(it) })
}
