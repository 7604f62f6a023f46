/*
 * Fetches event statistics for one team by giving GetTaskCompat an API call, a cache lookup,
 * mappers from Item to both the core EventStatistic and the compat ItemEventStatistic, and
 * builders for success and error results. Cached statistics are stored under the class name of
 * EventStatistic and filtered by team.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.items.EventStatistic as ItemEventStatistic
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetEventStatisticsResult
import com.cyratia.core.models.snapi.EventStatistic

class GetEventStatisticsTask(private val eventsClient: EventsClient,
                             private val teamId: String,
                             itemCache: ItemCache) : GetTaskCompat<EventStatistic, ItemEventStatistic, GetEventStatisticsResult>(itemCache) {
    override val itemType = EventStatistic::class.java.name


    override fun map(item: Item) =
            EventStatistic.fromItem(item)

    override fun mapCompat(item: Item): ItemEventStatistic =
            ItemEventStatistic(item.toCompatItem())

    override fun success(items: List<EventStatistic>, compatItems: List<ItemEventStatistic>, isStale: Boolean): GetEventStatisticsResult =
            GetEventStatisticsResult(items, compatItems)

    override fun error(throwable: Throwable) =
            GetEventStatisticsResult(error = throwable)

    override suspend fun api() =
            eventsClient.getEventStatistics(teamId)

    /**
     * The cache is read twice with the same type and team filter, once for each mapper, so the two
     * lists come from separate lookups.
     */
    override suspend fun cache() =
            ItemCacheResultCompat(
                    itemCache.get(itemType, { it.teamId == teamId }, ::map).items,
                    itemCache.get(itemType, { it.teamId == teamId }, ::mapCompat).items)
}
