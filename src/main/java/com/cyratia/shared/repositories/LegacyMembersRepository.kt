/*
 * Forwards each member lookup to the legacy members client and returns its HttpResult<String>
 * unchanged, with no caching or database use in this class.
 */
package com.cyratia.shared.repositories

import com.cyratia.shared.core.BaseRepository
import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.network.client.LegacyMembersClient
import com.cyratia.shared.network.core.ApiClientConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class LegacyMembersRepository(
    database: SharedDB,
    apiClientConfiguration: ApiClientConfiguration,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(
    database = database,
    apiClientConfiguration = apiClientConfiguration,
    coroutineContext = dispatcher
) {

    override val client = LegacyMembersClient(apiClientConfiguration)

    /**
     * All three methods suspend only for the client call, and a failure arrives as the client's
     * HttpResult rather than as a thrown exception from this layer.
     */
    suspend fun personas(userId: String): HttpResult<String> {
        return client.personas(userId)
    }

    suspend fun search(teamId: String): HttpResult<String> {
        return client.search(teamId)
    }

    suspend fun member(memberId: String): HttpResult<String> {
        return client.member(memberId)
    }

}
