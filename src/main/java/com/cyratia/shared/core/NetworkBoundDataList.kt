package com.cyratia.shared.core

import com.cyratia.shared.core.extensions.firstSuccessOrError
import com.cyratia.shared.core.model.CacheData
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.network.core.BaseApiClient
import io.github.aakira.napier.Napier
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A generics class that can provide a resource backed by both the sqlite database and the network.
 *
 * It defines two different [DataType] because there are some scenarios that the data coming from server does not match exactly with the
 * local data,
 * like a First name and Last name coming from server and local data/ui display Full name. To mapping this case we need two different types.
 * But if you need parity you can pass same type on both scenarios.
 *
 * @property query is the flow that you can get from local, DB or cache.
 * @property fetch a method to fetch the data from server.
 * @property persist a method to persist the data in DB, this method will be called after a successful data fetch from server.
 * @property shouldFetch a boolean if TRUE we will call the [fetch] method to try to get the data from server, if FALSE we get from [query].
 */
@Suppress("TooGenericExceptionCaught")
class NetworkBoundDataList<DataType, CacheDataType : CacheData<DataType>>(
    private val query: () -> Flow<List<CacheDataType>>,
    private val fetch: suspend () -> Resource<List<DataType>>,
    private val persist: suspend (List<DataType>) -> Unit = {},
    private val shouldFetch: suspend (List<CacheDataType>) -> Boolean = { false },
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * To [forceRefresh] we get the data from the server and calls the [persist] method to update the DB.
     * When [catchExceptions] is false, a failure of the server request is thrown to the caller; otherwise it is logged.
     */
    suspend fun forceRefresh(catchExceptions: Boolean = true) {
        withContext(dispatcher) {
            // When offline this returns quietly, even with catchExceptions false, so callers see
            // no error.
            if (!BaseApiClient.isInternetAvailable()) {
                return@withContext
            }

            if (!catchExceptions) {
                val dataFetched = fetch()
                if (dataFetched is Resource.Success) {
                    persist(dataFetched.data)
                }
            } else {
                // Any Throwable from fetch or persist is logged here instead of thrown.
                runCatching {
                    val dataFetched = fetch()
                    if (dataFetched is Resource.Success) {
                        persist(dataFetched.data)
                    }
                }.onFailure { t ->
                    Napier.e(t, NetworkBoundDataList::class.simpleName ?: "NetworkBoundEntities") {
                        "Error on external force refresh"
                    }
                }
            }
        }
    }

    /**
     * Exposes the data as a flow of [Resource].
     */
    val flow: Flow<Resource<List<DataType>>> = query()
        .map { value ->
            return@map if (value == null || shouldFetch(value)) {
                if (BaseApiClient.isInternetAvailable()) {
                    val dataFetched = fetch()
                    if (dataFetched is Resource.Success) {
                        persist(dataFetched.data)
                    }
                    // A non-success result is passed on as is and nothing is persisted for it.
                    dataFetched
                } else {
                    // Thrown rather than returned so the catch below emits an Error that still
                    // carries the last cached list.
                    throw IOException("Destination host unreachable")
                }
            } else {
                // Entries whose data, or its result, is null are dropped, so this list can be
                // shorter than the cached one.
                Resource.Success(value.mapNotNull { it?.data?.invoke() })
            }
        }
        .onStart {
            emit(Resource.Loading())
            // Loading is emitted twice, first with no data and then with the cached list, so a
            // collector can show something before the map step runs.
            val lastSavedData = query().firstOrNull()
            emit(Resource.Loading(lastSavedData?.mapNotNull { it?.data?.invoke() }))
        }
        .catch {
            val lastSavedData = query().firstOrNull()
            emit(Resource.Error(it, lastSavedData?.mapNotNull { it?.data?.invoke() }))
        }
        .flowOn(dispatcher)
        .distinctUntilChanged()

    /**
     * A simpler helper function to fetch the data while observing just the first result,
     * [onError] is called in case of an exception being thrown by the refresh or of an error result.
     *
     * Returns the data of the first success or error result, or null if the refresh failed.
     */
    suspend fun getOrElse(
        forceRefresh: Boolean = false,
        onError: (Throwable) -> Unit,
    ): List<DataType>? {
        return withContext(dispatcher) {
            val exception = if (forceRefresh) {
                // Refresh failures are thrown here so they reach onError and the flow is not read.
                runCatching { forceRefresh(catchExceptions = false) }.exceptionOrNull()
            } else {
                null
            }
            if (exception != null) {
                onError(exception)
            } else {
                // Runs after any forced refresh, so the first value can come from the newly
                // persisted data.
                val firstSuccessOrError = flow.firstSuccessOrError()
                if (firstSuccessOrError is Resource.Error) {
                    onError(firstSuccessOrError.exception)
                }
                return@withContext firstSuccessOrError.data()
            }
            // Only reached when the refresh threw, so the caller gets null after onError.
            return@withContext null
        }
    }
}
