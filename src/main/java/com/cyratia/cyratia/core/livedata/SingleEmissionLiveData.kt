package com.cyratia.cyratia.core.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] that only forwards the first non-null value set on it.
 * Later values are dropped.
 */
class SingleEmissionLiveData<T> : MutableLiveData<T>() {
	private var hasEmitted = AtomicBoolean(false)

	@MainThread
	override fun setValue(value: T?) {
		// compareAndSet lets only the first non-null value through; a null doesn't use up the
		// single emission.
		if (value != null && hasEmitted.compareAndSet(false, true)) {
			super.setValue(value)
		}
	}

	override fun postValue(value: T?) {
		//postValue is prohibited
	}
}
