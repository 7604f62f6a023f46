/*
 * Loads a team's statistic groups from the teams client or from the item cache, and yields each
 * one both as a core StatisticGroup and as a compat API StatisticGroup. The overrides plug into
 * GetTaskCompat: api gives the network collection, cache gives the stored lists, map and mapCompat
 * convert each Item, and success or error wrap the outcome.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetTeamStatisticsGroupsResult
import com.cyratia.core.models.snapi.StatisticGroup
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody

/**
 * Loads a team's statistic groups, both as core models and as compat API models.
 */
class GetTeamStatisticsGroupsTask (
    private val teamsClient: TeamsClient,
    val teamId: String,
    itemCache: ItemCache
) : GetTaskCompat<StatisticGroup, com.cyratia.api.models.items.StatisticGroup, GetTeamStatisticsGroupsResult>(itemCache) {
    /**
     * The core model's class name is the cache key for both lists that cache() reads, the compat
     * list included.
     */
    override val itemType = StatisticGroup::class.java.name

    override fun map(item: Item): StatisticGroup {
        return StatisticGroup.fromItem(item)
    }
    override fun mapCompat(item: Item): com.cyratia.api.models.items.StatisticGroup {
        return com.cyratia.api.models.items.StatisticGroup(
            item.toCompatItem()
        )
    }
    override fun success(
        items: List<StatisticGroup>,
        compatItems: List<com.cyratia.api.models.items.StatisticGroup>,
        isStale: Boolean
    ): GetTeamStatisticsGroupsResult {
        // isStale is not passed on, so the result holds only the two lists.
        return GetTeamStatisticsGroupsResult(
            items,
            compatItems
        )
    }

    override fun error(throwable: Throwable): GetTeamStatisticsGroupsResult {
        // A failure result holds only the throwable, and its item lists keep the result's
        // defaults.
        return GetTeamStatisticsGroupsResult(error = throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return teamsClient.getTeamStatisticsGroups(this.teamId)
    }

    override suspend fun cache(): ItemCacheResultCompat<StatisticGroup, (com.cyratia.api.models.items.StatisticGroup)> {
        // Reads the cache twice with the same key and teamId filter, once per mapper. For example,
        // three cached groups for this team give three core models and three compat models.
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
