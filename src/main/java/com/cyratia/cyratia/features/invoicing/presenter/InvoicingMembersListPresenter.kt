/*
 * Loads one team role's invoicing data off the main thread and turns it into a members list and
 * summary for the view. getData fetches through the data wrapper and caches the team, role,
 * aggregates and preferences in fields. dataCompleted later reads those fields to choose between
 * the empty state and the sorted list. setup must run before getData, because the wrapper is a
 * lateinit field.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.features.invoicing.data.InvoicingMembersListDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingMembersListView
import java.io.IOException
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingMembersListPresenter(val teamId: String, val roleId: String) :
    BasePresenter<InvoicingMembersListView>() {
    /**
     * Reading this before setup has assigned it throws UninitializedPropertyAccessException inside
     * the callable, which then reaches handleError.
     */
    private lateinit var dataWrapper: InvoicingMembersListDataWrapper
    private var team: Team? = null
    private var role: TeamRole? = null
    private var batchInvoicesAggregate: BatchInvoicesAggregate? = null
    private var invoicesAggregate: InvoicesAggregate? = null
    private var invoiceRecipientsInvoicesAggregates: List<InvoiceRecipientsInvoicesAggregate>? = null
    private var teamsPreference: TeamsPreference? = null
    /**
     * Set from the batch invoices list, not the recipient aggregates, so a non-empty recipient
     * list can still end in the empty state.
     */
    private var hasInvoices = false

    fun setup(dataWrapper: InvoicingMembersListDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    /**
     * Only FORCE_API sets the first Param flag to true; every other type passes false.
     */
    override fun getData(type: DataServiceType): Observable<*> {
        mView?.showLoading()
        return Observable
            .fromCallable { dataWrapper.getData(InvoicingMembersListDataWrapper.Param(type == DataServiceType.FORCE_API, teamId, roleId)) }
            .switchMap { data ->
                team = data.team
                role = data.role
                batchInvoicesAggregate = data.batchInvoicesAggregate
                hasInvoices = data.batchInvoices.isNotEmpty()
                teamsPreference = data.teamPreferences
                // firstOrNull() leaves this null on an empty list, so the empty state can still
                // be shown.
                invoicesAggregate = data.invoicesAggregate.firstOrNull()
                invoiceRecipientsInvoicesAggregates = data.invoiceRecipientsInvoicesAggregates
                // Emits the same recipient list just cached in the field.
                Observable.just(invoiceRecipientsInvoicesAggregates)
            }
            .doOnError { handleError(it) }
            .subscribeOn(Schedulers.io())
    }

    private fun handleError(t: Throwable) {
        Lumberjack().log("Error getting invoicing members data", t, TAG, true, true)
        // An IOException keeps the screen open with an internet error shown over the content; any
        // other failure closes the view.
        when (t) {
            is IOException -> {
                mView?.showContent()
                mView?.showInternetError()
            }
            else -> mView?.finishView()
        }
    }

    override fun hasData(): Boolean {
        // The batch and invoices aggregates are not required here, so the summary can stay without
        // amounts.
        return team != null && role != null && invoiceRecipientsInvoicesAggregates != null
    }

    override fun dataCompleted() {
        if (!hasData()) return

        mView?.setForceRefreshData(false)

        if (!hasInvoices) {
            mView?.setSummary(SUMMARY)

            mView?.showEmpty()
            return
        }

        configureLists()
    }

    private fun configureLists() {
        // sortedBy returns a new list ordered by invoiceTo in ascending order.
        invoiceRecipientsInvoicesAggregates?.toMutableList()?.sortedBy { it.invoiceTo }?.let {
            mView?.configList(it)
        }

        batchInvoicesAggregate?.let {
            // For a collected text of "$50" and an invoiced text of "$200", the summary reads "All
            // Members ($50 of $200)".
            mView?.setSummary("$SUMMARY (${it.amountCollectedWithCurrency} of ${it.amountInvoicedWithCurrency})")
        }
    }

    companion object {
        private const val TAG = "InvoicingMembersListPresenter"
        private const val SUMMARY = "All Members"
    }
}
