/*
 * Gives repositories a database, API client settings, a client each subclass must supply, and one
 * coroutine scope over a context that defaults to the IO dispatcher.
 */
package com.cyratia.shared.core

import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.network.core.ApiClientConfiguration
import com.cyratia.shared.network.core.BaseApiClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class BaseRepository(
    val database: SharedDB,
    protected val apiClientConfiguration: ApiClientConfiguration,
    val coroutineContext: CoroutineContext = Dispatchers.IO
) {

    abstract val client: BaseApiClient

    /**
     * Built once at construction from coroutineContext, so all work launched here shares that
     * context.
     */
    val repoCoroutineScope = CoroutineScope(coroutineContext)
}
