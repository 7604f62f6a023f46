/*
 * Loads a team's batch invoice aggregate, its batch invoices and its per-recipient invoice
 * aggregates at the same time, then publishes them together as one MembersListState. initialize
 * must run first: it stores "team_id" and "role_id" and starts the first non-forced load, while
 * refreshData starts a forced one. Any fetch error goes through handleError, which logs it and
 * writes a message into the shared state. createState then rebuilds the state but keeps that
 * message.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.features.invoicing.state.MembersListState
import com.cyratia.cyratia.lumberjack.Lumberjack

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MembersListViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    /**
     * Set only in initialize, so calling teamId() or roleId() before then throws.
     */
    private lateinit var teamId: String
    private lateinit var roleId: String

    /**
     * Resolved lazily on the first load, not when the ViewModel is constructed.
     */
    val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    /**
     * Starts as loading so the screen shows progress before initialize has run.
     */
    private val _uiState = MutableStateFlow(MembersListState(isLoading = true))
    val uiState: StateFlow<MembersListState> = _uiState

    override fun initialize(args: Map<String, Any?>) {
        super.initialize(args)
        // The cast throws if the key is absent, null or not a String.
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String

        loadData(forceRefresh = false)
    }

    private fun loadData(forceRefresh: Boolean) {
        viewModelScope.launch {
            // Clears the previous error first, so the only message createState carries forward is
            // one raised during this load.
            _uiState.value = uiState.value.copy(errorMessage = "")

            // The three fetches run concurrently in viewModelScope, and each reports failure
            // through handleError. Null results are tolerated below.
            val batchInvoicesAggregateDeferred = async {
                teamRepo.batchInvoicesAggregateResource.firstSuccessOrNullData(forceRefresh) { handleError(it) }
            }
            val batchInvoicesDeferred = async {
                teamRepo.teamBatchInvoicesResource.firstSuccessOrNullData(forceRefresh) { handleError(it) }
            }
            val invoiceRecipientsDeferred = async {
                teamRepo.invoiceRecipientsInvoicesAggregatesResource().firstSuccessOrNullData(forceRefresh) { handleError(it) }
            }

            val batchInvoicesAggregate = batchInvoicesAggregateDeferred.await()
            val batchInvoices = batchInvoicesDeferred.await()
            val invoiceRecipientInvoicesAggregates = invoiceRecipientsDeferred.await()

            // A null or empty batch list both give false.
            val hasInvoices = !batchInvoices.isNullOrEmpty()

            // Sort invoiceRecipientInvoicesAggregates by invoice recipient
            createState(
                batchInvoicesAggregate,
                hasInvoices,
                invoiceRecipientInvoicesAggregates?.sortedBy { it.invoiceTo } ?: emptyList()
            )
        }
    }

    private fun createState(
        batchInvoicesAggregate: BatchInvoicesAggregate?,
        hasInvoices: Boolean,
        invoiceRecipientInvoicesAggregates: List<InvoiceRecipientsInvoicesAggregate>,
    ) {
        // Builds a fresh state instead of copying, so loading and refreshing flags always end
        // false while any error set in this load is kept.
        _uiState.value = MembersListState(
            isLoading = false,
            isRefreshing = false,
            errorMessage = uiState.value.errorMessage,
            batchInvoicesAggregate = batchInvoicesAggregate,
            hasInvoices = hasInvoices,
            invoiceRecipientInvoicesAggregates = invoiceRecipientInvoicesAggregates
        )
    }

    fun handleError(error: Throwable) {
        Lumberjack().log("Error fetching member invoice details", error, MembersListViewModel::class.java.name)
        // Copying keeps previously loaded data visible alongside the error.
        _uiState.value = uiState.value.copy(
            isLoading = false,
            isRefreshing = false,
            errorMessage = error.localizedMessage ?: "Error fetching member invoice details",
        )
    }

    fun teamId(): String {
        return teamId
    }

    fun roleId(): String {
        return roleId
    }

    fun refreshData() {
        // The refreshing flag is cleared again by createState or handleError.
        _uiState.value = uiState.value.copy(isRefreshing = true)
        loadData(forceRefresh = true)
    }

}
