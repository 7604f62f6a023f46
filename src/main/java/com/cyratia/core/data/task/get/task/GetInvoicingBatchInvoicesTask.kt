/*
 * Loads the invoices of one invoicing batch through InvoicesClient. Unlike the simpler tasks, it
 * overrides both the refresh rule and the cache read.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.isOlderThan
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetBatchInvoicesResult
import com.cyratia.core.models.snapi.BatchInvoice

import org.joda.time.Hours

class GetInvoicingBatchInvoicesTask(
  private val invoicesClient: InvoicesClient,
  private val batchInvoiceId: String,
  itemCache: ItemCache
) : GetTask<BatchInvoice, GetBatchInvoicesResult>(itemCache, true) {

  override val itemType = GetInvoicingBatchInvoicesTask::class.java.name


  override fun map(item: Item) = BatchInvoice.fromItem(item)

  override fun success(items: List<BatchInvoice>, isStale: Boolean) =
    GetBatchInvoicesResult(items)

  override fun error(throwable: Throwable) = GetBatchInvoicesResult(error = throwable)

  override suspend fun api() = invoicesClient.getInvoicingBatchInvoices(batchInvoiceId)

  /**
   * A refresh is forced when isOlderThan reports the entries under itemType as older than
   * Hours.ONE. The check covers the whole key, not only this batch.
   */
  override fun shouldForceRefresh(): Boolean {
    return itemCache.isOlderThan(Hours.ONE, itemType)
  }

  /**
   * itemType is the class name for every batch, so this predicate, which keeps items whose id
   * equals batchInvoiceId, is what narrows the cached items to this batch.
   */
  override suspend fun cache() = itemCache.get(itemType, { it.id == batchInvoiceId }, ::map)
}
