/*
 * Declares the member overview screen's contract: header binding whose expanded form adds a total
 * label and value beside open and paid, and an invoice list. It also covers separate open and paid
 * blank slates, optional tabs with a colour, and a force-refresh flag.
 */
package com.cyratia.cyratia.features.invoicing.view

import androidx.annotation.ColorRes
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.IView

interface InvoicingMemberOverviewView : IView, IBaseContainerView {
    fun bindToCollapsedHeader(name: String)
    fun bindToExpandedHeader(@ColorRes progressColor: Int, status: String, description: String, paidProgress: Int, openLabel: String, openValue: String, paidLabel: String, paidValue: String, totalLabel: String, totalValue: String)
    fun configList(items: List<Invoice>)
    fun hideList()
    fun showList()
    fun setForceRefreshData(refreshData: Boolean)
    fun showOpenBlankSlate()
    fun hideOpenBlankSlate()
    fun showPaidBlankSlate()
    fun hidePaidBlankSlate()
    fun initTabs(showTabs: Boolean, color: Int)
    fun showInternetError()
}
