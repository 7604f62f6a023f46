/*
 * Loads a team's tracked items in two shapes, the core TrackedItem and the api-package
 * TrackedItem, through GetTaskCompat. map() converts each raw Item for the first list and
 * mapCompat() for the second, and success() packs both lists into one GetTrackedItemsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetTrackedItemsResult
import com.cyratia.core.models.snapi.TrackedItem

class GetTrackedItemsTask(private val teamsClient: TeamsClient,
                          private val teamId: String,
                          itemCache: ItemCache)
    : GetTaskCompat<TrackedItem, com.cyratia.api.models.items.TrackedItem, GetTrackedItemsResult>(itemCache, false) {
    override val itemType: String
        get() = TrackedItem::class.java.name

    override suspend fun api() = teamsClient.getTrackedItems(teamId)

    override fun success(
            items: List<TrackedItem>,
            compatItems: List<com.cyratia.api.models.items.TrackedItem>,
            isStale: Boolean) =
            GetTrackedItemsResult(items, compatItems)

    override fun map(item: Item) = TrackedItem.fromItem(item)

    /**
     * Builds the api-package model from the Item's compat form.
     */
    override fun mapCompat(item: Item) = com.cyratia.api.models.items.TrackedItem(item.toCompatItem())

    /**
     * Queries the cache twice with the same key and team filter, once per mapper. It pairs the two
     * item lists in an ItemCacheResultCompat and keeps nothing else from the two cache results.
     */
    override suspend fun cache() = ItemCacheResultCompat(itemCache.get(itemType,
            { teamId == it.teamId },
            this::map).items,
            itemCache.get(itemType,
                    { teamId == it.teamId },
                    this::mapCompat).items)

    override fun error(throwable: Throwable) = GetTrackedItemsResult(error = throwable)
}
