/*
 * Holds aggregates and an optional error as a data class, so instances compare and copy by field
 * values.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate

data class GetInvoiceRecipientsInvoicesAggregatesResult(
    val invoiceRecipientsInvoicesAggregates: List<InvoiceRecipientsInvoicesAggregate> = emptyList(),
    val error: Throwable? = null
) : Result
