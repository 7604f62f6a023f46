/*
 * Debounces LiveData through a Flow, so a value is emitted only after timeoutMillis pass without a
 * newer one.
 */
package com.cyratia.cyratia.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.debounce

fun <T> LiveData<T>.debounce(timeoutMillis: Long): LiveData<T> =
    asFlow()
        .debounce(timeoutMillis)
        .asLiveData()
