/*
 * Performs the same upcoming-games lookup as GetUpcomingGamesTask, but for GetTaskCompat, which
 * carries each result in two model forms: the snapi Event and the api.models.items Event. The
 * cache lookup reads the same key twice with equivalent filters, once per form, and pairs the two
 * lists in an ItemCacheResultCompat. The success builder takes both lists together with the stale
 * flag.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetEventsResultCompat
import com.cyratia.core.models.snapi.Event
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class GetUpcomingGamesTaskCompat(
    private val eventsClient: EventsClient,
    private val teamId: String,
    private val startsAfter: DateTime,
    itemCache: ItemCache
) : GetTaskCompat<Event, com.cyratia.api.models.items.Event, GetEventsResultCompat>(itemCache, clearCacheOnSuccess = false) {

    override val itemType: String = "events$teamId"

    override fun map(item: Item) = Event.fromItem(item)

    /**
     * Converts the raw item with toCompatItem before wrapping it in the items-package Event.
     */
    override fun mapCompat(item: Item) = com.cyratia.api.models.items.Event(item.toCompatItem())

    override suspend fun api() = eventsClient
        .getGamesAfter(teamId, ISODateTimeFormat.basicDateTime().print(startsAfter))

    override suspend fun cache(): ItemCacheResultCompat<Event, com.cyratia.api.models.items.Event> {
        val itemCacheResult = itemCache.get(
            itemType,
            predicate = { it.startDate.isAfter(startsAfter) && it.isGame },
            mappingFunction = ::map
        )
        // The predicate here receives items in compat form, so each one is converted back with
        // toNewItem and parsed into an Event to apply the same game-and-date test. The two lists
        // are filtered alike but built by separate reads.
        val itemCacheResultCompat = itemCache.get(
            itemType,
            predicate = {
                val item = it.toNewItem()
                val event = Event.fromItem(item)
                event.startDate.isAfter(startsAfter) && event.isGame
            },
            mappingFunction = ::mapCompat
        )
        // Only the items lists from the two reads are kept in the combined result.
        return ItemCacheResultCompat(itemCacheResult.items, itemCacheResultCompat.items)
    }

    override fun success(
        items: List<Event>,
        compatItems: List<com.cyratia.api.models.items.Event>,
        stale: Boolean
    ) = GetEventsResultCompat(items, compatItems, isStale = stale)

    override fun error(throwable: Throwable) = GetEventsResultCompat(error = throwable)
}
