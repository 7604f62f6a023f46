/*
 * Loads one team's fees in the same GetTask shape. api() reads from the teams client, cache()
 * filters stored items by team, and map builds TeamFee values that success or error wraps in a
 * GetTeamFeesResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamFeesResult
import com.cyratia.core.models.snapi.TeamFee

/**
 * Unlike the custom-field task, this task passes clearCacheOnSuccess = true to the base class.
 */
internal class GetTeamFeesTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<TeamFee, GetTeamFeesResult>(itemCache, clearCacheOnSuccess = true) {

    override val itemType: String = TeamFee::class.java.name

    override fun map(item: Item): TeamFee = TeamFee.fromItem(item)

    override fun success(items: List<TeamFee>, isStale: Boolean) = GetTeamFeesResult(items)

    override fun error(throwable: Throwable) = GetTeamFeesResult(error = throwable)

    override suspend fun api() = teamsClient.getTeamFees(teamId)

    /**
     * The type key is shared by every team, so the teamId predicate narrows the cached items to
     * this team.
     */
    override suspend fun cache() = itemCache.get(itemType, { it.teamId == teamId }, this::map)
}
