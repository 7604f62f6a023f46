/*
 * A single non-sealed class holds both outcomes, with the list defaulting to empty and error
 * defaulting to null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.InvoicePaymentTransaction

class GetInvoicePaymentTransactionResult(
    val invoicePaymentTransaction: List<InvoicePaymentTransaction> = emptyList(),
    val error: Throwable? = null
) : Result
