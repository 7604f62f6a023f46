/*
 * Writes an event's results through the same updateEvent call that the repeating update uses, with
 * the body taken from EventResults' own toRequestBody. Responses are mapped to Event, but success
 * ignores them and returns a SimpleResult, and error wraps the throwable.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.Event
import com.cyratia.core.models.snapi.EventResults

internal class UpdateEventResultsTask(
    private val eventsClient: EventsClient,
    private val eventId: String,
    private val eventResults: EventResults,
    itemCache: ItemCache,
) : PutPostTask<Event, SimpleResult>(itemCache) {

    override fun map(item: Item): Event {
        return Event.fromItem(item)
    }

    override fun success(items: List<Event>, isStale: Boolean): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api() =
        eventsClient.updateEvent(eventId, eventResults.toRequestBody())
}
