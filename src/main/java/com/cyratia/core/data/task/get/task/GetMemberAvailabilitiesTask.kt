/*
 * Loads one member's availabilities across several events. api sends all event ids as one joined
 * string plus the member id. cache keeps stored availabilities whose event is in eventIds and
 * whose member matches. Items are mapped to Availability and wrapped, with the stale flag, in a
 * GetAvailabilitiesResultCompat.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetAvailabilitiesResultCompat
import com.cyratia.core.models.snapi.Availability

internal class GetMemberAvailabilitiesTask(
    private val eventsClient: EventsClient,
    private val eventIds: List<String>,
    private val memberId: String,
    itemCache: ItemCache
): GetTask<Availability, GetAvailabilitiesResultCompat>(itemCache, false) {

    /**
     * This is a fixed type key, so all availabilities share one cache bucket and only the cache
     * predicate narrows them by member and event.
     */
    override val itemType = "availabilities"

    override fun map(item: Item): Availability {
        return Availability.fromItem(item)
    }

    override fun success(items: List<Availability>, isStale: Boolean): GetAvailabilitiesResultCompat {
        return GetAvailabilitiesResultCompat(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetAvailabilitiesResultCompat {
        return GetAvailabilitiesResultCompat(error = throwable)
    }

    override suspend fun cache()= itemCache.get(
        itemType,
        { eventIds.contains(it.eventId) && it.memberId == memberId },
        ::map
    )

    /**
     * For example, eventIds [e1, e2, e3] is sent as "e1,e2,e3" with no spaces.
     */
    override suspend fun api() = eventsClient.getAvailabilities(eventIds.joinToString(","),memberId)
}
