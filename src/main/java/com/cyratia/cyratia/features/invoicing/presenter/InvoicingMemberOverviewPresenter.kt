/*
 * Loads one member's invoices, team, role and invoice summary on an IO thread, then fills a header
 * and a tabbed invoice list on the view. setup must be called before getData, because getData
 * reads the data wrapper. getData stores the loaded values in fields. dataCompleted then reads
 * those fields to reset the tab state, bind the header and show the Open tab. After that,
 * filterList handles tab switches, rebuilding filteredItems from the stored invoices each time.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.features.invoicing.data.InvoicingMemberOverviewDataWrapper
import com.cyratia.cyratia.features.invoicing.models.getInvoiceBarTreatmentWithoutStatus
import com.cyratia.cyratia.features.invoicing.view.InvoicingMemberOverviewView
import android.os.Handler
import android.os.Looper
import java.io.IOException
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingMemberOverviewPresenter(
    val teamId: String,
    val roleId: String,
    val memberId: String
) : BasePresenter<InvoicingMemberOverviewView>() {

    companion object {
        /**
         * Tab positions as passed to filterList: 0 is Open, 1 is Paid, and any other value shows
         * all invoices.
         */
        private var OPEN_TAB = 0
        private var PAID_TAB = 1
        private var ALL_TAB = 2
    }

    private lateinit var invoices: List<Invoice>
    private lateinit var dataWrapper: InvoicingMemberOverviewDataWrapper
    private var recipientInvoicesAggregate: InvoiceRecipientsInvoicesAggregate? = null
    private var role: TeamRole? = null
    private var team: Team? = null
    private var tabsColor: Int = 0
    private var selectedTabIndex: Int = OPEN_TAB
    private var showTabs: Boolean = true
    /**
     * Holds the list last passed to configList; filterList either replaces it or refills it in
     * place.
     */
    private var filteredItems: MutableList<Invoice> = ArrayList()

    fun setup(dataWrapper: InvoicingMemberOverviewDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(type: DataServiceType): Observable<*> {
        mView?.showLoading()
        return Observable
            .fromCallable {
                // The first Param flag is true only for FORCE_API; other data service types pass
                // false.
                dataWrapper.getData(
                    InvoicingMemberOverviewDataWrapper.Param(
                        type == DataServiceType.FORCE_API,
                        teamId,
                        roleId,
                        memberId
                    )
                )
            }
            .switchMap { r ->
                team = r.team
                // These fields are written on the IO thread and read later by hasData,
                // dataCompleted and filterList.
                role = r.role
                invoices = r.memberInvoices
                recipientInvoicesAggregate = r.memberInvoiceRecipientsInvoicesAggregate
                Observable.just(invoices)
            }
            .doOnError { t -> Handler(Looper.getMainLooper()).post { handleError(t) } }
            .subscribeOn(Schedulers.io())
    }

    private fun handleError(t: Throwable) {
        // An IOException keeps the screen open with an internet error and the current content; any
        // other error is logged and the view is closed.
        when (t is IOException) {
            true -> {
                mView?.showInternetError()
                mView?.showContent()
            }
            false -> {
                Lumberjack().log(
                    "Error getting invoicing member overview data", t,
                    "InvoicingMemberOverviewPresenter",
                    true,
                    true
                )
                mView?.finishView()
            }
        }
    }

    override fun dataCompleted() {
        // invoices is lateinit, so hasData needs getData to have assigned it first; an empty
        // invoice list also counts as no data.
        if (!hasData()) {
            return
        }
        determineViewState()
        mView?.initTabs(showTabs, tabsColor)
        buildHeader()
        filterList(selectedTabIndex)
        when (filteredItems.isEmpty() && selectedTabIndex == ALL_TAB) {
            true -> {
                mView?.showEmpty()
            }
            false -> {
                mView?.configList(filteredItems)
                mView?.showContent()
            }
        }
    }

    override fun hasData(): Boolean {
        return team != null && role != null && invoices.isNotEmpty() && recipientInvoicesAggregate != null
    }

    private fun determineViewState() {
        showTabs = true
        // Each completed load returns to the Open tab with tabs shown.
        selectedTabIndex = OPEN_TAB
        tabsColor = 0
    }

    private fun buildHeader() {
        // Binds nothing when the summary is null; the bar treatment takes collected and invoiced
        // amounts as doubles.
        recipientInvoicesAggregate?.let { agg ->
            val invoiceBarTreatment = getInvoiceBarTreatmentWithoutStatus(
                agg.amountCollected.toDouble(),
                agg.amountInvoiced.toDouble()
            )
            mView?.bindToCollapsedHeader(agg.invoiceTo)
            mView?.bindToExpandedHeader(
                invoiceBarTreatment.progressBarColorId,
                agg.invoiceTo,
                " ",
                invoiceBarTreatment.progressBarPercentage,
                "${agg.openInvoicesCount} OPEN",
                agg.amountDueWithCurrency,
                "${agg.paidInvoicesCount} PAID",
                agg.amountCollectedWithCurrency,
                "TOTAL",
                agg.amountInvoicedWithCurrency
            )
        }
    }

    fun filterList(position: Int) {
        selectedTabIndex = position
        when (position) {
            OPEN_TAB -> {
                filteredItems = getItems("open")
            }
            PAID_TAB -> {
                filteredItems = getItems("paid")
            }
            else -> {
                filteredItems.clear()
                filteredItems.addAll(invoices)
            }
        }
        // Newest due date first; a single item needs no sort.
        if (filteredItems.size > 1) filteredItems.sortByDescending { it.dueAt }
        // Resets the list and both blank slates before the empty-tab checks below.
        mView?.showList()
        mView?.hideOpenBlankSlate()
        mView?.hidePaidBlankSlate()
        mView?.configList(filteredItems)
        when {
            // Only the Open and Paid tabs have blank slates; an empty All tab leaves the list
            // visible with no rows.
            filteredItems.isEmpty() && position == 0 -> {
                mView?.hideList()
                mView?.showOpenBlankSlate()
            }
            filteredItems.isEmpty() && position == 1 -> {
                mView?.hideList()
                mView?.showPaidBlankSlate()
            }
        }
    }

    private fun getItems(name: String): MutableList<Invoice> {
        // The status match ignores case, so "Paid" and "PAID" both count as paid.
        return invoices.filter { it.status.equals(name, ignoreCase = true) }.toMutableList()
    }
}
