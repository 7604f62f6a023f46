/*
 * Loads every tracked-item status for a team through the same GetTask hooks as the per-item status
 * task, but scopes both the API call and the cache filter by teamId.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTrackedItemStatusesResult
import com.cyratia.core.models.snapi.TrackedItemStatus

class GetTrackedItemStatusesTask(private val teamsClient: TeamsClient,
                                 private val teamId: String,
                                 itemCache: ItemCache)
    : GetTask<TrackedItemStatus, GetTrackedItemStatusesResult>(itemCache, false) {
    /**
     * This task and the per-item status task use the same class-name key, so only the teamId
     * filter in cache() separates their results.
     */
    override val itemType: String
        get() = TrackedItemStatus::class.java.name

    override suspend fun api() = teamsClient.getTrackedItemStatuses(teamId)

    override fun success(items: List<TrackedItemStatus>, isStale: Boolean) =
            GetTrackedItemStatusesResult(items)

    override fun map(item: Item) = TrackedItemStatus.fromItem(item)

    override suspend fun cache() = itemCache.get(itemType,
            { teamId == it.teamId },
            this::map
    )

    override fun error(throwable: Throwable) = GetTrackedItemStatusesResult(error = throwable)
}
