/*
 * Fetches a team's events on one side of a time bound, either from the API or from cached events
 * filtered by start date. Only one bound is used: startsAfter when it is set, otherwise
 * startsBefore, in both the API call and the cache filter.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetEventsResult

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class GetEventsTask(private val eventsClient: EventsClient,
                    private val teamId: String,
                    private val startsAfter: DateTime? = null,
                    private val startsBefore: DateTime? = null,
                    itemCache: ItemCache) :
        GetTask<com.cyratia.core.models.snapi.Event, GetEventsResult>(itemCache, false) {
    override val itemType = "events$teamId"

    /**
     * Rejects construction with no bound, because api and cache would otherwise pass a null
     * DateTime; it throws IllegalStateException.
     */
    init {
        if (startsAfter == null && startsBefore == null) {
            throw java.lang.IllegalStateException("You must provide a starts before or a starts after")
        }
    }



    override fun map(item: Item) =
            com.cyratia.core.models.snapi.Event.fromItem(item)

    override fun success(items: List<com.cyratia.core.models.snapi.Event>, isStale: Boolean) =
            GetEventsResult(events = items, isStale = isStale)

    override fun error(throwable: Throwable) =
            GetEventsResult(error = throwable)

    override suspend fun api() = if (startsAfter != null) {
        // The bound is sent as a string in Joda's ISO basic format, which has no date or time
        // separators.
        eventsClient.getEventsAfter(teamId, ISODateTimeFormat.basicDateTime().print(startsAfter))
    } else {
        eventsClient.getEventsBefore(teamId, ISODateTimeFormat.basicDateTime().print(startsBefore))
    }

    override suspend fun cache() =
            itemCache.get(itemType, { event ->
                if (startsAfter != null) {
                    // The comparisons are strict, so a cached event that starts exactly at the
                    // bound is left out.
                    event.startDate.isAfter(startsAfter)
                } else {
                    event.startDate.isBefore(startsBefore)
                }
            }, ::map)
}
