/*
 * Loads every plan from the snapi client with no filter argument, mapping each Item to a Plan and
 * reporting the list with its stale flag in GetPlansResult; error gives a result holding only the
 * throwable.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetPlansResult
import com.cyratia.core.models.snapi.Plan

internal class GetPlansTask(
    private val snapiClient: SnapiClient,
    itemCache: ItemCache
) : GetTask<Plan, GetPlansResult>(
    itemCache,
    true
) {
    /**
     * A fixed key, distinct from the class-name key GetPlanTask uses for single plans.
     */
    override val itemType: String
        get() = "plans"

    override fun map(item: Item): Plan = Plan.fromItem(item)

    override suspend fun api() = snapiClient.getPlans()

    override fun success(
        items: List<Plan>,
        isStale: Boolean
    ): GetPlansResult {
        return GetPlansResult(plans = items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetPlansResult {
        return GetPlansResult(error = throwable)
    }
}
