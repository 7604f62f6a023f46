/*
 * Fetches a single event by id by giving GetTaskCompat an API call, a cache lookup and mappers to
 * both the core Event and the compat ItemEvent. Success results wrap both lists and pass the stale
 * flag through.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.items.Event as ItemEvent
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetEventsResultCompat

class GetEventTaskCompat(private val eventsClient: EventsClient,
                         private val eventId: String,
                         teamId: String,
                         itemCache: ItemCache) :
        GetTaskCompat<com.cyratia.core.models.snapi.Event, ItemEvent, GetEventsResultCompat>(itemCache, false) {
    /**
     * This is the same key that GetEventsTask uses, so the event is looked up among the team's
     * cached events; for team t1 the key is eventst1.
     */
    override val itemType = "events$teamId"


    override fun map(item: Item) =
            com.cyratia.core.models.snapi.Event.fromItem(item)

    override fun mapCompat(item: Item) =
            ItemEvent(item.toCompatItem())

    override fun success(items: List<com.cyratia.core.models.snapi.Event>,
                         compatItems: List<ItemEvent>,
                         isStale: Boolean) =
            GetEventsResultCompat(items, compatItems, isStale = isStale)

    override fun error(throwable: Throwable) =
            GetEventsResultCompat(error = throwable)

    override suspend fun api() =
            eventsClient.getEvent(eventId)

    /**
     * Filters on the event id alone; the team only affects which cache key is read.
     */
    override suspend fun cache() =
            ItemCacheResultCompat(
                    itemCache.get(itemType, { it.id == eventId }, ::map).items,
                    itemCache.get(itemType, { it.id == eventId }, ::mapCompat).items)
}
