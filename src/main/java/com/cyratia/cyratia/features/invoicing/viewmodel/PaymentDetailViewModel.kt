/*
 * Loads one invoice payment with its transactions for a detail screen and lets the user refund
 * that payment. initialize reads the two ids from the argument map and starts a load. loadData
 * fetches payments and transactions at the same time and publishes Success or Error into uiState.
 * A refund first sets Loading(true), calls the repository, and reports back through the caller's
 * callbacks. initialize must run before any other call, because every path reads the lateinit ids.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentEntity
import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentTransactionEntity
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.models.PaymentDetailData
import com.cyratia.cyratia.features.invoicing.state.PaymentDetailState
import com.cyratia.cyratia.lumberjack.Lumberjack

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentDetailViewModel @Inject constructor(
    val appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    /**
     * Set only in initialize; reading either id before that throws.
     */
    lateinit var invoiceId: String
    lateinit var invoicePaymentId: String

    private var paymentResource: NetworkBoundEntities<InvoicePayment, InvoicePaymentEntity>? = null
    private var paymentTransactionsResource: NetworkBoundEntities<InvoicePaymentTransaction, InvoicePaymentTransactionEntity>? =
        null

    /**
     * Lazy, so the team session is looked up on first use rather than at construction.
     */
    private val teamRepo: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    /**
     * Starts as Loading(false); only a refund switches it to Loading(true).
     */
    private val _uiState =
        MutableStateFlow<PaymentDetailState>(PaymentDetailState.Loading(false))
    val uiState: StateFlow<PaymentDetailState> = _uiState
    enum class PaymentType {
        CASH, CHECK, CARD
    }

    override fun initialize(args: Map<String, Any?>) {
        // A missing key or a non-String value makes these casts throw.
        invoiceId = args["invoice_id"] as String
        invoicePaymentId = args["invoice_payment_id"] as String
        // The ids must be assigned first, because both following calls read them.
        this.setupResource()
        this.loadData(false)
    }


    private fun setupResource() {
        paymentResource = teamRepo.invoicePaymentsResource(invoiceId)
        paymentTransactionsResource = teamRepo.invoicingPaymentTransactionsResource(invoicePaymentId)
    }

    private fun loadData(forceRefresh: Boolean) {
        viewModelScope.launch {
            // Both requests run concurrently in viewModelScope, and each passes its failures to
            // handleError.
            val deferredPayments = async {
                teamRepo.invoicePaymentsResource(invoiceId)
                    .firstSuccessOrNullData(forceRefresh) { error ->
                        handleError(error)
                    }
            }
            val deferredTransactions = async {
                teamRepo.invoicingPaymentTransactionsResource(invoicePaymentId)
                    .firstSuccessOrNullData(forceRefresh) { error ->
                        handleError(error)
                    }
            }

            val paymentResult = deferredPayments.await()
            // Payments are requested by invoiceId, so the one matching invoicePaymentId is picked
            // out, giving null if none matches.
            val payment = paymentResult?.firstOrNull { it.id == invoicePaymentId }
            val transactions = deferredTransactions.await()

            // The == true checks turn a null payment or a null flag into false.
            val data = PaymentDetailData(
                invoicePayment = payment,
                invoicePaymentTransactions = transactions?.toMutableList(),
                isRefundable = payment?.isRefundable == true,
                isRefundableOnline = payment?.isRefundableOnline == true
            )

            // hasData decides the state, and the failure case carries a generic exception.
            if (data.hasData()) {
                _uiState.value = PaymentDetailState.Success(data)
            } else {
                _uiState.value = PaymentDetailState.Error(Exception("No data found"))
            }
        }
    }

    /**
     * Passes forceRefresh = true to both resources.
     */
    fun refreshData() {
        loadData(true)
    }

    /**
     * Both fetches use this handler, so a failed payments request is logged under the same
     * message.
     */
    private fun handleError(error: Throwable) {
        Lumberjack().log(
            "Error getting payment transactions",
            error,
            PaymentDetailViewModel::class.java.name
        )
    }

    /**
     * On success only onPaymentRefunded runs and uiState stays Loading(true), so the caller
     * decides what happens next.
     */
    fun refundInvoicingInvoicePaymentTransaction(amount: String, note: String, paymentType: PaymentType, onPaymentRefunded: () -> Unit, onPaymentRefundError: (Throwable) -> Unit) {
        _uiState.value = PaymentDetailState.Loading(true)

        // CHECK maps to the check refund type and CARD to the online refund; CASH is sent as a cash
        // refund.
        val paymentTypeString = when (paymentType) {
            PaymentType.CHECK -> "refund_offline_check"
            PaymentType.CARD -> "refund_online_payment"
            else -> "refund_offline_cash"
        }

        viewModelScope.launch {
            try {
                // Amount and note are passed through unchanged.
                teamRepo.refundInvoicePaymentTransaction(invoicePaymentId, amount, note, paymentTypeString)
                onPaymentRefunded()
            } catch (ex: Exception) {
                // On failure the error callback runs first, then a non-forced reload replaces the
                // Loading(true) state.
                ex.printStackTrace()
                onPaymentRefundError(ex)
                loadData(false)
            }
        }
    }
}
