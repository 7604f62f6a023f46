/*
 * Loads the member balances of one team. api asks the teams client by teamId, and cache keeps
 * stored items of this type whose teamId matches. map turns each item into a MemberBalance, and
 * success or error builds a GetMemberBalancesResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMemberBalancesResult
import com.cyratia.core.models.snapi.MemberBalance

internal class GetMemberBalancesTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
): GetTask<MemberBalance, GetMemberBalancesResult>(itemCache, true) {
    override val itemType = MemberBalance::class.java.name

    override fun map(item: Item): MemberBalance {
        return MemberBalance.fromItem(item)
    }

    /**
     * The result is built from the items alone, and isStale does not reach it.
     */
    override fun success(items: List<MemberBalance>, isStale: Boolean): GetMemberBalancesResult {
        return GetMemberBalancesResult(items)
    }

    override fun error(throwable: Throwable): GetMemberBalancesResult {
        return GetMemberBalancesResult(error = throwable)
    }

    override suspend fun api() = teamsClient.getMemberBalances(teamId)

    override suspend fun cache() = itemCache.get(itemType, { it.teamId == teamId }, ::map)
}
