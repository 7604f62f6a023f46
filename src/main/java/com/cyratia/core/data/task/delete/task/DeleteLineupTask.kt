/*
 * Deletes an event lineup through the events client and evicts it from the item cache. It fills in
 * DeleteTask's hooks and reports each outcome as a SimpleResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.EventLineup

class DeleteLineupTask(
    private val api: EventsClient,
    private val lineup: EventLineup,
    private val itemCache: ItemCache
): DeleteTask<SimpleResult>() {

    /**
     * The category is the fully qualified EventLineup class name.
     */
    override val itemType = EventLineup::class.java.name


    override fun success(): SimpleResult = SimpleResult()

    override fun error(throwable: Throwable): SimpleResult = SimpleResult(throwable)

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        // Only the lineup's id is read, both for this API call and as the cache key in
        // updateCache.
        return api.deleteLineup(lineup.id)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, lineup.id)
    }
}
