/*
 * Posts a final score for one event and maps the returned items to Event objects. It wraps them in
 * the same result type used for event lookups. The teamId parameter only builds itemType and is
 * neither kept as a property nor sent to the client.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetEventsResultCompat
import com.cyratia.core.models.snapi.Event

class UpdateFinalScoreTask(
    private val eventsClient: EventsClient,
    teamId: String,
    private val eventId: String,
    private val pointsForTeam: String,
    private val pointsForOpponent: String,
    itemCache: ItemCache) : PutPostTask<Event, GetEventsResultCompat>(itemCache) {

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        // Both scores go through as the strings given, with no parsing or checks here.
        return eventsClient.updateFinalScore(eventId, pointsForTeam, pointsForOpponent)
    }

    override
    fun map(item: Item) = Event.fromItem(item)


    /**
     * There is no separator, so team id 7 gives events7.
     */
    override val itemType: String = "events$teamId"

    override
    /**
     * Unlike most of these tasks, this one passes the stale flag into the result.
     */
    fun success(items: List<Event>, isStale: Boolean) = GetEventsResultCompat(items, isStale = isStale)

    override fun error(throwable: Throwable) = GetEventsResultCompat(error = throwable)
}
