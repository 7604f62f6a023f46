package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.data.task.get.result.GetInvoicePaymentTransactionResult
import com.cyratia.core.data.task.get.result.GetInvoicePaymentsResult
import com.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.core.session.AppSession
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
     * Only the most recent refund job is kept; each call replaces the reference.
     */
    private var refundInvoicingInvoicePaymentJob: Job? = null

    /**
     * Resolved on first use from whichever team session is current then, and kept afterwards.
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
     * Blocks the calling thread until both loads finish. The two requests run concurrently on the
     * IO dispatcher, so the wait is roughly the slower one. An exception from either is rethrown
     * here.
     */
    fun getData(param: Param): InvoicingInvoicePaymentDetailData = runBlocking {
        val invoicesPaymentsAsync = async { getInvoicePayments(param.invoiceId, param.forceRefresh) }
        /**
         * Transactions are keyed by the payment id, while payments are keyed by the invoice id.
         */
        val invoicesPaymentTransactionsAsync = async { getInvoicePaymentTransactions(param.invoicePaymentId, param.forceRefresh) }

        InvoicingInvoicePaymentDetailData(
            invoicePayments = invoicesPaymentsAsync.await().invoicePayments,
            invoicePaymentTransactions = invoicesPaymentTransactionsAsync.await().invoicePaymentTransaction
        )
    }

    private suspend fun getInvoicePayments(
        invoiceId: String,
        forceRefresh: Boolean
    ): GetInvoicePaymentsResult = withContext(Dispatchers.IO) {
        teamRepo.invoicingInvoicePayments(invoiceId, forceRefresh)
    }

    private suspend fun getInvoicePaymentTransactions(
        invoicePaymentId: String,
        forceRefresh: Boolean
    ): GetInvoicePaymentTransactionResult = withContext(Dispatchers.IO) {
        teamRepo.invoicingInvoicePaymentTransactions(invoicePaymentId, forceRefresh)
    }

    fun refundInvoicingInvoicePaymentTransaction(
        invoicePaymentId: String,
        amount: String,
        note: String,
        paymentType: InvoicingPaymentDetailActivity.PaymentType,
        onPaymentRefunded: () -> Unit,
        onPaymentRefundError: (error: Throwable) -> Unit
    ) {
        // Every payment type is refunded as an offline cash refund
        refundInvoicingInvoicePaymentJob = GlobalScope.launch {
            val result = teamRepo.refundInvoicingInvoicePaymentTransaction(
                invoicePaymentId,
                amount,
                note,
                "refund_offline_cash"
            )

            val error = result.error
            if (error != null) {
                // Both callbacks run on a Dispatchers.Default thread, not the caller's, so UI work
                // inside them must switch threads first.
                onPaymentRefundError.invoke(error)
            } else {
                onPaymentRefunded.invoke()
            }
        }
    }
}
