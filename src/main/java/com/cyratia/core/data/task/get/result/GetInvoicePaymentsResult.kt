/*
 * Holds invoice payments with flags and an optional error in one class, so these states can be set
 * together.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.InvoicePayment

class GetInvoicePaymentsResult(
    val invoicePayments: List<InvoicePayment> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
