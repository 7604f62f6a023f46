package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetEventsResult
import com.cyratia.core.models.mutable.EventMutable
import com.cyratia.core.models.snapi.Event

class CreateUpdateEventTask(
    private val eventsClient: EventsClient,
    private val event: EventMutable,
    itemCache: ItemCache
) : PutPostTask<Event, GetEventsResult>(itemCache) {
    /**
     * The item type is the Event class name, "com.cyratia.core.models.snapi.Event", even though
     * the task sends an EventMutable.
     */
    override val itemType = Event::class.java.name


    /**
     * Response items are read back as Event, not EventMutable.
     */
    override fun map(item: Item) = Event.fromItem(item)

    /**
     * isStale is not passed on to the result.
     */
    override fun success(items: List<Event>, isStale: Boolean) =
        GetEventsResult(events = items)

    override fun error(throwable: Throwable) = GetEventsResult(error = throwable)

    // An empty id means the event does not exist yet and has to be created
    override suspend fun api() = if (event.id.isEmpty()) {
        val eventRequestBody = event.toCreateUpdateTemplate().toRequestBody()
        eventsClient.createEvent(eventRequestBody)
    } else {
        // Same template as the create branch; only the call and the existing id differ.
        val eventRequestBody = event.toCreateUpdateTemplate().toRequestBody()
        eventsClient.updateEvent(event.id, eventRequestBody)
    }
}
