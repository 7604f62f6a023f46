/*
 * Loads a user's invoice aggregates with UsersClient.getInvoicesAggregates(userId). Each Item is
 * mapped to an InvoicesAggregate, and the stale flag is passed on in the result.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoicesAggregatesResult
import com.cyratia.core.models.snapi.InvoicesAggregate

class GetInvoicesAggregatesTask(
    private val usersClient: UsersClient,
    itemCache: ItemCache,
    private val userId: String,
    userRequestedRefresh: Boolean = false
) : GetTask<InvoicesAggregate, GetInvoicesAggregatesResult>(itemCache, true) {

    /**
     * The key is the class name alone, without userId, so every instance shares one key whichever
     * user it serves.
     */
    override val itemType = GetInvoicesAggregatesTask::class.java.name


    override fun map(item: Item) = InvoicesAggregate.fromItem(item)

    override fun success(items: List<InvoicesAggregate>, isStale: Boolean) =
        GetInvoicesAggregatesResult(items, isStale = isStale)

    /**
     * Failures produce a result that carries only the throwable.
     */
    override fun error(throwable: Throwable) = GetInvoicesAggregatesResult(error = throwable)

    override suspend fun api() = usersClient.getInvoicesAggregates(userId)
}
