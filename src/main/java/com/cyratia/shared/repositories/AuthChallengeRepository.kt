/*
 * Wraps AuthChallengeClient to fetch an authenticated URL for a client ID and destination URL,
 * turning the client's HttpResult into a Resource. The dispatcher defaults to Dispatchers.IO and
 * is handed to BaseRepository as its coroutine context.
 */
package com.cyratia.shared.repositories

import com.cyratia.shared.core.BaseRepository
import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.network.client.AuthChallengeClient
import com.cyratia.shared.network.core.ApiClientConfiguration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AuthChallengeRepository(
    database: SharedDB,
    apiClientConfiguration: ApiClientConfiguration,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(
    database = database,
    apiClientConfiguration = apiClientConfiguration,
    coroutineContext = dispatcher
) {
    override val client = AuthChallengeClient(apiClientConfiguration)

    suspend fun getAuthenticatedUrl(clientId: String, destinationUrl: String): Resource<String> {
        val result = client.getAuthenticatedUrl(clientId, destinationUrl)
        // Success passes the response string through unchanged; Failure keeps the throwable and
        // passes null as the error's second argument.
        return when (result) {
            is HttpResult.Success -> {
                Resource.Success(
                  result.response,
                )
            }

            is HttpResult.Failure -> Resource.Error(
              result.throwable,
              null,
            )
        }
    }
}
