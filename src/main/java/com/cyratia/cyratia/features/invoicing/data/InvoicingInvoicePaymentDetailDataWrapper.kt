/*
 * Loads an invoice's payments and one payment's transactions through the team repository, and
 * starts refunds of a payment transaction. getData blocks its caller while two IO-dispatched
 * fetches run concurrently. Each fetch returns the first successful data of a repository resource,
 * optionally forcing a refresh. A refund runs in GlobalScope, maps the payment type to a refund
 * kind string, and reports the outcome through one of two callbacks.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.invoicing.view.InvoicingPaymentDetailActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InvoicingInvoicePaymentDetailDataWrapper(
        val appSession: AppSession
) {
    /**
     * Holds only the most recent refund launch; a new call overwrites the reference without
     * cancelling an earlier job.
     */
    private var refundInvoicingInvoicePaymentJob: Job? = null

    /**
     * Resolved from the session chain on first access, then the same repository instance is reused
     * for every later call.
     */
    private val teamRepo: TeamRepository by lazy {
        appSession
            .userSession()
            .teamSession()
            .teamRepository
    }

    data class Param(
        val invoiceId: String,
        val invoicePaymentId: String,
        val forceRefresh: Boolean
    )

    data class InvoicingInvoicePaymentDetailData(
        val invoicePayments: List<InvoicePayment>,
        val invoicePaymentTransactions: List<InvoicePaymentTransaction>
    )

    /**
     * Both asyncs start before either await, so the two fetches overlap while runBlocking holds
     * the calling thread until both finish. If one fetch throws, the other is cancelled and the
     * exception propagates out of getData.
     */
    fun getData(param: Param): InvoicingInvoicePaymentDetailData = runBlocking {
        val invoicesPaymentsAsync = async { getInvoicePayments(param.invoiceId, param.forceRefresh) }
        val invoicesPaymentTransactionsAsync = async { getInvoicePaymentTransactions(param.invoicePaymentId, param.forceRefresh) }

        InvoicingInvoicePaymentDetailData(
            invoicePayments = invoicesPaymentsAsync.await(),
            invoicePaymentTransactions = invoicesPaymentTransactionsAsync.await()
        )
    }

    private suspend fun getInvoicePayments(
        invoiceId: String,
        forceRefresh: Boolean
    ): List<InvoicePayment> = withContext(Dispatchers.IO) {
        teamRepo.invoicePaymentsResource(invoiceId).firstSuccessData(forceRefresh)
    }

    private suspend fun getInvoicePaymentTransactions(
        invoicePaymentId: String,
        forceRefresh: Boolean
    ): List<InvoicePaymentTransaction> = withContext(Dispatchers.IO) {
        teamRepo.invoicingPaymentTransactionsResource(invoicePaymentId).firstSuccessData(forceRefresh)
    }

    fun refundInvoicingInvoicePaymentTransaction(
        invoicePaymentId: String,
        amount: String,
        note: String,
        paymentType: InvoicingPaymentDetailActivity.PaymentType,
        onPaymentRefunded: () -> Unit,
        onPaymentRefundError: (error: Throwable) -> Unit
    ) {
        // Cash and check are refunded offline; a card payment is refunded online
        refundInvoicingInvoicePaymentJob = GlobalScope.launch {
            // runCatching turns any throw from the repository call, including cancellation, into a
            // failure that reaches onPaymentRefundError.
            val result = runCatching { teamRepo.refundInvoicePaymentTransaction(
                invoicePaymentId,
                amount,
                note,
                paymentType = when (paymentType) {
                    InvoicingPaymentDetailActivity.PaymentType.CASH -> "refund_offline_cash"
                    InvoicingPaymentDetailActivity.PaymentType.CHECK -> "refund_offline_check"
                    InvoicingPaymentDetailActivity.PaymentType.CARD -> "refund_online_payment"
                }
            ) }

            // Exactly one callback fires per launch, on a Dispatchers.Default thread rather than
            // the main thread.
            val error = result.exceptionOrNull()
            if (error != null) {
                onPaymentRefundError.invoke(error)
            } else {
                onPaymentRefunded.invoke()
            }
        }
    }
}
