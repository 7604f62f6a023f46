/*
 * Loads one invoice's detail data through a data wrapper, caches the results in fields, and then
 * pushes formatted values to an invoice-detail view. getData runs the fetch on the io scheduler
 * and stores team, role, invoice, batch invoice, recipient and payments without emitting any
 * items. dataCompleted reads those cached fields and builds the header and body only when hasData
 * holds. setup must be called before getData, savePayment or cancelInvoice, because dataWrapper is
 * lateinit. Saving a payment and cancelling the invoice both hand success and error callbacks to
 * the wrapper.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.data.InvoicingInvoiceDetailDataWrapper
import com.cyratia.cyratia.features.invoicing.models.getInvoiceProgressBarTreatment
import com.cyratia.cyratia.features.invoicing.view.InvoicingInvoiceDetailView
import java.io.IOException
import kotlin.comparisons.compareValues
import org.joda.time.format.DateTimeFormat
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingInvoiceDetailPresenter(private val teamId: String, private val roleId: String, private val batchInvoiceId: String, private val invoiceId: String) : BasePresenter<InvoicingInvoiceDetailView>() {

    /**
     * Accessing this before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var dataWrapper: InvoicingInvoiceDetailDataWrapper

    private var team: Team? = null
    private var role: TeamRole? = null
    private var invoiceRecipient: InvoiceRecipient? = null
    private var invoicePayments: List<InvoicePayment>? = null
    private var invoice: Invoice? = null
    private val DATE_FORMAT = DateTimeFormat.forPattern("MMM dd, yyyy")

    var batchInvoice: BatchInvoice? = null
        private set

    fun setup(dataWrapper: InvoicingInvoiceDetailDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    /**
     * The callable performs the blocking fetch and switchMap stores every field before returning
     * an empty Observable, so subscribers see only completion or an error. The boolean in Param is
     * true only for FORCE_API.
     */
    public override fun getData(type: DataServiceType): Observable<*> {
        mView?.showLoading()
        return Observable.fromCallable { dataWrapper.getData(InvoicingInvoiceDetailDataWrapper.Param(type === DataServiceType.FORCE_API, teamId, roleId, invoiceId, batchInvoiceId)) }
                .switchMap { data ->
                    team = data.team
                    role = data.role
                    invoice = data.invoice
                    batchInvoice = data.batchInvoice
                    invoiceRecipient = data.invoiceRecipient
                    // The comparator compares o1 against o, reversing the order, so the newest
                    // last-transacted date comes first. For example, payments dated 3 Jan and 5
                    // Jan end up ordered 5 Jan, 3 Jan. compareValues ranks null as smallest, so
                    // undated payments fall to the end.
                    invoicePayments = data.invoicePayments.sortedWith(Comparator { o, o1 -> compareValues(o1.getLastTransactedAtDateAsLocalDate(), o.getLastTransactedAtDateAsLocalDate()) })
                    Observable.empty<Any>()
                }
                .doOnError { this.handleError(it) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * An IOException keeps the screen open with an internet error and its content shown. Any other
     * error is logged and closes the view. Both paths use mView!!, so they throw if no view is
     * attached.
     */
    private fun handleError(t: Throwable) {
        if (t is IOException) {
            mView!!.showInternetError(true)
            mView!!.showContent()
        } else {
            Lumberjack().log("Error getting invoicing details data", t, "InvoicingInvoiceDetailPresenter", true, true)
            mView!!.finishView()
        }
    }

    override fun dataCompleted() {
        // Requires team, role, batchInvoice and invoice; the recipient and payments may be
        // missing.
        if (!hasData()) {
            return
        }

        invoice?.let { invoice ->
            if (!invoice.isCancelable) {
                mView?.hideCancelMenuOption()
            } else {
                mView?.showCancelMenuOption()
            }
        }
        buildHeader()
        buildView()
        mView?.showContent()
    }

    override fun hasData(): Boolean {
        return !(team == null || role == null || batchInvoice == null || invoice == null)
    }

    private fun buildHeader() {
        invoice?.let { invoice ->
            val invoiceProgressBarTreatment = getInvoiceProgressBarTreatment(invoice.status,
                    invoice.dueAtAsLocalDate,
                    invoice.amountCollected.toDouble(),
                    invoice.subTotal.toDouble())

            mView?.bindToCollapsedHeader(invoice.invoiceTo)

            mView?.bindToExpandedHeader(invoiceProgressBarTreatment.progressBarColorId,
                    invoice.invoiceTo,
                    "INVOICE #" + invoice.id,
                    invoiceProgressBarTreatment.progressBarPercentage,
                    "DATE SENT",
                    DATE_FORMAT.print(invoice.sentDateAsLocalDate) ?: "",
                    "DUE DATE",
                    DATE_FORMAT.print(invoice.dueAtAsLocalDate) ?: "")
        }
    }

    private fun buildView() {
        // The FAB is hidden up front so it stays hidden when invoice is null.
        mView?.hideFab()

        invoice?.let { invoice ->

            mView?.setSubtotal(invoice.subTotalWithCurrency)
            mView?.setProcessingFee(invoice.processingFeesSubTotalWithCurrency)
            mView?.setPayments(invoice.amountCollecteWithCurrency)
            mView?.setTotal(invoice.balanceWithCurrency)
            mView?.setBalance(invoice.balanceWithCurrency)

            // A balance of zero or below hides the FAB; it is shown only for a positive balance.
            if (invoice.balance.toDouble() <= 0) {
                mView?.hideFab()
            } else {
                mView?.showFab()
            }

            // The status match ignores case, and capitalize upper-cases only the first letter, so
            // "paid" displays as "Paid". The canceled label additionally passes a text colour.
            if (invoice.status.equals("paid", ignoreCase = true)) {
                mView?.showStatusLabel()
                mView?.setStatusLabel(invoice.status.capitalize(), R.drawable.invoicing_invoice_paid_status_rounded_corners)
            } else if (invoice.status.equals("canceled", ignoreCase = true)) {
                mView?.showStatusLabel()
                mView?.setStatusLabel(invoice.status.capitalize(), R.drawable.invoicing_invoice_canceled_status_rounded_corners, R.color.text_primary)
            } else {
                mView?.hideStatusLabel()
            }
        }

        // An empty list hides the log and returns early. A null list skips both branches and
        // leaves the log's visibility unchanged.
        if (invoicePayments != null && invoicePayments!!.isEmpty()) {
            mView?.hideTransactionLog()
            return
        }

        invoicePayments?.let { invoicePayments ->
            mView?.showTransactionLog()
            // The view receives a mutable copy, not the cached list.
            mView?.configureTransactionLog(invoicePayments.toMutableList())
        }
    }

    fun savePayment(amount: String, notes: String, isCash: Boolean) {
        mView?.showSaving()

        // The first lambda runs on success and the trailing lambda runs on failure.
        dataWrapper.saveInvoicingInvoicePayment(invoiceId, amount, notes, isCash, { this.onPaymentSaved() }) { this.onPaymentError(it) }
    }

    private fun onPaymentSaved() {
        Analytics.logEvent("Invoicing", "Payment")

        // Saving a payment and cancelling an invoice report the same result code, RESULT_UPDATED.
        mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
        mView?.onSaveCompleted()
    }

    /**
     * A non-IO failure shows no message; it only restores the content.
     */
    private fun onPaymentError(throwable: Throwable) {
        if (throwable is IOException) {
            mView?.showInternetError(false)
        }
        mView?.showContent()
    }

    private fun onInvoiceCancelled() {
        Analytics.logEvent("Invoicing", "Cancel Invoice")
        mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
        mView?.finishView()
    }

    fun cancelInvoice(invoiceId: String) {
        mView?.showSaving()
        dataWrapper.cancelInvoicingInvoice(invoiceId, { this.onInvoiceCancelled() }) { this.onInvoiceCancelError(it) }
    }

    private fun onInvoiceCancelError(t: Throwable) {
        Lumberjack().log("Error canceling invoice", t, "InvoicingInvoiceDetailPresenter", true, true)
        // Only an Exception closes the view. Any other Throwable is logged and leaves the saving
        // state on screen.
        if (t is Exception) {
            mView!!.finishView()
        }
    }

    /**
     * Returns an empty string until a recipient has been loaded.
     */
    fun getMemberId(): String {
        return invoiceRecipient?.invoiceableId ?: ""
    }

    /**
     * Returns an empty string until an invoice has been loaded.
     */
    fun getPaymentUrl(): String {
        return invoice?.paymentUrl ?: ""
    }
}
