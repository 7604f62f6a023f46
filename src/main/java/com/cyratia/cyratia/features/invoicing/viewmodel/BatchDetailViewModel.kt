/*
 * Runs the batch invoice detail screen: it loads a batch invoice, its invoices and their
 * recipients from the team repository, merges them into list items and publishes one immutable
 * BatchDetailState through uiState. initialize must run first, because the three ids are lateinit
 * and every load reads them. Loading, refreshing and tab selection all end in createState.
 * createState compares new data with the cached lists and batch, so it rebuilds items and flags
 * only when something changed, then filters the items by the selected tab.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.cyratia.core.DeviceMemoryChecker
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.models.BatchDetailItemModel
import com.cyratia.cyratia.features.invoicing.state.BatchDetailState
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class BatchDetailViewModel @Inject constructor(
    val appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    /**
     * Tab indices stored in selectedTabIndex; getFilteredItems treats any index other than
     * OPEN_TAB or PAID_TAB like ALL_TAB and shows every item.
     */
    companion object {
        const val OPEN_TAB = 0
        const val PAID_TAB = 1
        const val ALL_TAB = 2
    }

    private lateinit var roleId: String
    private lateinit var teamId: String
    private lateinit var batchInvoiceId: String

    /**
     * The session lookup is deferred to the first repository call and then reused for the life of
     * the ViewModel.
     */
    private val teamRepo: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    /**
     * Kept outside the state so that createState can copy it into each new BatchDetailState it
     * builds.
     */
    private var selectedTabIndex: Int = ALL_TAB

    private var batchInvoice: BatchInvoice? = null

    /**
     * The screen shows loading with no items until the first createState replaces this state.
     */
    private val _uiState = MutableStateFlow(
        BatchDetailState(
            isLoading = true,
            isRefreshing = false,
            showTabs = false,
            showDueTabColor = false,
            showCancelOption = false,
            selectedTabIndex = selectedTabIndex,
            batchInvoice = null,
            items = emptyList()
        )
    )
    val uiState: StateFlow<BatchDetailState> = _uiState

    /**
     * The last inputs given to createState; they are compared by list equality to skip rebuilding
     * items when a reload returns the same data.
     */
    private var items: List<BatchDetailItemModel> = listOf()
    private var invoices: List<Invoice> = listOf()
    private var recipients: List<InvoiceRecipient> = listOf()

    /**
     * A missing or non-String argument fails the cast and throws before any load starts.
     */
    override fun initialize(args: Map<String, Any?>) {
        batchInvoiceId = args["batch_invoice_id"] as String
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String

        loadData(false)
    }

    fun refreshData() {
        // The refreshing flag is set at once; createState clears it when the reload finishes.
        _uiState.value = uiState.value.copy(isRefreshing = true)
        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        // The three requests run concurrently. A null result for invoices or recipients becomes an
        // empty list, while a null batch invoice is passed on as null.
        viewModelScope.launch {
            val batchInvoiceDeferred = async { teamRepo.invoicingBatchInvoiceResource(batchInvoiceId).firstSuccessOrNullData(refresh) { handleError(it) } }
            val invoicesDeferred = async { teamRepo.batchInvoicingInvoicesResource(batchInvoiceId).firstSuccessOrNullData(refresh) { handleError(it) } }
            val invoiceRecipientsDeferred = async { teamRepo.batchInvoicingInvoiceRecipientsResource(batchInvoiceId).firstSuccessOrNullData(refresh) { handleError(it) } }

            val invoicesResponse = invoicesDeferred.await() ?: emptyList()
            val batchInvoiceResponse = batchInvoiceDeferred.await()
            val recipientsResponse = invoiceRecipientsDeferred.await() ?: emptyList()

            createState(batchInvoiceResponse, invoicesResponse, recipientsResponse)
        }
    }

    private fun handleError(throwable: Throwable) {
        Lumberjack().log("Error getting batch details", throwable, BatchDetailViewModel::class.java.name)
    }

    private fun createState(batchInvoice: BatchInvoice?, invoices: List<Invoice>, recipients: List<InvoiceRecipient>) {
        // Flags start from the current state and change only when the batch invoice differs. If a
        // refresh returns null after a batch was shown, the cached batch becomes null but the old
        // flag values stay.
        var showTabs = uiState.value.showTabs
        var showCancelOption = uiState.value.showCancelOption
        var showDueTabColor = uiState.value.showDueTabColor

        if (this.invoices != invoices ||
            this.recipients != recipients) {
            this.invoices = invoices
            this.recipients = recipients
            items = buildItemsCollection(invoices, recipients)
        }

        if (this.batchInvoice != batchInvoice) {
            this.batchInvoice = batchInvoice

            batchInvoice?.let {
                // Example: status "open" with amountPaid 50 shows tabs. Status "paid", or
                // amountPaid 0, hides them.
                showTabs = !(it.status == "paid") && (it.amountPaid.toDouble() > 0)
                showCancelOption = it.isCancelable
                // Overdue: still open and the due date is neither today nor in the future
                showDueTabColor = (it.status == "open") &&
                        it.getDueAtDateAsLocalDate()?.let { date ->
                            !(DateHelper.isToday(date.millis) || DateHelper.isInFuture(date.toDate()))
                        }
                        ?: false
            }
        }


        // Loading and refreshing are always cleared here, even when every load returned null.
        _uiState.value = BatchDetailState(
            isLoading = false,
            isRefreshing = false,
            showTabs = showTabs,
            showDueTabColor = showDueTabColor,
            showCancelOption = showCancelOption,
            selectedTabIndex = selectedTabIndex,
            batchInvoice = batchInvoice,
            items = getFilteredItems()
        )
    }

    /**
     * Any throwable from the delete goes to the caller's handleError, which shadows the logging
     * member of the same name. Both callbacks run on the main dispatcher.
     */
    fun cancelBatchInvoicingInvoice(
        onInvoiceCanceled: () -> Unit,
        handleError: (Throwable) -> Unit
    ) {
        viewModelScope.launch {
            try {
                teamRepo.deleteBatchInvoicingInvoice(batchInvoiceId)

                withContext(Dispatchers.Main) {
                    onInvoiceCanceled()
                }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    handleError(t)
                }
            }
        }
    }

    private fun buildItemsCollection(invoices: List<Invoice>, recipients: List<InvoiceRecipient>): List<BatchDetailItemModel> {
        // Read once per build; it picks 20x20 thumbnails on low-memory devices and 50x50
        // otherwise.
        val isLowMemoryDevice = DeviceMemoryChecker.isLowMemoryDevice
        val itemsCollection = invoices.map {
            BatchDetailItemModel(
                name = it.invoiceTo,
                invoiceId = it.id,
                amountCollectedWithCurrency = it.amountCollecteWithCurrency,
                subtotalWithCurrency = it.subTotalWithCurrency,
                amountCollected = it.amountCollected.toDouble(),
                subtotal = it.subTotal.toDouble(),
                status = it.status,
                dueAt = it.dueAtAsLocalDate
            )
        }

        // Each item takes the first recipient with a matching invoiceId, found by a linear search.
        // An item with no match keeps its default memberId and photoUrl.
        itemsCollection.forEach { item ->
            val recipient = recipients.find { recipient -> recipient.invoiceId == item.invoiceId }
            if (recipient != null) {
                item.memberId = recipient.invoiceableId
            }
            if (recipient != null) {
                item.photoUrl = if (isLowMemoryDevice) {
                    recipient.getThumbnailLink(20, 20)
                } else {
                    recipient.getThumbnailLink(50, 50)
                }
            }
        }

        return itemsCollection
    }

    /**
     * These accessors throw UninitializedPropertyAccessException if called before initialize.
     */
    fun teamId(): String = teamId

    fun roleId(): String = roleId

    fun batchInvoiceId(): String = batchInvoiceId

    private fun getFilteredItems(): List<BatchDetailItemModel> {
        // Status matching ignores case, so "PAID" appears under the paid tab.
        return when (selectedTabIndex) {
            OPEN_TAB -> {
                items.filter { it.status.equals("open", true) }
            }
            PAID_TAB -> {
                items.filter { it.status.equals("paid", true) }
            }
            else -> items
        }
    }

    fun selectTab(newTabIndex: Int) {
        // Selecting the current tab again does nothing.
        if (uiState.value.selectedTabIndex == newTabIndex) return

        selectedTabIndex = newTabIndex

        // The cached lists and batch are passed back unchanged, so createState skips rebuilding
        // items and flags and only re-filters them for the new tab.
        createState(uiState.value.batchInvoice, invoices, recipients)
    }
}
