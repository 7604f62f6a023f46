/*
 * Result holding saved invoice payments and an optional error; the list defaults to empty.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.InvoicePayment

class SaveInvoicePaymentResult(val invoicePayments: List<InvoicePayment> = emptyList(), val error: Throwable? = null) : Result
