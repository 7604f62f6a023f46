/*
 * Declares the member list tab's contract: a summary string, the list of per-member invoice
 * aggregates, a force-refresh flag and an internet-error prompt.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.ITabView
import com.cyratia.core.mvp.IView

interface InvoicingMembersListView : IView, ITabView, IBaseContainerView {
    fun setSummary(value: String)
    fun configList(items: List<InvoiceRecipientsInvoicesAggregate>)

    fun setForceRefreshData(refreshData: Boolean)
    fun showInternetError()
}
