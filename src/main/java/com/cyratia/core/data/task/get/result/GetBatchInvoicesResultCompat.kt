/*
 * Holds batch invoices in both the snapi and api model types, plus an optional error, as one
 * Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.api.models.items.BatchInvoice as CompatBatchInvoice

data class GetBatchInvoicesResultCompat(
    val batchInvoices: List<BatchInvoice> = emptyList(),
    val compatBatchInvoices: List<CompatBatchInvoice> = emptyList(),
    val error: Throwable? = null
) : Result
