/*
 * Debounces a LiveData through a Flow round trip, emitting a value only after timeoutMillis pass
 * with no newer one.
 */
package com.cyratia.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.debounce

fun <T> LiveData<T>.debounce(timeoutMillis: Long): LiveData<T> =
    asFlow()
        .debounce(timeoutMillis)
        .asLiveData()
