/*
 * Holds invoice recipients, empty by default, plus an optional error in one plain class.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.InvoiceRecipient

class GetInvoiceRecipientsResult(
    val invoiceRecipients: List<InvoiceRecipient> = emptyList(),
    val error: Throwable? = null
) : Result
