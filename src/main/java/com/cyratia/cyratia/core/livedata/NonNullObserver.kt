package com.cyratia.cyratia.core.livedata

import androidx.lifecycle.Observer

/**
 * Forwards non-null state to the listener
 */
class NonNullObserver<T>(val listener: (T) -> Unit) : Observer<T?> {
	override fun onChanged(t: T?) {
		// Null values are dropped, so the listener never receives null.
		t?.let { listener(t) }
	}
}
