/*
 * Loads availabilities for a set of events and members through GetTask. Both id lists are sent to
 * the API, and the shared cache is filtered down to matching event and member pairs.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetAvailabilitiesResultCompat
import com.cyratia.core.models.snapi.Availability

class GetUserAvailabilitiesTask(
    private val eventsClient: EventsClient,
    private val eventIds: List<String>,
    private val memberIds: List<String>,
    itemCache: ItemCache
) : GetTask<Availability, GetAvailabilitiesResultCompat>(itemCache, clearCacheOnSuccess = false) {
    /**
     * Unlike the other tasks, this key has no id suffix, so all availabilities share one cache
     * bucket and cache() must filter them.
     */
    override val itemType: String = "availabilities"

    override fun map(item: Item) = Availability.fromItem(item)

    /**
     * The ids are sent comma-joined, so ["e1","e2"] becomes "e1,e2"; an empty list becomes an
     * empty string.
     */
    override suspend fun api() = eventsClient.getAvailabilities(
        eventIds.joinToString(","), memberIds.joinToString(",")
    )

    /**
     * Keeps an item only when both its event id and its member id appear in the requested lists.
     * Each contains call is a linear scan, and an empty list on either side matches nothing.
     */
    override suspend fun cache() = itemCache.get(
        itemType,
        predicate = {
            eventIds.contains(it.eventId) && memberIds.contains(it.memberId)
        },
        mappingFunction = ::map
    )

    override fun success(items: List<Availability>, stale: Boolean) =
        GetAvailabilitiesResultCompat(items, isStale = stale)

    override fun error(throwable: Throwable) =
        GetAvailabilitiesResultCompat(error = throwable)
}
