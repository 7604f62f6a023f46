/*
 * Turns a local cache query and a remote fetch into one flow of Resource states. The flow first
 * emits two Loading values, the second holding the current cached data. Each cache emission then
 * either returns the cached data or fetches, and a successful fetch is persisted. Any exception
 * becomes an Error holding the cached data. getOrElse and forceRefresh run on the same dispatcher.
 */
package com.cyratia.shared.core

import com.cyratia.shared.core.extensions.firstSuccessOrError
import com.cyratia.shared.core.model.CacheData
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.network.core.BaseApiClient
import io.github.aakira.napier.Napier
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class NetworkBoundData<DataType, CacheDataType : CacheData<DataType>>(
    private val query: () -> Flow<CacheDataType?>,
    private val fetch: suspend () -> Resource<DataType>,
    private val persist: suspend (DataType) -> Unit = {},
    private val shouldFetch: suspend (data: CacheDataType) -> Boolean = { false },
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun getOrElse(forceRefresh: Boolean = false, onError: (e: Throwable) -> Unit) =
        withContext(dispatcher) {
            // Passing false lets fetch or persist exceptions escape forceRefresh so that
            // runCatching captures them; without forceRefresh no refresh runs.
            val error =
                if (forceRefresh) runCatching { forceRefresh(false) }.exceptionOrNull() else null

            // On a failed refresh the flow is never read and the result is null.
            if (error != null) {
                onError(error)
                null
            } else {
                val value = flow.firstSuccessOrError()
                if (value is Resource.Error) onError(value.exception)
                value.data()
            }
        }

    suspend fun forceRefresh(catchExceptions: Boolean = true) = withContext(dispatcher) {
        // When offline, this returns quietly without error, so getOrElse goes on to read the flow.
        if (!BaseApiClient.isInternetAvailable()) return@withContext
        if (catchExceptions.not()) {
            fetch().also {
                if (it is Resource.Success) persist(it.data)
            }
        } else {
            try {
                fetch().also {
                    if (it is Resource.Success) persist(it.data)
                }
            } catch (e: Throwable) {
                Napier.e(e, NetworkBoundData::class.simpleName ?: "NetworkBoundEntity") {
                    "Error on external force refresh"
                }
            }
        }
    }

    // Built once at construction, so query() is called here and again in onStart and in catch.
    val flow: Flow<Resource<DataType>> =
        query()
            .map { data ->
                if (data != null && shouldFetch(data).not()) {
                    Resource.Success(data.data())
                } else {
                    if (BaseApiClient.isInternetAvailable().not()) {
                        // This is caught below and becomes an Error with cached data, after which
                        // the flow completes.
                        throw IOException("Destination host unreachable")
                    }
                    // A failed fetch is emitted as is and is not persisted.
                    fetch().also { if (it is Resource.Success) persist(it.data) }
                }
            }
            .onStart {
                emit(Resource.Loading())
                emit(Resource.Loading(query().firstOrNull()?.data()))
            }
            .catch { e ->
                emit(Resource.Error(e, query().firstOrNull()?.data()))
            }
            .flowOn(dispatcher)
            .distinctUntilChanged()
}
