/*
 * Loads the invoices a user can pay with UsersClient.getPayableInvoice(userId). Each Item is
 * mapped to an Invoice and the list is wrapped in GetInvoicesResult together with the stale flag.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetInvoicesResult
import com.cyratia.core.models.snapi.Invoice

class GetInvoicesPayableTask(
  private val usersClient: UsersClient,
  itemCache: ItemCache,
  private val userId: String,
  userRequestedRefresh: Boolean = false
) : GetTask<Invoice, GetInvoicesResult>(itemCache, true) {

  /**
   * Constant key shared by every instance, whatever the userId.
   */
  override val itemType = "invoices_payable"


  override fun map(item: Item) = Invoice.fromItem(item)

  override fun success(items: List<Invoice>, isStale: Boolean) =
    GetInvoicesResult(items, isStale = isStale)

  /**
   * The error path builds a result that holds only the throwable.
   */
  override fun error(throwable: Throwable) = GetInvoicesResult(error = throwable)

  override suspend fun api() = usersClient.getPayableInvoice(userId)
}
