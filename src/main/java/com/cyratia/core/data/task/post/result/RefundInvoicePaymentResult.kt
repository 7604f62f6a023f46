/*
 * Result holding invoice payment transactions from a refund plus an optional error, both
 * defaulting to empty.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.InvoicePaymentTransaction

class RefundInvoicePaymentResult(val invoicePaymentTransaction: List<InvoicePaymentTransaction> = emptyList(), val error: Throwable? = null) : Result
