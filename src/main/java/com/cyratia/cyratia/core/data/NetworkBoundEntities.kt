/*
 * Combines a locally cached list of entities with a network fetch into one stream of Resource
 * values. The cache query feeds one branch, a one-shot fetch check feeds a second, and a shared
 * flow fed by forceRefresh feeds a third; all three are merged into the public flow. Fetched data
 * is emitted as Success before it is persisted.
 */
package com.cyratia.cyratia.core.data

import com.cyratia.cyratia.core.data.room.entity.CacheEntity
import com.cyratia.cyratia.core.extensions.firstSuccessOrError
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

class NetworkBoundEntities<DataType, EntityType : CacheEntity<DataType>>(
    private val query: () -> Flow<List<EntityType?>?>,
    private val fetch: suspend () -> List<DataType>,
    private val persist: suspend (data: List<DataType>) -> Unit = {},
    private val shouldFetch: suspend (List<EntityType>) -> Boolean = { false },
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    // Emits Loading when the query yields null or shouldFetch asks for a refresh, otherwise
    // Success; for example, [e1, null, e2] with shouldFetch false becomes Success([d1, d2]).
    private val cacheFlow = query()
        .map { cache ->
            if (cache == null || shouldFetch(cache.filterNotNull())) {
                Resource.Loading(cache?.mapNotNull { it?.toData() } ?: emptyList())
            } else {
                Resource.Success(cache.mapNotNull { it?.toData() })
            }
        }
        .catch {
            // Rethrows if the collector was cancelled, so cancellation is not turned into an Error
            // value.
            currentCoroutineContext().ensureActive()
            emit(Resource.Error(it))
        }

    private val networkFlow = flow<Resource<List<DataType>>> {
        // Only the first cache snapshot decides whether this branch fetches; later cache changes
        // reach collectors through cacheFlow alone.
        val cache = query().firstOrNull()
        val fetchNeeded = cache == null || shouldFetch(cache.filterNotNull())
        if (fetchNeeded) {
            emit(Resource.Loading(cache?.mapNotNull { it?.toData() }))
            fetchEmitAndPersist()
        }
    }
        .catch {
            currentCoroutineContext().ensureActive()
            emit(Resource.Error(it))
        }
        .flowOn(dispatcher)

    // With no replay, a refresh result emitted while nothing collects flow is not delivered.
    private val forceRefreshFlow = MutableSharedFlow<Resource<List<DataType>>>()
    // If persist throws after the Success was emitted, the caller's error handling then emits an
    // Error after that Success.
    private suspend fun FlowCollector<Resource<List<DataType>>>.fetchEmitAndPersist() {
        val fetched = fetch()
        emit(Resource.Success(fetched))
        persist(fetched)
    }

    // Does nothing when isInternetAvailable returns false; with catchExceptions false, fetch and
    // persist failures propagate to the caller.
    suspend fun forceRefresh(catchExceptions: Boolean = true) =
        withContext(dispatcher) {
            if (isInternetAvailable()) {
                if (catchExceptions) {
                    try {
                        forceRefreshFlow.fetchEmitAndPersist()
                    } catch (ex: Throwable) {
                        // Check if the throwable came from cancelling the scope if so, the exception should be
                        // rethrown in order for the coroutine to know it was cancelled.
                        ensureActive()
                        Lumberjack().log("Error on external force refresh", ex, "NetworkBoundEntities")
                        ensureActive()
                        forceRefreshFlow.emit(Resource.Error(ex))
                    }
                } else {
                    forceRefreshFlow.fetchEmitAndPersist()
                }
            }
        }

    // Calls onError only when the resolved resource is an Error, then returns that resource's
    // data.
    suspend fun getOrElse(onError: (Throwable) -> Unit): List<DataType>? =
        flow.firstSuccessOrError().let { resource ->
            (resource as? Resource.Error)?.run {
                onError(this.throwable)
            }
            resource.data()
        }

    // Declared after the three source flows so that they are already initialized when merge reads
    // them.
    val flow: Flow<Resource<List<DataType>>> =
        merge(cacheFlow, networkFlow, forceRefreshFlow).distinctUntilChanged()

    private fun isInternetAvailable(): Boolean {
        return try {
            val ipAddr = InetAddress.getByName(java.net.URI(com.cyratia.shared.network.factory.BaseUrlFactory.local("https://www.service.example/")).host)
            !ipAddr.equals("")
        } catch (e: Exception) {
            // Any failure in building the URI or resolving its host is treated as no connection.
            false
        }
    }
}
