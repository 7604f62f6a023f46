/*
 * Deletes one location through the events client and removes it from the item cache, filling in
 * the DeleteTask hooks so that success or failure comes back as a SimpleResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.Location

class DeleteLocationTask(
    private val api: EventsClient,
    private val locationId: String,
    private val itemCache: ItemCache
) : DeleteTask<SimpleResult>() {

    /**
     * The cache type key is the fully qualified Location class name, so renaming or moving that
     * class changes which cache entries get removed.
     */
    override val itemType: String
        get() = Location::class.java.name

    override fun success(): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return api.deleteLocation(locationId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, locationId)
    }
}
