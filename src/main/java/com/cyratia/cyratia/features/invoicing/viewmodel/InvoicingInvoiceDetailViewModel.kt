/*
 * Backs an invoice detail screen. initialize reads four ID strings from the argument map, then
 * fetches the batch invoice, invoice, recipients and payments at the same time from the team
 * repository and publishes them together as one Success state. refreshData runs the same fetch
 * with forceRefresh set. The cancel and payment actions show Loading(true), call the repository
 * and report back through callbacks on the main dispatcher. The last published data is kept in
 * invoiceDetailData, which the error paths and the trailing getters read.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class InvoicingInvoiceDetailViewModel @Inject constructor(
    val appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    private lateinit var invoiceId: String
    private lateinit var batchInvoiceId: String
    private lateinit var teamId: String
    private lateinit var roleId: String

    /**
     * Lazy, so the user and team session lookup waits until the first load and then is reused.
     */
    private val teamRepo by lazy { appSession.userSession().teamSession().teamRepository }

    /**
     * Starts as an empty default and is replaced only in createState, so it always matches the
     * latest Success state.
     */
    private var invoiceDetailData: InvoicingInvoiceDetailData = InvoicingInvoiceDetailData()

    override fun initialize(args: Map<String, Any?>) {
        // Each cast throws if its key is absent or holds a non-String value, so all four IDs must
        // be supplied before loading or the actions run.
        invoiceId = args["invoice_id"] as String
        batchInvoiceId = args["batch_invoice_id"] as String
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String

        // The first load does not force a refresh; only refreshData passes true.
        loadData(false)
    }

    /**
     * Loading(false) marks the initial load, while Loading(true) is set only by the cancel and
     * payment actions.
     */
    private val _uiState =
        MutableStateFlow<InvoicingInvoiceDetailState>(InvoicingInvoiceDetailState.Loading(false))
    val uiState: StateFlow<InvoicingInvoiceDetailState> = _uiState

    private fun loadData(forceRefresh: Boolean) {
        viewModelScope.launch {

            // All four requests start before any await. The code below treats each result as
            // possibly null, as passed through firstSuccessOrNullData with handleError.
            val batchInvoiceDeferred = async {
                teamRepo.invoicingBatchInvoiceResource(batchInvoiceId)
                    .firstSuccessOrNullData(forceRefresh, ::handleError)
            }

            val invoiceDeferred = async {
                teamRepo.invoicingInvoiceResource(invoiceId)
                    .firstSuccessOrNullData(forceRefresh, ::handleError)
            }

            val recipientsDeferred = async {
                teamRepo.invoicingInvoiceRecipientsResource(invoiceId)
                    .firstSuccessOrNullData(forceRefresh, ::handleError)
            }

            val paymentsDeferred = async {
                teamRepo.invoicePaymentsResource(invoiceId)
                    .firstSuccessOrNullData(forceRefresh, ::handleError)
            }

            // The await order does not change concurrency; a state is built only after all four
            // finish.
            val invoice = invoiceDeferred.await()
            val batchInvoice = batchInvoiceDeferred.await()
            val recipients: List<InvoiceRecipient>? = recipientsDeferred.await()
            // Missing payments become an empty list, whereas the other results stay null.
            val payments: List<InvoicePayment> = paymentsDeferred.await() ?: listOf()

            // Only the first recipient is kept; it is null when the list is null or empty.
            val invoiceRecipient: InvoiceRecipient? =
                recipients?.takeIf { it.isNotEmpty() }?.first()

            val data = InvoicingInvoiceDetailData(
                invoice = invoice,
                batchInvoice = batchInvoice,
                invoiceRecipient = invoiceRecipient,
                invoicePayments = payments
            )

            // Success is published even when some or all fetched parts are null.
            createState(data)
        }
    }

    fun refreshData() {
        loadData(true)
    }

    private fun createState(data: InvoicingInvoiceDetailData) {
        // A refresh returning equal data while Success is shown emits nothing. After
        // Loading(true), equal data is still published.
        if (data == invoiceDetailData && _uiState.value is InvoicingInvoiceDetailState.Success) {
            // data hasn't changed and is already shown
            return
        }

        invoiceDetailData = data
        _uiState.value = InvoicingInvoiceDetailState.Success(data)
    }

    private fun handleError(throwable: Throwable) {
        Lumberjack().log(
            "Error loading invoice details",
            throwable,
            InvoicingInvoiceDetailViewModel::class.java.name
        )
    }

    fun cancelInvoicingInvoice(
        onInvoiceCanceled: () -> Unit,
        onInvoiceCancelError: (Throwable) -> Unit
    ) {
        // Set before launching, so the UI shows loading at once.
        _uiState.value = InvoicingInvoiceDetailState.Loading(true)
        viewModelScope.launch {
            try {
                // When this succeeds the state stays Loading(true); only the catch restores
                // Success.
                teamRepo.deleteInvoicingInvoice(invoiceId)
                withContext(Dispatchers.Main) {
                    onInvoiceCanceled()
                }
            } catch (e: Throwable) {
                // throw away loading state and set back to success
                _uiState.value = InvoicingInvoiceDetailState.Success(invoiceDetailData)
                withContext(Dispatchers.Main) {
                    onInvoiceCancelError(e)
                }
            }
        }
    }

    fun saveInvoicingInvoicePayment(
        amount: String,
        note: String,
        isCash: Boolean,
        onPaymentSaved: () -> Unit,
        onPaymentError: (Throwable) -> Unit
    ) {
        _uiState.value = InvoicingInvoiceDetailState.Loading(true)
        viewModelScope.launch {
            try {
                teamRepo.createInvoicePayment(
                    invoiceId = invoiceId,
                    amount = amount,
                    notes = note,
                    isCash = isCash
                )
                withContext(Dispatchers.Main) {

                    onPaymentSaved()
                }
            } catch (e: Throwable) {
                // Restores the last loaded data so the screen leaves Loading(true) before the
                // error callback runs.
                _uiState.value = InvoicingInvoiceDetailState.Success(invoiceDetailData)
                withContext(Dispatchers.Main) {
                    onPaymentError(e)
                }
            }
        }
    }

    fun teamId(): String = teamId
    fun roleId(): String = roleId
    /**
     * Empty until data with a recipient has loaded, or when that recipient has no invoiceableId.
     */
    val memberId: String get() = invoiceDetailData.invoiceRecipient?.invoiceableId.orEmpty()
    /**
     * Empty when no invoice has loaded or it has no payment URL.
     */
    val paymentUrl: String get() = invoiceDetailData.invoice?.paymentUrl.orEmpty()
    val batchInvoice: BatchInvoice? get() = invoiceDetailData.batchInvoice
}
