/*
 * Shows one invoice payment with its transactions and lets the user refund it. getData calls the
 * data wrapper on the IO scheduler and stores the matching payment, its transaction list and its
 * refund flags in fields, emitting no items. dataCompleted later reads those fields and pushes
 * them to the view. setup must run before getData or refundPayment, because dataWrapper is
 * lateinit and is not set until then. Refunds go straight through the wrapper, which calls back on
 * success or failure.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.features.invoicing.data.InvoicingInvoicePaymentDetailDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingPaymentDetailActivity
import com.cyratia.cyratia.features.invoicing.view.InvoicingPaymentDetailView
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingPaymentDetailPresenter(
        private val invoiceId: String,
        private val invoicePaymentId: String
) : BasePresenter<InvoicingPaymentDetailView>() {
    private var invoicePayment: InvoicePayment? = null
    private var invoicePaymentTransactions: List<InvoicePaymentTransaction>? = null
    private var isRefundable: Boolean = false
    private var isRefundableOnline: Boolean = false
    private lateinit var dataWrapper: InvoicingInvoicePaymentDetailDataWrapper

    fun setup(dataWrapper: InvoicingInvoicePaymentDetailDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(type: DataServiceType): Observable<*> {
        mView?.showLoading()

        // fromCallable delays the wrapper call until subscription, so it runs on Schedulers.io().
        // Only FORCE_API sets the Param's third argument to true.
        return Observable.fromCallable {
            dataWrapper.getData(InvoicingInvoicePaymentDetailDataWrapper.Param(
                    invoiceId,
                    invoicePaymentId,
                    type == DataServiceType.FORCE_API
            ))
        }
                .switchMap { data ->
                    invoicePayment = data.invoicePayments.firstOrNull {
                        // If no payment matches this id, invoicePayment becomes null, and hasData
                        // then makes dataCompleted return early.
                        it.id == invoicePaymentId
                    }

                    invoicePaymentTransactions = data.invoicePaymentTransactions
                    isRefundable = invoicePayment?.isRefundable == true
                    isRefundableOnline = invoicePayment?.isRefundableOnline == true
                    // Emits no items, so results reach the view only through these fields.
                    Observable.empty<Any>()
                }
                .doOnError { handleError(it) }
                .subscribeOn(Schedulers.io())
    }

    private fun handleError(t: Throwable) {
        Lumberjack().log("Error getting payment transactions", t, InvoicingPaymentDetailPresenter::class.java.name, true, true)
        // finishView runs only for Exception subclasses. An Error is logged but leaves the view
        // open.
        if (t is Exception) {
            mView?.finishView()
        }
    }

    override fun dataCompleted() {
        // This returns before showContent, so the loading state stays when the payment is missing
        // or has no transactions.
        if (!hasData()) return

        invoicePayment?.let {
            // "Credit Card" is shown as "Card"; every other type passes through unchanged.
            val type =
                    when (it.paymentType) {
                        "Credit Card" -> "Card"
                        else -> it.paymentType
                    }

            mView?.setHeader(it.status, type, it.id)
            mView?.setSummary(it.amountWithCurrency, it.processingFeeWithCurrency, it.amountWithProcessingFeeWithCurrency)

            if (it.detail.isNullOrEmpty()) {
                mView?.hideDetail()
            } else {
                mView?.setDetails(it.detail)
            }
        }

        invoicePaymentTransactions?.let {
            mView?.setTransactions(it.toMutableList())
        }

        if (invoicePayment?.isRefundable == true) {
            invoicePayment?.let {
                // Rounds to two places with HALF_UP, so an amount of 10.5 becomes 10.50 and 12.345
                // becomes 12.35.
                mView?.showRefundAction(BigDecimal.valueOf(it.amountWithProcessingFee.toDouble())
                        .setScale(2, RoundingMode.HALF_UP), isRefundableOnline)
            }
        }

        mView?.showContent()
    }

    /**
     * Both the payment and at least one transaction are needed.
     */
    override fun hasData(): Boolean = invoicePayment != null && !invoicePaymentTransactions.isNullOrEmpty()

    /**
     * This invoicePaymentId parameter shadows the constructor field, so the caller chooses which
     * payment is refunded.
     */
    fun refundPayment(invoicePaymentId: String, amount: String, notes: String, paymentType: InvoicingPaymentDetailActivity.PaymentType) {
        mView?.showSaving()
        dataWrapper.refundInvoicingInvoicePaymentTransaction(invoicePaymentId,
                amount,
                notes,
                paymentType,
                {
                    Analytics.logEvent("Invoicing", "Refund Payment")
                    // result code telling the caller that a refund was made
                    mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
                    mView?.onRefundCompleted() },
                {
                    // Only an IOException shows the internet error. Any other failure just
                    // restores the content.
                    when (it) {
                        is IOException -> mView?.showInternetError(false)
                    }
                    mView?.showContent()
                })
    }
}
