/*
 * Fetches the payment records of one team as MemberPayment objects through GetTask. api() asks the
 * teams client for the team's payments, and cache() reads stored items back for the same team. map
 * turns each raw Item into a MemberPayment for both paths.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMemberPaymentsResult
import com.cyratia.core.models.snapi.MemberPayment

class GetMemberPaymentsTask(
        private val teamsClient: TeamsClient,
        private val teamId: String,
        itemCache: ItemCache
) : GetTask<MemberPayment, GetMemberPaymentsResult>(itemCache, true) {
    /**
     * The key is the model's class name, the same for every team, so cache() has to filter by
     * teamId to keep teams apart.
     */
    override val itemType = MemberPayment::class.java.name

    override fun map(item: Item) = MemberPayment.fromItem(item)

    /**
     * isStale is dropped here, so the result carries only the items.
     */
    override fun success(items: List<MemberPayment>, isStale: Boolean) = GetMemberPaymentsResult(items)

    override fun error(throwable: Throwable) = GetMemberPaymentsResult(error = throwable)

    override suspend fun api() = teamsClient.getMemberPayments(teamId)

    override suspend fun cache() =
            itemCache.get<MemberPayment>(itemType, { it.teamId == teamId }, ::map)
}
