/*
 * Declares what a presenter can ask of a batch invoice list screen: set up or replace its
 * BatchInvoice list, force a refresh, and fill, select, close, enable or disable a filter spinner.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.ITabView
import com.cyratia.core.mvp.IView

interface InvoicingBatchesListView : IView, ITabView, IBaseContainerView {
    fun configList(items: List<BatchInvoice>)
    fun swapList(items: List<BatchInvoice>)
    fun setForceRefreshData(refreshData: Boolean)

    fun setFilterOptions(filterOptions: List<String>)
    fun dismissFilterOptions()
    fun setSelectedIndex(index: Int)
    fun disableSpinner()
    fun enableSpinner()
}
