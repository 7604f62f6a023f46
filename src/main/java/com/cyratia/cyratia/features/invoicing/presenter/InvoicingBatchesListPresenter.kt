/*
 * Loads a team's batch invoices on an IO thread, keeps the team, role, aggregate and invoice list
 * in presenter fields, then has the view show either an empty state or a filtered, sorted invoice
 * list. setup must run before getData so the data wrapper is set. A getData result must arrive
 * before dataCompleted can build lists, and before onFilterOptionSelected, which reads
 * batchInvoices directly. selectedFilter is the shared state: setCurrentFilterIndex and
 * onFilterOptionSelected write it, and configureLists reads it to choose the invoices and the
 * highlighted title index.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.util.Log
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.features.invoicing.data.InvoicingBatchesListDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingBatchesListView
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingBatchesListPresenter(val teamId: String,
                                    val roleId: String) : BasePresenter<InvoicingBatchesListView>() {

    companion object {
        const val OPEN_STATUS: String = "open"
        const val PAID_STATUS: String = "paid"
        const val ALL_STATUS: String = "all"

        const val DEFAULT_SELECTED_FILTER = OPEN_STATUS
    }

    private lateinit var dataWrapper: InvoicingBatchesListDataWrapper

    private lateinit var team: Team
    private lateinit var role: TeamRole
    private lateinit var batchInvoicesAggregate: BatchInvoicesAggregate
    private lateinit var batchInvoices: List<BatchInvoice>

    /**
     * Index 0 is open, 1 is paid and 2 is all, the same indexes the filter methods map;
     * configureFilters rewrites index 2 with totals.
     */
    private val filterOptions: MutableList<String> = mutableListOf("Open", "Paid", "All")
    private var selectedFilter: String = OPEN_STATUS

    fun setup(dataWrapper: InvoicingBatchesListDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(type: DataServiceType): Observable<*> {
        mView?.showLoading()

        // The wrapper call runs inside fromCallable, so it executes on the IO scheduler at
        // subscription; its boolean is true only for FORCE_API.
        return Observable.fromCallable({
            dataWrapper.getData(InvoicingBatchesListDataWrapper.Param(type == DataServiceType.FORCE_API,
                    teamId, roleId))
        }).switchMap { data ->
            team = data.team
            role = data.role
            batchInvoicesAggregate = data.batchInvoicesAggregate
            batchInvoices = data.batchInvoices
            return@switchMap Observable.just(batchInvoices)
        }
                .doOnError(this::handleError).subscribeOn(Schedulers.io())
    }

    override fun dataCompleted() {
        // Returns without touching the view when no result has been stored, for example after an
        // error, which is only logged.
        if (!hasData()) return

        mView?.setForceRefreshData(false)

        // An empty invoice list shows the empty state and skips building the filter labels.
        if (!this::batchInvoices.isInitialized || batchInvoices.isEmpty()) {
            mView?.showEmpty()
        } else {
            configureFilters()
            configureLists()
        }
    }

    override fun hasData(): Boolean {

        return this::team.isInitialized
                && this::role.isInitialized
                && this::batchInvoices.isInitialized
    }

    private fun configureLists() {
        val titleIndex: Int
        val invoiceList: MutableList<BatchInvoice>
        // Works on a copy so the filters and the sort never reorder the stored batchInvoices; in
        // the all case the copy itself gets sorted.
        var tempList: MutableList<BatchInvoice> = ArrayList()
        tempList.addAll(batchInvoices)

        // Any value other than open or paid falls to the all branch and is reset to ALL_STATUS
        // with title index 2.
        when (selectedFilter) {
            OPEN_STATUS -> {
                titleIndex = 0
                selectedFilter = OPEN_STATUS
                invoiceList = tempList.filter { it.status.equals(OPEN_STATUS, ignoreCase = true) }.toMutableList()
            }

            PAID_STATUS -> {
                titleIndex = 1
                selectedFilter = PAID_STATUS
                invoiceList = tempList.filter { it.status.equals(PAID_STATUS, ignoreCase = true) }.toMutableList()
            }

            else -> {
                titleIndex = 2
                selectedFilter = ALL_STATUS
                invoiceList = tempList
            }
        }

        // Latest due date first: invoices due March, May and April come out May, April, March.
        if (invoiceList.size > 1) {
            invoiceList.sortByDescending { it.dueAt }
        }

        mView?.configList(invoiceList)
        mView?.setSelectedIndex(titleIndex)
    }

    fun configureFilters() {
        batchInvoicesAggregate?.let { aggregate ->

            filterOptions[0] = "Open"
            filterOptions[1] = "Paid"
            // Only the All label carries totals, collected amount first, then invoiced amount.
            filterOptions[2] = "All (${aggregate.amountCollectedWithCurrency} of ${aggregate.amountInvoicedWithCurrency})"
        }
        
        mView?.setFilterOptions(filterOptions)
    }

    /**
     * Uses the same index mapping as setCurrentFilterIndex, but sends the list through swapList
     * and leaves the selected index unchanged.
     */
    fun onFilterOptionSelected(index: Int) {
        mView?.showLoading()
        mView?.dismissFilterOptions()

        val invoiceList: MutableList<BatchInvoice>
        var tempList: MutableList<BatchInvoice> = ArrayList()
        tempList.addAll(batchInvoices)
        val option: String

        when (index) {
            0 -> {
                selectedFilter = OPEN_STATUS
                invoiceList = tempList.filter { it.status.equals(OPEN_STATUS, ignoreCase = true) }.toMutableList()
                option = "Open"
            }

            1 -> {
                selectedFilter = PAID_STATUS
                invoiceList = tempList.filter { it.status.equals(PAID_STATUS, ignoreCase = true) }.toMutableList()
                option = "Paid"
            }

            else -> {
                selectedFilter = ALL_STATUS
                invoiceList = tempList
                option = "All"
            }
        }

        // The logged label is the plain filter name, without the totals shown in the All option.
        Analytics.logEvent("Invoicing", "Filter Invoices", option)

        // If the filtered list has more than one element, sort it by due date, latest first
        if (invoiceList.size > 1) {
            invoiceList.sortByDescending { it.dueAt }
        }

        mView?.swapList(invoiceList)
    }

    private fun handleError(error: Throwable) {
        // Errors are only logged; nothing here hides the loading state or tells the view.
        Log.e(InvoicingBatchesListPresenter::class.java.simpleName, "***=> batch_invoice an error has been thrown and caught ${error.message}")
    }

    fun setCurrentFilterIndex(index: Int) {

        // Only records the filter; configureLists applies it the next time dataCompleted runs.
        selectedFilter = when (index) {
            0 -> OPEN_STATUS
            1 -> PAID_STATUS

            else -> ALL_STATUS
        }
    }
}
