/*
 * Fetches a team's statistics by teamId through the teams client, or reads them from the item
 * cache, and returns them as core Statistic models alongside compat API Statistic models.
 * GetTaskCompat receives the item cache, and these overrides supply its network call, its cache
 * read, the two Item mappers and the result builders for success and error.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetTeamStatisticsResult
import com.cyratia.core.models.snapi.Statistic
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody

/**
 * Loads a team's statistics, both as core models and as compat API models.
 */
class GetTeamStatisticsTask (
    private val teamsClient: TeamsClient,
    val teamId: String,
    itemCache: ItemCache
) : GetTaskCompat<Statistic, com.cyratia.api.models.items.Statistic, GetTeamStatisticsResult>(itemCache) {
    /**
     * This is the cache key for both the core and compat reads, so both use the core Statistic
     * class name.
     */
    override val itemType = Statistic::class.java.name

    override fun map(item: Item): Statistic {
        return Statistic.fromItem(item)
    }
    override fun mapCompat(item: Item): com.cyratia.api.models.items.Statistic {
        // The compat model is built from the item's compat form, not from the core Statistic
        // produced by map.
        return com.cyratia.api.models.items.Statistic(item.toCompatItem())
    }
    override fun success(
        items: List<Statistic>,
        compatItems: List<com.cyratia.api.models.items.Statistic>,
        isStale: Boolean
    ): GetTeamStatisticsResult {
        // The isStale flag is dropped here, so the result does not say whether the lists came from
        // stale data.
        return GetTeamStatisticsResult(items, compatItems)
    }

    override fun error(throwable: Throwable): GetTeamStatisticsResult {
        return GetTeamStatisticsResult(error = throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return teamsClient.getTeamStatistics(this.teamId)
    }

    override suspend fun cache(): ItemCacheResultCompat<Statistic, com.cyratia.api.models.items.Statistic> {
        // Each read keeps only the entries whose teamId equals this task's teamId. Other teams'
        // statistics under the same key are skipped.
        val items = this.itemCache.get(
                itemType,
                { it -> it.teamId == this.teamId },
                ::map).items
        val compatItems = this.itemCache.get(
                itemType,
                { it -> it.teamId == this.teamId },
                ::mapCompat).items
        return ItemCacheResultCompat(items, compatItems)
    }
}
