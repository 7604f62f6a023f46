/*
 * Loads invoice-recipient aggregates for one team through TeamsClient and converts each Item with
 * InvoiceRecipientsInvoicesAggregate.fromItem. The cache key carries the teamId, so the team is
 * part of the key.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoiceRecipientsInvoicesAggregatesResult
import com.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate

class GetInvoiceRecipientsInvoicesAggregatesTask(
    private val teamsClient: TeamsClient,
    itemCache: ItemCache,
    private val teamId: String
) : GetTask<InvoiceRecipientsInvoicesAggregate, GetInvoiceRecipientsInvoicesAggregatesResult>(itemCache, true) {

    /**
     * The template keeps the literal braces around the id. For teamId "t7" the key is the class
     * name followed by "_{t7}", so each team gets its own key.
     */
    override val itemType = GetInvoiceRecipientsInvoicesAggregatesTask::class.java.name + "_{$teamId}"


    override fun map(item: Item) = InvoiceRecipientsInvoicesAggregate.fromItem(item)

    override fun success(items: List<InvoiceRecipientsInvoicesAggregate>, isStale: Boolean) =
        GetInvoiceRecipientsInvoicesAggregatesResult(items)

    /**
     * On failure the result holds only the throwable.
     */
    override fun error(throwable: Throwable) = GetInvoiceRecipientsInvoicesAggregatesResult(error = throwable)

    override suspend fun api() = teamsClient.getInvoiceRecipientsInvoicesAggregate(teamId)
}
