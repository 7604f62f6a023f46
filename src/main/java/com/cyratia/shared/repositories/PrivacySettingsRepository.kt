/*
 * Keeps one user's privacy settings cached in the local database and in step with the remote
 * privacy service. The privacySettings field hands NetworkBoundData four steps: a database query,
 * a network fetch, a persist step and a staleness check. NetworkBoundData uses them to decide when
 * the cached row is replaced. switchPpid, optIn and optOut send a change to the service.
 * handlePrivacySettingsResult then writes the first returned item back to the same table that the
 * query watches.
 */
package com.cyratia.shared.repositories

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.cyratia.shared.core.BaseRepository
import com.cyratia.shared.core.NetworkBoundData
import com.cyratia.shared.core.extensions.epochMillisOrPast
import com.cyratia.shared.core.model.CacheData
import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.core.model.extractItem
import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.database.extensions.safeTransactionWithCoroutine
import com.cyratia.shared.mapper.PrivacySettingsMapper
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.ppid.PrivacySettings
import com.cyratia.shared.network.client.PpidClient
import com.cyratia.shared.network.core.ApiClientConfiguration
import com.cyratia.shared.util.orFalse
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class PrivacySettingsRepository(
    database: SharedDB,
    val userId: String,
    apiClientConfiguration: ApiClientConfiguration,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(database, apiClientConfiguration, dispatcher) {

    override val client = PpidClient(apiClientConfiguration)

    /**
     * The query emits null when no row exists for userId, and shouldFetch treats that as a reason
     * to fetch.
     */
    val privacySettings =
        NetworkBoundData(
            query = {
                database.privacySettingsDataQueries.byUserId(userId)
                    .asFlow().mapToOneOrNull(dispatcher).map { data ->
                        data?.let {
                            // Both fields are lambdas, so the mapper runs only when a value is
                            // read. updatedAt comes from syncedAt through epochMillisOrPast, and
                            // shouldFetch below asks this entry isStale.
                            CacheData(
                                data = { with(PrivacySettingsMapper) { it.toModelData() } },
                                updatedAt = { it.syncedAt.epochMillisOrPast }
                            )
                        }
                    }
            },
            fetch = {
                when (val result = client.privacySettings(userId)) {
                    is HttpResult.Success -> Resource.Success(result.response)
                    is HttpResult.Failure -> Resource.Error(result.throwable, null)
                }.extractItem()
            },
            persist = { privacySettings ->
                database.safeTransactionWithCoroutine {
                    // Both statements run inside safeTransactionWithCoroutine. Deleting all rows
                    // first leaves the table holding only the settings just fetched.
                    database.privacySettingsDataQueries.deleteAll()
                    database.privacySettingsDataQueries.save(
                        with(PrivacySettingsMapper) {
                            privacySettings.toDBData()
                        }
                    )
                }
            },
            shouldFetch = { cacheData ->
                cacheData == null || cacheData.isStale()
            },
            dispatcher = dispatcher
        )

    // **************************************************************************************
    //      DATA OPERATIONS
    // **************************************************************************************

    // Opts in unless the current settings are known to be opted in, otherwise opts out.
    suspend fun switchPpid(forceRefresh: Boolean = false): PrivacySettings? =
        withContext(coroutineContext) {
            // forceRefresh is passed through to NetworkBoundData. The fallback lambda only logs
            // the error, so settings can be null after a failed load.
            val settings = privacySettings.getOrElse(forceRefresh) {
                Napier.e(it, this::class.qualifiedName ?: "N/A") { it.message.orEmpty() }
            }
            // A null settings object or a null optedIn becomes false through orFalse, which leads
            // to an opt-in. Only optedIn == true leads to client.optOut.
            val result = if (!settings?.optedIn.orFalse()) {
                client.optIn(userId)
            } else {
                client.optOut(userId)
            }

            // The result goes through the same save-or-log path as optIn and optOut.
            handlePrivacySettingsResult(result)
        }

    suspend fun optIn(): PrivacySettings? = withContext(coroutineContext) {
        handlePrivacySettingsResult(client.optIn(userId))
    }

    suspend fun optOut(): PrivacySettings? = withContext(coroutineContext) {
        handlePrivacySettingsResult(client.optOut(userId))
    }

    // **************************************************************************************
    //      PRIVATE
    // **************************************************************************************

    private fun handlePrivacySettingsResult(result: HttpResult<CollectionData<PrivacySettings>>): PrivacySettings? {
        // On success, the first item of the response data is saved without the deleteAll used in
        // persist, and then returned. On failure, the error is logged and null is returned, so
        // callers only see the absence of settings.
        return when (result) {
            is HttpResult.Success -> result.response.data.first()
                .also { database.privacySettingsDataQueries.save(with(PrivacySettingsMapper) { it.toDBData() }) }
            is HttpResult.Failure -> {
                Napier.e(result.throwable, this::class.qualifiedName ?: "N/A") { result.throwable.message.orEmpty() }
                null
            }
        }
    }
}
