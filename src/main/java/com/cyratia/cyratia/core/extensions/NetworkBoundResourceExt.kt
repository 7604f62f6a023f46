/*
 * Waits for the first successful value of a NetworkBoundResource, refreshing it first when asked.
 */
package com.cyratia.cyratia.core.extensions

import com.cyratia.cyratia.core.data.NetworkBoundResource
import com.cyratia.cyratia.core.data.Resource

suspend fun <T> NetworkBoundResource<T>.firstSuccessData(
    forceRefresh: Boolean = false
): T {
    if (forceRefresh) {
        // A refresh failure is not caught here and reaches the caller.
        forceRefresh()
    }

    val data = (flow.firstSuccess() as Resource.Success).data
    return data
}
