/*
 * Loads suggested assignments for a team from EventsClient and caches them under a key tied to the
 * team and the sort choice. The assignments are returned ordered by position, whether they came
 * from the cache or the API.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetSuggestedAssignmentsResult
import com.cyratia.core.models.snapi.SuggestedAssignment

class GetSuggestedAssignmentsTask(
        private val eventsClient: EventsClient,
        itemCache: ItemCache,
        private val teamId: String,
        private val hasCyraTiaPlus: Boolean,
        private val shouldSortByAlpha: Boolean // passed to the API and part of the cache key
) : GetTask<SuggestedAssignment, GetSuggestedAssignmentsResult>(itemCache, true) {

    /**
     * For team "t1" sorted alphabetically the key is "suggested_assignments_t1_true".
     * hasCyraTiaPlus is not part of the key, so both of its values share one cache entry.
     */
    override val itemType = "suggested_assignments_${teamId}_$shouldSortByAlpha"

    override fun map(item: Item): SuggestedAssignment = SuggestedAssignment.fromItem(item)

    override suspend fun api() = eventsClient.getSuggestedAssignments(teamId, hasCyraTiaPlus, shouldSortByAlpha)

    override fun success(items: List<SuggestedAssignment>, isStale: Boolean): GetSuggestedAssignmentsResult {
        // sortedBy is stable, so assignments with equal positions keep the order they arrived in.
        // For example, positions 2, 1, 2 become 1, 2, 2.
        val sortedItems = items.sortedBy { it.position }
        // inProgress is false because the load has finished, and isStale is passed through.
        return GetSuggestedAssignmentsResult(sortedItems, false, isStale)
    }

    override fun error(throwable: Throwable): GetSuggestedAssignmentsResult = GetSuggestedAssignmentsResult(inProgress = false, isStale = false, error = throwable)
}
