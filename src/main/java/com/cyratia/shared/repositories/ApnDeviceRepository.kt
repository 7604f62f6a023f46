/*
 * Keeps this user's APN device tokens in a local database table that is kept in step with the
 * server. The apnDevices list reads cached rows, fetches from the client when any row is stale or
 * none exist, and replaces the cache with what the server returns. The saveToken method posts a
 * token to the server only when the cached list does not already hold it, then forces the list to
 * refresh.
 */
package com.cyratia.shared.repositories

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.cyratia.shared.core.BaseRepository
import com.cyratia.shared.core.NetworkBoundDataList
import com.cyratia.shared.core.extensions.epochMillisOrPast
import com.cyratia.shared.core.extensions.now
import com.cyratia.shared.core.model.CacheData
import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.core.model.extractList
import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.database.extensions.safeTransactionWithCoroutine
import com.cyratia.shared.mapper.ApnDeviceMapper
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.apndevices.ApnDevice
import com.cyratia.shared.network.client.ApnDeviceClient
import com.cyratia.shared.network.core.ApiClientConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

class ApnDeviceRepository(
    private val userId: String,
    database: SharedDB,
    apiClientConfiguration: ApiClientConfiguration,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(database, apiClientConfiguration, dispatcher) {

    override val client = ApnDeviceClient(apiClientConfiguration)

    /**
     * An empty server result is never persisted, so an empty cache stays empty and every later
     * shouldFetch check asks for another fetch.
     */
    val apnDevices = NetworkBoundDataList(
        query = {
            database
                .apnDeviceDataQueries
                .all()
                .asFlow()
                .mapToList(coroutineContext)
                .map { deviceTokens ->
                    deviceTokens.map {
                        // Each row's mapping and its sync time are passed as lambdas, with
                        // syncedAt converted by epochMillisOrPast so the row can be judged for
                        // staleness.
                        CacheData(
                            data = {
                                with(ApnDeviceMapper) { it.toModelData() }
                            },
                            updatedAt = { it.syncedAt.epochMillisOrPast }
                        )
                    }
                }
        },
        fetch = {
            val resource: Resource<CollectionData<ApnDevice>> = when (val result = client.getApnDevices(userId)) {
                is HttpResult.Success -> Resource.Success(result.response)
                is HttpResult.Failure -> Resource.Error(result.throwable, null)
            }
            resource.extractList()
        },
        persist = { apnDevices ->
            if (apnDevices.isNotEmpty()) {
                // Deleting and re-saving run in one transaction, so the table is fully replaced by
                // the server list and a token the server dropped is removed locally too.
                database.safeTransactionWithCoroutine {
                    database.apnDeviceDataQueries.deleteAll()
                    apnDevices.forEach {
                        database.apnDeviceDataQueries.saveToken(with(ApnDeviceMapper) { it.toDBData() })
                    }
                }
            }
        },
        shouldFetch = { apnDevices ->
            apnDevices.any { it.isStale() } || apnDevices.isEmpty()
        },
        dispatcher = dispatcher
    )

    fun saveToken(token: String) {
        repoCoroutineScope.launch {
            // The fallback lambda launches saveNewToken without the duplicate check.
            apnDevices.getOrElse {
                repoCoroutineScope.launch {
                    saveNewToken(token)
                }
            }?.let { apnDevices ->
                if (apnDevices.any { it.token == token }) return@launch
                saveNewToken(token)
            }
        }
    }

    private suspend fun saveNewToken(token: String) {
        // One instant is reused for all three timestamp arguments.
        val dt = Instant.now
        val apnDevice = ApnDevice(
            -1L,
            "apn_device",
            userId,
            token,
            apiClientConfiguration.appVersion,
            dt,
            dt,
            dt
        )
        client.postApnDevice(apnDevice)
        // The refresh reloads the list after the post, so the new token shows up in the cache.
        apnDevices.forceRefresh()
    }
}
