/*
 * Loads events for a list of teams that start after the beginning of today. It is the only task
 * here that passes true to its base and forwards isStale into its result.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetEventsResult
import com.cyratia.core.models.snapi.Event

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class GetUpcomingEventsTask(private val eventsClient: EventsClient,
                            private val teamIds: List<String>,
                            itemCache: ItemCache)
    : GetTask<Event, GetEventsResult>(itemCache, true) {
    /**
     * The key uses the list's order-sensitive hashCode, so the same teams in a different order
     * usually get a separate cache entry.
     */
    override val itemType: String = "upcoming_events${teamIds.hashCode()}"

    override fun success(items: List<Event>, isStale: Boolean) =
            GetEventsResult(items, isStale)

    override fun map(item: Item) = Event.fromItem(item)

    /**
     * isAfter is strict, so an event starting exactly at today's midnight is left out.
     */
    override suspend fun cache() = itemCache.get(itemType,
            { it.startDate.isAfter(DateTime.now().withTimeAtStartOfDay()) },
            this::map
    )

    /**
     * The team ids are comma-joined, and the cutoff is printed in the pattern
     * yyyyMMdd'T'HHmmss.SSSZ.
     */
    override suspend fun api() = eventsClient.getEventsAfter(
            teamIds.joinToString(","),
            ISODateTimeFormat.basicDateTime().print(DateTime.now().withTimeAtStartOfDay())
    )

    override fun error(throwable: Throwable) = GetEventsResult(error = throwable)
}
