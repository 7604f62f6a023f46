/*
 * Provides a fragment property delegate whose value is dropped each time the fragment's view is
 * destroyed. At the fragment's onCreate, it starts watching for each new view lifecycle owner and
 * attaches a destroy observer to it. That observer passes the value to onClear and then nulls it.
 * Reading before a set, or after a view destroy, throws IllegalStateException.
 */
package com.cyratia.cyratia.core.surfingpandas

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that will automatically clear itself when the host fragment's view is cleared to prevent memory leaks.
 */
class AutoClearedValue<T>(val fragment: Fragment, val onClear: (T) -> Unit = {}) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The fragment is the LiveData owner, so every view the fragment creates gets its
                // own destroy observer; a null owner is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer {
                    it?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // onClear runs only when a value was set.
                            value?.let { it -> onClear(it) }
                            value = null
                        }
                    })
                })
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Value not set")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

}

fun <T> Fragment.autoCleared(onClear: (T) -> Unit = {}): AutoClearedValue<T> {
    return AutoClearedValue(this, onClear)
}
