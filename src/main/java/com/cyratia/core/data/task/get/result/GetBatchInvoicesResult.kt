/*
 * Pairs a list of batch invoices with an optional error as a Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.BatchInvoice

data class GetBatchInvoicesResult(
    val batchInvoices: List<BatchInvoice> = emptyList(),
    val error: Throwable? = null
) : Result
