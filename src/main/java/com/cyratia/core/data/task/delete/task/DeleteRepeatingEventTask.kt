/*
 * Deletes an event that belongs to a repeating series by sending the series uuid and a "future" or
 * "none" include choice in a request body built from a Template. The result is a DeleteEventResult
 * flagged true or false. After the call, the cache step clears every entry of the team's events
 * type rather than a single event.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.delete.result.DeleteEventResult

class DeleteRepeatingEventTask(
    private val eventsClient: EventsClient,
    teamId: String,
    private val eventId: String,
    private val repeatingUuid: String,
    private val shouldDeleteFutureEvents: Boolean,
    private val itemCache: ItemCache
) : DeleteTask<DeleteEventResult>() {

    /**
     * Built once per team, so teamId "7" gives "events7", and only that team's cached events are
     * affected.
     */
    override val itemType: String = "events$teamId"

    override fun success(): DeleteEventResult {
        return DeleteEventResult(true)
    }

    override fun error(throwable: Throwable): DeleteEventResult {
        return DeleteEventResult(false, throwable)
    }

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return eventsClient.deleteRepeatingEvent(
            eventId, Template(
                listOf(
                    Data(
                        "repeating_uuid",
                        repeatingUuid
                    ),
                    Data(
                        "repeating_include",
                        if (shouldDeleteFutureEvents) "future" else "none"
                    )
                )
            ).toRequestBody()
        )
    }

    /**
     * The whole team events type is cleared because the request may cover more events of the
     * series than the single eventId, so removing one entry could leave stale events behind.
     */
    override suspend fun updateCache() {
        itemCache.removeAll(itemType)
    }
}
