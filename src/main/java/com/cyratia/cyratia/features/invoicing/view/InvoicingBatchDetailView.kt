/*
 * Contract for the batch detail screen: it binds the collapsed and expanded headers, fills the
 * list, sets up tabs and toggles the paid blank slate, list and cancel option.
 */
package com.cyratia.cyratia.features.invoicing.view

import androidx.annotation.ColorRes
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.IView
import com.cyratia.cyratia.features.invoicing.models.InvoicingBatchDetailViewModel

interface InvoicingBatchDetailView : IView, IBaseContainerView {
  fun setForceRefreshData(refreshData: Boolean)
  fun bindToCollapsedHeader(value: String)
  /**
   * The expanded header takes a progress bar colour and value plus paired titles and amounts for
   * open, paid and total.
   */
  fun bindToExpandedHeader(
    @ColorRes progressBarColorResId: Int,
    title: String,
    subTitle: String,
    progress: Int,
    openTitle: String,
    openAmount: String,
    paidTitle: String,
    paidAmount: String,
    totalTitle: String,
    totalAmount: String
  )

  fun configList(items: List<InvoicingBatchDetailViewModel>)
  fun initTabs(showTabs: Boolean, @ColorRes tabsColorResId: Int)
  fun hideCancelMenuOption()
  fun showPaidBlankSlate()
  fun hidePaidBlankSlate()
  fun hideList()
  fun showList()
}
