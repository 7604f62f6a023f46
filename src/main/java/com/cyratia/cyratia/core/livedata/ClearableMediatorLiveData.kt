/*
 * A MediatorLiveData that records each added source, so clearSources can detach all of them and
 * leave it with none.
 */
package com.cyratia.cyratia.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

open class ClearableMediatorLiveData<T> : MediatorLiveData<T>() {
    val sources = mutableSetOf<LiveData<*>>()

    override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        super.addSource(source, onChanged)
        sources.add(source)
    }

    fun clearSources() {
        sources.forEach {
            removeSource(it)
        }

        sources.clear()
    }
}
