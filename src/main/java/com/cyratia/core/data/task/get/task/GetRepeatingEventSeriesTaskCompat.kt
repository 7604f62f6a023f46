/*
 * Loads all events of one repeating series in two shapes: the core Event model and the api items
 * Event built from a compat item. api asks the events client by series uuid, and cache fills both
 * lists from stored items. success returns both lists with the stale flag in
 * GetEventsResultCompat.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetEventsResultCompat
import com.cyratia.core.models.snapi.Event

class GetRepeatingEventSeriesTaskCompat(
    private val eventsClient: EventsClient,
    teamId: String,
    private val repeatingUuid: String,
    itemCache: ItemCache
) :
    GetTaskCompat<Event, com.cyratia.api.models.items.Event, GetEventsResultCompat>(
        itemCache,
        true
    ) {
    /**
     * The key embeds the team id, e.g. teamId "42" gives "event42", so cached events are kept
     * apart per team; teamId is used only here.
     */
    override val itemType: String = "event$teamId"

    override fun map(item: Item): Event {
        return Event.fromItem(item)
    }

    override fun mapCompat(item: Item): com.cyratia.api.models.items.Event {
        return com.cyratia.api.models.items.Event(item.toCompatItem())
    }

    override suspend fun api() = eventsClient.getRepeatingEventSeries(repeatingUuid)

    /**
     * Both lookups share the key and the repeatingUuid filter and differ only in the mapper, so
     * each list holds the series' cached events in its own shape.
     */
    override suspend fun cache(): ItemCacheResultCompat<Event, com.cyratia.api.models.items.Event> {
        return ItemCacheResultCompat(
            items = itemCache.get(itemType, { it.repeatingUuid == repeatingUuid }, ::map).items,
            compatItems = itemCache.get(itemType, { it.repeatingUuid == repeatingUuid }, ::mapCompat).items
        )
    }

    override fun success(
        items: List<Event>,
        compatItems: List<com.cyratia.api.models.items.Event>,
        isStale: Boolean
    ): GetEventsResultCompat {
        return GetEventsResultCompat(
            events = items,
            compatEvents = compatItems,
            isStale = isStale
        )
    }

    override fun error(throwable: Throwable): GetEventsResultCompat {
        return GetEventsResultCompat(
            error = throwable
        )
    }
}
