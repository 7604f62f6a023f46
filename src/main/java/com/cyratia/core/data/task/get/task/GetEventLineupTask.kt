/*
 * Loads the lineup of one event from the item cache or from the events client, then narrows the
 * resulting list to a single EventLineup. The cache is filtered on the mapped model's eventId.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetEventLineupResult
import com.cyratia.core.models.snapi.EventLineup

internal class GetEventLineupTask(
    private val eventsClient: EventsClient,
    private val eventId: String,
    itemCache: ItemCache
) : GetTask<EventLineup, GetEventLineupResult>(itemCache) {
    /**
     * The full class name serves as the cache key.
     */
    override val itemType: String = EventLineup::class.java.name

    override fun map(item: Item): EventLineup =
        EventLineup.fromItem(
            item = item
        )

    override suspend fun cache(): ItemCacheResult<EventLineup> =
        itemCache.get(
            itemType = itemType,
            predicate = { it.eventId == eventId },
            mappingFunction = ::map
        )

    /**
     * Only the first lineup is kept, and any others are ignored. An empty list gives a Failure
     * with "No items found on response", so zero items never produces a Success.
     */
    override fun success(
        items: List<EventLineup>,
        isStale: Boolean
    ): GetEventLineupResult =
        items.firstOrNull()?.let {
            GetEventLineupResult.Success(it)
        } ?: GetEventLineupResult.Failure(Error("No items found on response"))

    /**
     * The staleness flag plays no part here, since success() ignores it.
     */
    override fun error(throwable: Throwable): GetEventLineupResult =
        GetEventLineupResult.Failure(throwable)

    override suspend fun api() =
        eventsClient.getEventLineup(
            eventId = eventId
        )
}
