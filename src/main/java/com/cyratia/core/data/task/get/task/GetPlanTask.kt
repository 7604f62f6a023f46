/*
 * Loads a single plan by id: api fetches it from the snapi client, and cache keeps only stored
 * items whose id equals planId. success returns the matches as a list inside GetPlanResult,
 * together with the stale flag.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetPlanResult
import com.cyratia.core.models.snapi.Plan

internal class GetPlanTask(
    private val snapiClient: SnapiClient,
    private val planId: String,
    itemCache: ItemCache
) :
    GetTask<Plan, GetPlanResult>(
        itemCache,
        true
    ) {

    /**
     * The key is this task's class name rather than Plan's, so these entries are looked up apart
     * from the "plans" key that GetPlansTask uses.
     */
    override val itemType: String
        get() = GetPlanTask::class.java.name

    override fun map(item: Item): Plan = Plan.fromItem(item)

    override suspend fun api() = snapiClient.getPlan(planId)

    override suspend fun cache(): ItemCacheResult<Plan> = itemCache.get(
        itemType, { it.id == planId }, ::map)

    override fun success(
        items: List<Plan>,
        isStale: Boolean
    ): GetPlanResult {
        return GetPlanResult(plans = items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetPlanResult {
        return GetPlanResult(error = throwable)
    }
}
