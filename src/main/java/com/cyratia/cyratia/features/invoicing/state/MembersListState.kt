/*
 * Immutable state of the invoicing members list, with loading and refresh flags, an error message,
 * batch totals and one aggregate per recipient; only isLoading has no default.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate

data class MembersListState(
    val isLoading: Boolean,
    val isRefreshing: Boolean = false,
    val errorMessage: String = "",
    val batchInvoicesAggregate: BatchInvoicesAggregate? = null,
    val hasInvoices: Boolean = false,
    val invoiceRecipientInvoicesAggregates: List<InvoiceRecipientsInvoicesAggregate> = listOf()
)
