/*
 * Deletes an event through the events client and evicts it from a cache category built from
 * teamId. It reports the outcome as a DeleteEventResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.delete.result.DeleteEventResult

class DeleteEventTask(
    private val eventsClient: EventsClient,
    teamId: String,
    private val eventId: String,
    private val itemCache: ItemCache
) : DeleteTask<DeleteEventResult>() {

    /**
     * teamId is read only here and is not kept. It is appended with no separator, so teamId "t1"
     * gives "eventst1".
     */
    override val itemType = "events$teamId"


    override fun success(): DeleteEventResult = DeleteEventResult(true)

    /**
     * Failure sets isSuccess to false and keeps the throwable.
     */
    override fun error(throwable: Throwable): DeleteEventResult = DeleteEventResult(false, throwable)

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return eventsClient.deleteEvent(eventId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, eventId)
    }
}
