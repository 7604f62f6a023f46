/*
 * Immutable state of one member's invoice overview: loading, error, the selected tab, the member's
 * invoices and an aggregate used as header data.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel

data class MemberOverviewState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val selectedTab: Int = MemberOverviewViewModel.ALL_TAB,
    val memberInvoices: List<Invoice> = emptyList(),
    val headerData: InvoiceRecipientsInvoicesAggregate? = null
) {
    /**
     * Needs both parts, so a loaded header with zero invoices still yields false.
     */
    fun hasData(): Boolean = headerData != null && memberInvoices.isNotEmpty()
}
