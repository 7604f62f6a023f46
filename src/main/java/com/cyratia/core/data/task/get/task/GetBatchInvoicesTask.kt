/*
 * Fetches a team's batch invoices through TeamsClient and hands them to GetTask. api() requests
 * them for teamId, map turns cached Items into BatchInvoice, and success or error wrap the outcome
 * in GetBatchInvoicesResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.isOlderThan
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetBatchInvoicesResult
import com.cyratia.core.models.snapi.BatchInvoice
import org.joda.time.Hours

class GetBatchInvoicesTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<BatchInvoice, GetBatchInvoicesResult>(
    clearCacheOnSuccess = true,
    itemCache = itemCache
) {
    override val itemType = "batch_invoices$teamId"

    override fun map(item: Item) = BatchInvoice.fromItem(item)

    override fun success(items: List<BatchInvoice>, isStale: Boolean) =
        GetBatchInvoicesResult(items)

    override fun error(throwable: Throwable) =
        GetBatchInvoicesResult(error = throwable)

    override suspend fun api() = teamsClient.getBatchInvoices(teamId)

    /**
     * Passes one hour and this team's key to isOlderThan, so only the age of that team's cached
     * entry decides the answer.
     */
    override fun shouldForceRefresh(): Boolean {
        return itemCache.isOlderThan(
            Hours.ONE,
            itemType
        )
    }

}
