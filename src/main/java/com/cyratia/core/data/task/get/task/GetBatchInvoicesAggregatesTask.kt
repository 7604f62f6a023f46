package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetBatchInvoicesAggregatesResult
import com.cyratia.core.models.snapi.BatchInvoicesAggregate

/**
 * Loads the batch invoice aggregates for one team. teamId goes into the request and into the
 * cache key below, so each team's aggregates are cached separately.
 */
class GetBatchInvoicesAggregatesTask(
    private val teamsClient: TeamsClient,
    itemCache: ItemCache,
    private val teamId: String
) : GetTask<BatchInvoicesAggregate, GetBatchInvoicesAggregatesResult>(
    clearCacheOnSuccess = true,
    itemCache = itemCache
) {
    override val itemType = "batch_invoices_aggregates_$teamId"

    override fun map(item: Item) = BatchInvoicesAggregate.fromItem(item)

    override fun success(items: List<BatchInvoicesAggregate>, isStale: Boolean) =
        GetBatchInvoicesAggregatesResult(items)

    override fun error(throwable: Throwable) = GetBatchInvoicesAggregatesResult(error = throwable)

    override suspend fun api() = teamsClient.getBatchInvoicesAggregate(teamId)

}
