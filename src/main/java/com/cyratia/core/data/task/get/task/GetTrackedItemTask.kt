/*
 * Loads a single tracked item by id through GetTask hooks, querying TeamsClient in api() and the
 * item cache in cache(), then reduces the mapped list to one Success or an Error.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTrackedItemResult
import com.cyratia.core.models.snapi.TrackedItem

class GetTrackedItemTask(private val teamsClient: TeamsClient,
                         private val trackedItemId: String,
                         itemCache: ItemCache)
    : GetTask<TrackedItem, GetTrackedItemResult>(itemCache, false) {
    override val itemType: String
        get() = TrackedItem::class.java.name

    override suspend fun api() = teamsClient.getTrackedItem(trackedItemId)

    /**
     * Only the first item counts and any others are ignored. An empty list yields an Error
     * wrapping a NullPointerException instead of a Success.
     */
    override fun success(items: List<TrackedItem>, isStale: Boolean): GetTrackedItemResult =
            items.firstOrNull()?.let { GetTrackedItemResult.Success(it) } ?: GetTrackedItemResult.Error(NullPointerException("Tracked item not found"))

    override fun map(item: Item) = TrackedItem.fromItem(item)

    /**
     * Matches on the item's own id, so normally at most one cached entry passes.
     */
    override suspend fun cache() = itemCache.get(itemType,
            { trackedItemId == it.id },
            this::map
    )

    override fun error(throwable: Throwable): GetTrackedItemResult = GetTrackedItemResult.Error(throwable)
}
