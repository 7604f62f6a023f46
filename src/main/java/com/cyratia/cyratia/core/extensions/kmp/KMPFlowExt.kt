/*
 * Turns a flow of Resource values into LiveData that carries only non-null data, passing each
 * error resource's exception to onError.
 */
package com.cyratia.cyratia.core.extensions.kmp

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.cyratia.shared.core.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> Flow<Resource<T?>>.resourceDataLiveData(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    onError: (Throwable) -> Unit = {},
): LiveData<T> {
    val resourceFlow = this
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            resourceFlow.collect { resource ->
                if (resource is Resource.Error) {
                    onError(resource.exception)
                }

                // An error resource still reaches this check, so any data it carries is emitted
                // after onError; a resource whose data() is null emits nothing.
                resource.data()?.also { data ->
                    collector.emit(data)
                }
            }
        }
    }.asLiveData(context = coroutineContext)
}
