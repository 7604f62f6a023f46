/*
 * Fetches a team's games that start after a given moment. GetTask receives four pieces from it: an
 * API call, a cache lookup filtered under a team-specific key, an item mapper, and builders for
 * success and error results.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetEventsResult
import com.cyratia.core.models.snapi.Event
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class GetUpcomingGamesTask(
    private val eventsClient: EventsClient,
    private val teamId: String,
    private val startsAfter: DateTime,
    itemCache: ItemCache
) : GetTask<Event, GetEventsResult>(itemCache, clearCacheOnSuccess = false) {

    /**
     * The team id is appended to the key, so each team's events are cached apart; for example,
     * team "42" uses "events42".
     */
    override val itemType: String = "events$teamId"

    override fun map(item: Item) = Event.fromItem(item)

    /**
     * The cutoff is printed in Joda's basic ISO pattern, yyyyMMdd'T'HHmmss.SSSZ.
     */
    override suspend fun api() = eventsClient
        .getGamesAfter(teamId, ISODateTimeFormat.basicDateTime().print(startsAfter))

    /**
     * Filters locally so that only games starting strictly after startsAfter are kept; an event
     * starting exactly at that instant is dropped.
     */
    override suspend fun cache(): ItemCacheResult<Event> = itemCache
        .get(itemType, predicate = { it.startDate.isAfter(startsAfter) && it.isGame }, mappingFunction = ::map)

    override fun success(items: List<Event>, stale: Boolean) = GetEventsResult(items, isStale = stale)

    override fun error(throwable: Throwable) = GetEventsResult(error = throwable)
}
