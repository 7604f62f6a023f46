/*
 * Loads the assignments of one event for one team. Every such task writes to the same "assignment"
 * bucket, so cache() filters that bucket down to the requested event and team.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetAssignmentsResult
import com.cyratia.core.models.snapi.Assignment
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetEventAssignmentsTask(
    private val eventsClient: EventsClient,
    private val eventId: String,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<Assignment, GetAssignmentsResult>(itemCache, true) {

    /**
     * The bucket name holds neither the event id nor the team id, so assignments from all events
     * and teams share it.
     */
    override val itemType = "assignment"

    override fun map(item: Item) = Assignment.fromItem(item)

    override fun success(items: List<Assignment>, isStale: Boolean): GetAssignmentsResult {
        return GetAssignmentsResult(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetAssignmentsResult {
        return GetAssignmentsResult(error = throwable)
    }

    override suspend fun api() = eventsClient.getAssignments(eventId, teamId)

    override suspend fun cache(): ItemCacheResult<Assignment> {
        // The predicate casts each entry to Assignment and keeps it only when both ids match, so a
        // cached entry with team "t1" and event "e2" is dropped when this task asks for event "e1"
        // and team "t1".
        return itemCache.get(itemType, { (it as Assignment).teamId == teamId && it.eventId == eventId }, ::map)
    }
}
