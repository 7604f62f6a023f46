/*
 * Fetches the status entries of one tracked item by filling in GetTask hooks. api() asks
 * TeamsClient for the statuses, and cache() reads stored entries, with map() turning each raw Item
 * into a TrackedItemStatus. success() and error() wrap the outcome in
 * GetTrackedItemStatusesResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTrackedItemStatusesResult
import com.cyratia.core.models.snapi.TrackedItemStatus

class GetTrackedItemStatusesForTrackedItemTask(private val teamsClient: TeamsClient,
                                               private val trackedItemId: String,
                                               itemCache: ItemCache)
    : GetTask<TrackedItemStatus, GetTrackedItemStatusesResult>(itemCache, false) {
    /**
     * The key is the model's class name, so all cached statuses share one bucket and cache() has
     * to narrow it.
     */
    override val itemType: String
        get() = TrackedItemStatus::class.java.name

    override suspend fun api() = teamsClient.getTrackedItemStatusesForTrackedItem(trackedItemId)

    override fun success(items: List<TrackedItemStatus>, isStale: Boolean) =
            GetTrackedItemStatusesResult(items)

    override fun map(item: Item) = TrackedItemStatus.fromItem(item)

    /**
     * Keeps only cached statuses whose trackedItemId equals this task's id.
     */
    override suspend fun cache() = itemCache.get(itemType,
            { trackedItemId == it.trackedItemId },
            this::map
    )

    override fun error(throwable: Throwable) = GetTrackedItemStatusesResult(error = throwable)
}
