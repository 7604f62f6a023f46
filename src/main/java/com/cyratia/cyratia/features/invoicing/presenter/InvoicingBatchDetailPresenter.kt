/*
 * Shows the details of one batch invoice. It loads the team, role, batch and the batch's invoices
 * and recipients on an IO thread, then builds a header, one list row per invoice, and Open, Paid
 * and All tabs that filter those rows. getData only stores the loaded pieces in fields and emits
 * no items. dataCompleted reads those fields and does nothing unless the team, role and batch are
 * all present. setup must be called before getData or cancelInvoices, because both use the
 * lateinit wrapper.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.core.CoreApplication
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.data.InvoicingBatchDetailDataWrapper
import com.cyratia.cyratia.features.invoicing.models.InvoicingBatchDetailViewModel
import com.cyratia.cyratia.features.invoicing.models.getBatchProgressBarTreatment
import com.cyratia.cyratia.features.invoicing.view.InvoicingBatchDetailView
import org.joda.time.format.DateTimeFormat
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingBatchDetailPresenter(private val teamId: String,
                                    private val roleId: String,
                                    private val batchInvoiceId: String) : BasePresenter<InvoicingBatchDetailView>() {

  /**
   * Reading this before setup throws UninitializedPropertyAccessException.
   */
  private lateinit var dataWrapper: InvoicingBatchDetailDataWrapper

  private var team: Team? = null
  private var role: TeamRole? = null
  private var batchInvoice: BatchInvoice? = null
  private var invoices: List<Invoice>? = null
  private var invoiceRecipients: List<InvoiceRecipient>? = null

  /**
   * Prints an abbreviated month, a two-digit day and a four-digit year for the header's due date.
   */
  private val dateFormat = DateTimeFormat.forPattern("MMM dd, yyyy")

  private var tabsColor: Int = 0
  /**
   * Starts on the Open tab, but determineViewState can move it to All.
   */
  private var selectedTabIndex = OPEN_TAB
  private var showTabs = true

  private var filteredItems: MutableList<InvoicingBatchDetailViewModel> = mutableListOf()
  /**
   * Holds every row for the batch, while filteredItems holds the subset for the selected tab.
   */
  var items: List<InvoicingBatchDetailViewModel> = mutableListOf()

  companion object {
    // These are tab positions as passed to filterList, and any other position shows all rows.
    private var OPEN_TAB = 0
    private var PAID_TAB = 1
    private var ALL_TAB = 2
  }

  fun setup(dataWrapper: InvoicingBatchDetailDataWrapper) {
    this.dataWrapper = dataWrapper
  }

  /**
   * Only FORCE_API sets the wrapper's first flag. The switchMap returns an empty Observable, so
   * subscribers see only completion and the results travel through the fields.
   */
  override fun getData(type: DataServiceType): Observable<*> {
    mView?.showLoading()

    return Observable.fromCallable {
      dataWrapper.getData(InvoicingBatchDetailDataWrapper.Param(type == DataServiceType.FORCE_API, teamId, roleId, batchInvoiceId))
    }.switchMap { data ->
      team = data.team
      role = data.role
      batchInvoice = data.batchInvoice
      invoices = data.invoices
      invoiceRecipients = data.invoiceRecipients
      Observable.empty<Any>()
    }.doOnError {
      // A non-Exception Throwable is only logged, while an Exception also closes the view.
      handleError(it)
    }.subscribeOn(Schedulers.io())
  }

  private fun handleError(t: Throwable) {
    Lumberjack().log("Error getting invoicing batch details data", t, InvoicingBatchDetailPresenter::class.java.name, true, true)
    if (t is Exception) {
      mView.finishView()
    }
  }

  override fun dataCompleted() {
    if (!hasData()) return

    // Must run before initTabs, because it sets showTabs, tabsColor and selectedTabIndex.
    determineViewState()

    mView?.initTabs(showTabs, tabsColor)

    // A null isCancelable fails this check, so the cancel option stays visible.
    if (batchInvoice?.isCancelable == false) {
      mView?.hideCancelMenuOption()
    }

    buildHeader()
    // Rows must be built before filterList reads items.
    buildItemsCollection()
    filterList(selectedTabIndex)

    // Only an empty All tab shows the empty state. An empty Paid tab gets its blank slate from
    // filterList, and an empty Open tab shows an empty list.
    when {
      filteredItems.isEmpty() && selectedTabIndex == ALL_TAB -> {
        mView?.showEmpty()
        return
      }
    }

    mView?.configList(filteredItems)
    mView?.showContent()
  }

  override fun hasData(): Boolean {
    return team != null &&
        role != null &&
        batchInvoice != null
  }

  ////////////////////////////////////////////////////////////////////////////////////////////
  ///////   UI State management (tabs, progress bar, etc)
  ////////////////////////////////////////////////////////////////////////////////////////////

  private fun determineViewState() {
    // Only showTabs is reset here. For a status not matched below, tabsColor and selectedTabIndex
    // keep their earlier values.
    showTabs = true
    batchInvoice?.let {
      if (it.status.equals("canceled", ignoreCase = true) || it.status.equals("archived", ignoreCase = true) ||
          it.status.equals("not sent", ignoreCase = true)) {
        // For example, a canceled batch with 0 paid hides the tabs and selects All, while one with
        // 12.50 paid shows the tabs and selects Open.
        showTabs = it.amountPaid.toDouble() > 0
        selectedTabIndex = if (showTabs) OPEN_TAB else ALL_TAB
        return
      }

      if (it.status.equals("paid", ignoreCase = true)) {
        showTabs = false
        selectedTabIndex = ALL_TAB
        return
      }

      if (it.status.equals("open", ignoreCase = true)) {
        val date = it.getDueAtDateAsLocalDate()
        if (date != null) {
          // A due date that is neither today nor in the future turns the tabs orange. If there is
          // no due date, tabsColor keeps its previous value.
          tabsColor = if (!DateHelper.isToday(date.millis) && !DateHelper.isInFuture(date.toDate())) {
            R.color.invoicing_orange
          } else {
            0
          }
        }
        showTabs = it.amountPaid.toDouble() > 0
        selectedTabIndex = if (showTabs) OPEN_TAB else ALL_TAB
        return
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////////////////////
  /////////   RecyclerView Management
  //////////////////////////////////////////////////////////////////////////////////////////

  private fun buildHeader() {
    batchInvoice?.let { batchInvoice ->
      val progressBarTreatment = getBatchProgressBarTreatment(batchInvoice.status, batchInvoice.getDueAtDateAsLocalDate(), batchInvoice.amountCollected.toDouble(), batchInvoice.amountInvoiced.toDouble())

      mView?.bindToCollapsedHeader(batchInvoice.title)

      // With no due date, the header reads just "DUE ".
      val formattedDueDate = batchInvoice.getDueAtDateAsLocalDate()?.let { dateFormat.print(it) } ?: ""

      mView?.bindToExpandedHeader(
          progressBarTreatment.progressBarColorId,
          batchInvoice.title,
          "DUE $formattedDueDate",
          progressBarTreatment.progressBarPercentage,
          "${batchInvoice.invoicesUnpaidCount} OPEN",
          batchInvoice.amountDueWithCurrency,
          "${batchInvoice.invoicesPaidCount} PAID",
          batchInvoice.amountCollectedWithCurrency,
          "TOTAL",
          batchInvoice.amountInvoicedWithCurrency
      )
    }
  }

  /**
   * Called by dataCompleted and, being public, also for tab selection.
   */
  fun filterList(position: Int) {
    selectedTabIndex = position

    when (position) {
      OPEN_TAB -> {
        // getItems returns a new list each time, but the All branch refills the existing
        // filteredItems list in place.
        filteredItems = getItems("open")
      }
      PAID_TAB -> {
        filteredItems = getItems("paid")
      }
      else -> {
        filteredItems.clear()
        filteredItems.addAll(items)
      }
    }

    // Resets the list and blank slate first, so a blank slate left from an earlier Paid selection
    // is cleared.
    mView?.showList()
    mView?.hidePaidBlankSlate()
    mView?.configList(filteredItems)

    if (filteredItems.isEmpty() && position == PAID_TAB) {
      mView?.hideList()
      mView?.showPaidBlankSlate()
    }
  }

  private fun buildItemsCollection() {
    val isLowMemoryDevice = CoreApplication.isLowMemoryDevice
    // Builds one row per invoice. If invoices is null, items is null and this.items becomes an
    // empty list.
    val items = invoices?.map { InvoicingBatchDetailViewModel(invoiceId = it.id, name = it.invoiceTo, amountCollectedWithCurrency = it.amountCollecteWithCurrency, amountCollected = it.amountCollected.toDouble(), status = it.status, dueAt = it.dueAtAsLocalDate, subtotal = it.subTotal.toDouble(), subtotalWithCurrency = it.subTotalWithCurrency) }?.toMutableList()

    // enumerate to load member ids and photo urls
    items?.forEach {
      // This is a linear search for the first recipient with the same invoiceId. Unmatched rows
      // keep their default memberId and photoUrl.
      val match = invoiceRecipients?.find { recipient ->
        recipient.invoiceId == it.invoiceId
      }
      if (match != null) {
        it.memberId = match.invoiceableId
        // Low-memory devices request 20x20 thumbnails, and all others request 50x50.
        it.photoUrl = if (isLowMemoryDevice) match.getThumbnailLink(20, 20) else match.getThumbnailLink(50, 50)
      }
    }

    this.items = items ?: mutableListOf()
  }

  private fun getItems(name: String): MutableList<InvoicingBatchDetailViewModel> {
    // Keeps only rows whose status equals the name, ignoring case.
    return this.items.filter { it.status.equals(name, true) }.toMutableList()
  }

  fun getBatchInvoice(): BatchInvoice? {
    return batchInvoice
  }

  fun cancelInvoices(batchInvoiceId: String) {
    mView?.showSaving()
    // On success, the wrapper logs an analytics event, returns RESULT_UPDATED to the caller and
    // closes the view.
    dataWrapper.cancelBatchInvoicingInvoice(batchInvoiceId,
        {
          Analytics.logEvent("Invoicing", "Cancel Invoice")
          // Result code RESULT_UPDATED is returned to the caller before the view closes.
          mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
          mView?.finishView()
        },
        {
          // On failure, the error is logged, and an Exception also closes the view.
          Lumberjack().log("Error canceling invoice", it, "InvoicingInvoiceDetailPresenter", true, true)
          if (it is Exception) {
            mView.finishView()
          }
        })
  }

}
