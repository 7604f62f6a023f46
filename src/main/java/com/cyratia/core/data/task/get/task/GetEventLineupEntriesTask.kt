/*
 * Loads the entries of one event lineup from the item cache or from the events client. Cached
 * entries are filtered by their lineup id and mapped to EventLineupEntry. Each outcome is wrapped
 * in a Success or a Failure result.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetEventLineupEntriesResult
import com.cyratia.core.models.snapi.EventLineupEntry

internal class GetEventLineupEntriesTask(
    private val eventsClient: EventsClient,
    private val eventLineupId: String,
    itemCache: ItemCache
) : GetTask<EventLineupEntry, GetEventLineupEntriesResult>(itemCache) {
    /**
     * The full class name is the cache key, so it changes if the model class is renamed or moved.
     */
    override val itemType: String = EventLineupEntry::class.java.name

    /**
     * This mapper also converts every raw item that passes the cache filter in cache().
     */
    override fun map(item: Item): EventLineupEntry =
        EventLineupEntry.fromItem(
            item = item
        )

    /**
     * The staleness flag is dropped, so a Success looks the same whether its entries are fresh or
     * stale.
     */
    override fun success(
        items: List<EventLineupEntry>,
        isStale: Boolean
    ): GetEventLineupEntriesResult =
        GetEventLineupEntriesResult.Success(items)

    override fun error(throwable: Throwable): GetEventLineupEntriesResult =
        GetEventLineupEntriesResult.Failure(throwable)

    /**
     * An entry keeps its lineup's id only in the item, so the filter reads the item before mapping.
     */
    override suspend fun cache(): ItemCacheResult<EventLineupEntry> =
        itemCache.get<Item>(
            itemType = itemType,
            predicate = { it["event_lineup_id"] == eventLineupId },
            mappingFunction = { it }
        ).let { cached -> ItemCacheResult(cached.items.map(::map)) }

    /**
     * The API is queried by lineup id, the same id that cache() matches against each item's
     * event_lineup_id.
     */
    override suspend fun api() =
        eventsClient.getEventLineupEntries(
            eventLineupId = eventLineupId
        )
}
