/*
 * MutableLiveData that delivers each set value once: setValue raises a pending flag, and the first
 * wrapped observer callback to clear it forwards the value.
 */
package com.cyratia.core.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag must be raised before super.setValue, which dispatches to active observers
        // immediately.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where you want to notify the LiveData observers without having to hold onto a data type
     */
    @MainThread
    fun call() {
        // Null still raises pending, so observers are notified with null.
        value = null
    }
}
