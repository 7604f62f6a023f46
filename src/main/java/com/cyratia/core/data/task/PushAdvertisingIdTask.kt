/*
 * Posts one advertising id through AdvertisementsClient on the IO dispatcher and maps every
 * NetworkResponse case to a SimpleResult; forceRefresh is ignored because nothing is cached.
 * Success carries no error, network and unknown errors pass their throwable through.
 */
package com.cyratia.core.data.task

import com.cyratia.api.client.AdvertisementsClient
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.SnapiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushAdvertisingIdTask(
    private val advertisingId: String,
    private val advertisementsClient: AdvertisementsClient
) : RepositoryTask<SimpleResult> {

    override suspend fun execute(forceRefresh: Boolean): SimpleResult {
        return withContext(Dispatchers.IO) {
            val networkResponse = advertisementsClient.postAdvertisingId(advertisingId)

            return@withContext when (networkResponse) {
                is NetworkResponse.Success -> SimpleResult()
                is NetworkResponse.ApiError -> {
                    // Wraps the HTTP code and the server message, which is null when any link of
                    // the error body chain is missing.
                    SimpleResult(SnapiException(networkResponse.code, networkResponse.body?.collection?.error?.message))
                }
                is NetworkResponse.NetworkError -> SimpleResult(networkResponse.error)
                is NetworkResponse.UnknownError -> SimpleResult(networkResponse.error)
            }
        }
    }
}
