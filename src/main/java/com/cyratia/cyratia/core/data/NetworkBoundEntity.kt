package com.cyratia.cyratia.core.data

import com.cyratia.cyratia.core.data.room.entity.CacheEntity
import com.cyratia.cyratia.core.extensions.firstSuccessOrError
import com.cyratia.cyratia.lumberjack.Lumberjack
import java.net.InetAddress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform

/**
 * Gathers [Flow] of cached data and fetches data from the server
 * and shares the combined [flow] will return the cached resource while fetching
 * the fresh data from the server
 */
class NetworkBoundEntity<DataType, EntityType : CacheEntity<DataType>>(
    private val query: () -> Flow<EntityType?>,
    private val fetch: suspend () -> DataType,
    private val persist: suspend (DataType) -> Unit = { },
    private val shouldFetch: suspend (EntityType) -> Boolean = { false },
    private val dispatcher: CoroutineDispatcher =  Dispatchers.IO
) {
    private val cacheFlow = query()
        .transform { entity ->
            if (entity == null || shouldFetch(entity)) {
                // Cached data, or null when nothing is cached, travels with Loading while a fetch
                // is due.
                emit(Resource.Loading(entity?.toData()))
            } else {
                emit(Resource.Success(entity.toData()))
            }
        }
        .catch {
            // ensureActive rethrows if the collector was cancelled, so cancellation is not
            // reported as a Resource.Error.
            currentCoroutineContext().ensureActive()
            emit(Resource.Error(it))
        }

    /**
     * Gathers [Flow] of data from [fetch] and compares to cache
     *
     * Will not emit if [shouldFetch] returns false
     *
     */
    private val networkFlow = flow {
        // Reads one cache snapshot per collection to decide whether to fetch; later cache changes
        // arrive through cacheFlow.
        val entity = query().firstOrNull()
        if (entity == null || shouldFetch(entity)) {
            emit(Resource.Loading(entity?.toData()))
            fetchEmitAndPersist(this)
        }
    }.catch {
        // Same cancellation check as in cacheFlow, so only query and fetch failures become an
        // Error.
        currentCoroutineContext().ensureActive()
        emit(Resource.Error(it))
    }.flowOn(dispatcher)

    // No replay and no buffer, so a refresh emitted while nothing collects flow is dropped, though
    // persist still updates the cache.
    private val forceRefreshFlow = MutableSharedFlow<Resource<DataType>>()

    /**
     * Combines [cacheFlow] and [networkFlow] and [forceRefreshFlow] to distinct flow of data
     *
     * This will not emit if the previous data was the same as the new data
     *
     */
    val flow: Flow<Resource<DataType>> = merge(cacheFlow, networkFlow, forceRefreshFlow)
        .distinctUntilChanged()

    /**
     * Calls [fetch] to get the data, emits it to
     * the corresponding [FlowCollector] and also calls
     * [persist] to save the data to the cache
     *
     * @param flow The flow to emit the data to
     */
    private suspend fun fetchEmitAndPersist(flow: FlowCollector<Resource<DataType>>) {
        val result = fetch()
        // Collectors get the fresh data before persist runs, so if persist throws, the Success has
        // already gone out.
        flow.emit(Resource.Success(result))
        persist(result)
    }

    /**
     * Will force the [fetch] call from anywhere. it will not consider shouldFetch
     * [fetchEmitAndPersist] will call [persist] to save the resource to the cache
     *
     */
    suspend fun forceRefresh(catchExceptions: Boolean = true) = withContext(dispatcher) {
        // When the host lookup fails, the refresh is skipped silently, with no fetch and no Error.
        if (isInternetAvailable()) {
            if (catchExceptions) {
                try {
                    fetchEmitAndPersist(forceRefreshFlow)
                } catch (e: Throwable) {
                    // Checked before and after logging, so a cancelled refresh neither logs nor
                    // emits an Error.
                    currentCoroutineContext().ensureActive()
                    Lumberjack().log("Error on external force refresh", e, "NetworkBoundEntities")
                    currentCoroutineContext().ensureActive()
                    forceRefreshFlow.emit(Resource.Error(e))
                }
            } else {
                fetchEmitAndPersist(forceRefreshFlow)
            }
        }
    }

    /**
     * Will return either the emitted data or an null if there was error
     *
     * If it get an error it will call [onError] with the error that it caught
     */
    suspend fun getOrElse(forceRefresh: Boolean = false, onError: (Throwable) -> Unit): DataType? = withContext(dispatcher) {
        // Passes false so fetch failures reach onError here and return null instead of being
        // emitted as an Error.
        forceRefresh.takeIf { it }?.let {
            try {
                // If we force refresh, put it in a catch as this call rethrows errors
                this@NetworkBoundEntity.forceRefresh(false)
            } catch (exception: Throwable) {
                return@withContext null.apply { onError(exception) }
            }
        }
        // onError runs only when the first result is an Error.
        return@withContext flow.firstSuccessOrError().also {
            if (it is Resource.Error) onError(it.throwable)
        }.data()
    }

    /**
     * check if the device is connected to the internet
     */
    private fun isInternetAvailable(): Boolean {
        // Any lookup exception counts as offline; the lookup blocks, so it runs on dispatcher
        // inside forceRefresh.
        return try {
            val ipAddr: InetAddress = InetAddress.getByName(java.net.URI(com.cyratia.shared.network.factory.BaseUrlFactory.local("https://www.service.example/")).host)
            !ipAddr.equals("")
        } catch (e: Exception) {
            false
        }
    }
}
