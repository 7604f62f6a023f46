/*
 * Replaces a ClearableMediatorLiveData's sources with the given ones; any emission from them runs
 * onSourceData, and the emitted value is ignored.
 */
package com.cyratia.cyratia.base

import androidx.lifecycle.LiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData

fun ClearableMediatorLiveData<*>.setSources(
    vararg sources: LiveData<*>,
    onSourceData: () -> Unit
) {
    clearSources()
    sources.forEach { liveData ->
        addSource(liveData) {
            onSourceData()
        }
    }
}
