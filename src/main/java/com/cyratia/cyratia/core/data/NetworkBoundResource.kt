/*
 * Combines a cached query and a remote fetch into one stream of Resource states. cacheFlow reports
 * each cached value, networkFlow fetches once when the cache is empty or stale, and forceRefresh
 * pushes fetch results through a shared flow. All three are merged, and each fetched value is
 * emitted before it is persisted.
 */
package com.cyratia.cyratia.core.data

import com.cyratia.cyratia.lumberjack.Lumberjack
import java.net.InetAddress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext

class NetworkBoundResource<DataType>(
    private val query: () -> Flow<DataType?>,
    private val fetch: suspend () -> DataType,
    private val persist: suspend (DataType) -> Unit = { },
    private val shouldFetch: suspend (DataType?) -> Boolean = { false },
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    // A null value, or one shouldFetch flags, becomes Loading carrying that value, so observers
    // can show stale data while a fetch runs.
    private val cacheFlow: Flow<Resource<DataType>> = query()
        .map { data ->
            if (data == null || shouldFetch(data)) Resource.Loading(data)
            else Resource.Success(data)
        }
        .catch { exception ->
            currentCoroutineContext().ensureActive()
            emit(Resource.Error(exception))
        }

    private val networkFlow: Flow<Resource<DataType>> = flow {
        val cachedData = query().firstOrNull()
        // A present value that needs no fetch ends this flow with no emission, leaving cacheFlow's
        // Success as the only state.
        if (cachedData != null && !shouldFetch(cachedData)) return@flow
        emit(Resource.Loading(cachedData))
        fetchEmitAndPersist(this@flow)
    }.catch { exception ->
        currentCoroutineContext().ensureActive()
        emit(Resource.Error(exception))
    }.flowOn(dispatcher)

    // Has no replay, so forced results reach only collectors active when they are emitted.
    private val forceRefreshFlow = MutableSharedFlow<Resource<DataType>>()

    private suspend fun fetchEmitAndPersist(
        producer: FlowCollector<Resource<DataType>>,
    ) {
        val data = fetch()
        producer.emit(Resource.Success(data))
        persist(data)
    }

    suspend fun forceRefresh(catchExceptions: Boolean = true) = withContext(dispatcher) {
        // With no connection, the call returns with nothing emitted.
        if (!isInternetAvailable()) return@withContext

        // Here a fetch or persist failure propagates to the caller and no Error is emitted.
        if (!catchExceptions) {
            fetchEmitAndPersist(forceRefreshFlow)
            return@withContext
        }
        try {
            fetchEmitAndPersist(forceRefreshFlow)
        } catch (exception: Throwable) {
            Lumberjack().log("Error on external force refresh", exception, "NetworkBoundResource")
            currentCoroutineContext().ensureActive()
            forceRefreshFlow.emit(Resource.Error(exception))
        }
    }

    // A failed host lookup is taken as no connection.
    private fun isInternetAvailable(): Boolean {
        return try {
            val ipAddress = InetAddress.getByName(java.net.URI(com.cyratia.shared.network.factory.BaseUrlFactory.local("https://www.app-service.example/")).host)
            !ipAddress.equals("")
        } catch (e: Exception) {
            false
        }
    }

    // distinctUntilChanged drops any state equal to the one just before it from any source.
    val flow: Flow<Resource<DataType>> = merge(
        cacheFlow,
        networkFlow,
        forceRefreshFlow
    ).distinctUntilChanged()
}
