package com.cyratia.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Extended-[MediatorLiveData] with methods to manage mediatedSources.
 */
open class ClearableMediatorLiveData<T> : MediatorLiveData<T>() {
    private val sourceSet = mutableSetOf<LiveData<*>>()

    /**
     * Returns a [Set] of [LiveData]s from which current [MediatorLiveData] mediates.
     */
    val sources: Set<LiveData<*>>
        get() = sourceSet

    override fun <S> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        super.addSource(source, onChanged)
        // Recorded only after super accepts the source; the set holds one entry however often the
        // same source is added.
        sourceSet.add(source)
    }

    /**
     * A helper function to remove all mediated sources [LiveData]s from [ClearableMediatorLiveData].
     */
    fun clearSources() {
        // removeSource is not overridden, so this loop leaves sourceSet untouched until the clear
        // below.
        sourceSet.forEach { removeSource(it) }
        sourceSet.clear()
    }
}
