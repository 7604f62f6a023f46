/*
 * Fetches one member's invoices from the members client and maps each item to an Invoice. success
 * returns them with the stale flag in GetInvoicesResult, and error wraps a failure in the same
 * type.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoicesResult
import com.cyratia.core.models.snapi.Invoice

internal class GetMemberInvoicesTask(
    private val membersClient: MembersClient,
    private val memberId: String,
    itemCache: ItemCache
): GetTask<Invoice, GetInvoicesResult>(itemCache, true) {
    /**
     * The member id is part of the key, so each member's invoices are kept apart. For memberId m1,
     * the key is the class name followed by _m1.
     */
    override val itemType = GetMemberInvoicesTask::class.java.name + "_" + memberId

    override fun map(item: Item): Invoice {
        return Invoice.fromItem(item)
    }

    override fun success(items: List<Invoice>, isStale: Boolean): GetInvoicesResult {
        return GetInvoicesResult(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetInvoicesResult {
        return GetInvoicesResult(error = throwable)
    }

    override suspend fun api() = membersClient.getMemberInvoices(memberId)
}
