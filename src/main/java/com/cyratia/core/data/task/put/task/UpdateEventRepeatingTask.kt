/*
 * Sends a repeating-event update for one event id through the events API, with the body built by
 * EventMutable's toRepeatingUpdateTemplate. Returned items are mapped to Event, and itemType uses
 * the Event class name. success drops the events and returns a plain SimpleResult, so callers
 * learn only whether the call failed.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.mutable.EventMutable
import com.cyratia.core.models.snapi.Event

internal class UpdateEventRepeatingTask(
    private val eventsClient: EventsClient,
    private val eventId: String,
    private val eventMutable: EventMutable,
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
        eventsClient.updateEvent(eventId, eventMutable.toRepeatingUpdateTemplate().toRequestBody())

    override val itemType: String = Event::class.java.name
}
