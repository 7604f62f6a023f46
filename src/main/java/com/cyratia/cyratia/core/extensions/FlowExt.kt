package com.cyratia.cyratia.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cyratia.cyratia.core.data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspends until a Success arrives and throws NoSuchElementException if the Flow completes without
 * one. The cast cannot fail because of the predicate.
 */
suspend fun <T> Flow<Resource<T>>.firstSuccess(): Resource.Success<T> = first { it is Resource.Success } as Resource.Success

/**
 * Listens to the Flow until a Resource.Success is reached.
 * Returns null if the Flow completes without emitting one.
 */
suspend fun <T> Flow<Resource<T>>.firstSuccessOrNull(): Resource.Success<T>? = firstOrNull { it is Resource.Success } as Resource.Success?

/**
 * Listens to the Flow until a Resource.Success or Resource.Error is reached.
 * This means that this function is guaranteed to result in either Resource.Success or Resource.Error
 */
suspend fun <T> Flow<Resource<T>>.firstSuccessOrError(): Resource<T> = first { it is Resource.Success || it is Resource.Error }

/**
 * Emissions whose data() is null are dropped rather than forwarded to the LiveData.
 */
fun <T> Flow<Resource<T>>.resourceDataLiveData(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    onError: (Throwable) -> Unit = {}
): LiveData<T> = mapNotNull {
    // An Error is reported to onError and its data, if non-null, is still emitted.
    if (it is Resource.Error) {
        onError(it.throwable)
    }
    it.data()
}.asLiveData(coroutineContext)

/**
 * LiveData delivers values only while lifecycleOwner is active, and observation ends when it is
 * destroyed.
 */
fun <T> Flow<T>.observe(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    asLiveData(lifecycleOwner.lifecycleScope.coroutineContext).observe(lifecycleOwner, observer)
}
