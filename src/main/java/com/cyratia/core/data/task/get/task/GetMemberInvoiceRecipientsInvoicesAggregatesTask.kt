/*
 * Loads invoice-recipient invoice aggregates for one member. api asks the members client by
 * memberId, and cache keeps stored items of this type whose memberId matches. map builds each
 * InvoiceRecipientsInvoicesAggregate. success wraps only the items and error wraps the throwable,
 * both in GetInvoiceRecipientsInvoicesAggregatesResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoiceRecipientsInvoicesAggregatesResult
import com.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate

internal class GetMemberInvoiceRecipientsInvoicesAggregatesTask(
    private val membersClient: MembersClient,
    private val memberId: String,
    itemCache: ItemCache
): GetTask<InvoiceRecipientsInvoicesAggregate, GetInvoiceRecipientsInvoicesAggregatesResult>(itemCache, true) {
    /**
     * The key is this task's class name rather than the model's, so these aggregates have a key of
     * their own. All members share it, and the memberId filter in cache separates them.
     */
    override val itemType = GetMemberInvoiceRecipientsInvoicesAggregatesTask::class.java.name

    override fun map(item: Item): InvoiceRecipientsInvoicesAggregate {
        return InvoiceRecipientsInvoicesAggregate.fromItem(item)
    }

    override fun success(
        items: List<InvoiceRecipientsInvoicesAggregate>,
        isStale: Boolean
    ): GetInvoiceRecipientsInvoicesAggregatesResult {
        // isStale is not passed into the result.
        return GetInvoiceRecipientsInvoicesAggregatesResult(items)
    }

    override suspend fun cache() = itemCache.get(
        itemType,
        { it.memberId == memberId },
        ::map
    )

    override fun error(throwable: Throwable): GetInvoiceRecipientsInvoicesAggregatesResult {
        return GetInvoiceRecipientsInvoicesAggregatesResult(error = throwable)
    }

    override suspend fun api() = membersClient.getMemberInvoiceRecipientsInvoicesAggregates(memberId)
}
