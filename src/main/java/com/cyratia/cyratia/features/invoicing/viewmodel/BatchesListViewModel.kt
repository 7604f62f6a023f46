/*
 * Loads a team's batch invoices and their aggregate totals from the team repository and exposes
 * them as a filterable BatchesListState. initialize must run first: it stores the ids and starts
 * loadData, whose two concurrent fetches feed createState. createState rebuilds the state from
 * shared fields (batchInvoices, suffixString, selectedFilter), so updateFilter and refreshData
 * only change those fields or flags and then call it again.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.state.BatchesListState
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BatchesListViewModel @Inject constructor(private val appSession: AppSession) : ViewModel(),
    ArgumentInitializer {

    companion object {
        const val ALL_STATUS = "All"
        const val OPEN_STATUS = "Open"
        const val PAID_STATUS = "Paid"
    }

    private lateinit var teamId: String
    private lateinit var roleId: String
    private var batchInvoicesAggregate: BatchInvoicesAggregate? = null
    private var batchInvoices: List<BatchInvoice> = listOf()
    /**
     * Resolved on first use, so the session chain is read only when the first fetch starts.
     */
    private val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    private var suffixString: String = ""
    /**
     * Open is the filter shown before the user picks one; createState copies it into uiState.
     */
    private var selectedFilter = OPEN_STATUS

    private val _uiState =
        MutableStateFlow(BatchesListState(loading = true, selectedFilter = selectedFilter))
    val uiState: StateFlow<BatchesListState> = _uiState

    /**
     * Each cast throws if its key is missing or not a String, and teamId() and roleId() throw
     * until this has run.
     */
    override fun initialize(args: Map<String, Any?>) {
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String
        loadData(false)
    }

    private fun loadData(forceRefresh: Boolean) {
        viewModelScope.launch {
            // Both requests start before either is awaited, so the two fetches overlap and
            // handleError logs failures from either.
            val batchInvoicesAggregateRequest =
                async { teamRepo.batchInvoicesAggregateResource.firstSuccessOrNullData(forceRefresh = forceRefresh, onError = ::handleError) }
            val batchInvoicesRequest =
                async { teamRepo.teamBatchInvoicesResource.firstSuccessOrNullData(forceRefresh = forceRefresh, onError = ::handleError) }
            batchInvoicesAggregate = batchInvoicesAggregateRequest.await()
            // A null list becomes empty, so createState still builds filters and an empty invoice
            // list.
            batchInvoices = batchInvoicesRequest.await() ?: listOf()
            // For example, with "$40" collected of "$100" invoiced the suffix is "($40 of $100)",
            // which is appended to the All filter label; no aggregate leaves the label as "All ".
            suffixString =
                batchInvoicesAggregate?.let { "(${it.amountCollectedWithCurrency} of ${it.amountInvoicedWithCurrency})" } ?: ""
            createState()
        }
    }

    /**
     * With a message, only the loading flags and the error change; otherwise the filters,
     * aggregate and filtered invoices are rebuilt and any earlier error is cleared.
     */
    private fun createState(errorMessage: String? = null) {
        _uiState.value =
            errorMessage?.let {
                _uiState.value.copy(loading = false, isRefreshing = false, errorMessage = errorMessage)
            } ?: _uiState.value.copy(
                loading = false,
                isRefreshing = false,
                filters = listOf(OPEN_STATUS, PAID_STATUS, "$ALL_STATUS ${suffixString}"),
                selectedFilter = selectedFilter,
                errorMessage = null,
                batchInvoicesAggregate = batchInvoicesAggregate,
                invoices = getFilteredInvoices(selectedFilter),
            )
    }

    private fun handleError(error: Throwable) {
        Lumberjack().log("Error while fetching batch invoices", error, BatchesListViewModel::class.java.name)
    }

    /**
     * Status matching ignores case; any other string, including the suffixed label "All ($40 of
     * $100)", returns every invoice.
     */
    private fun getFilteredInvoices(filter: String): List<BatchInvoice> = when (filter) {
        OPEN_STATUS -> batchInvoices.filter { it.status.equals(OPEN_STATUS, true) }
        PAID_STATUS -> batchInvoices.filter { it.status.equals(PAID_STATUS, true) }
        else -> batchInvoices
    }

    fun updateFilter(filter: String) {
        // Reselecting the current filter returns without rebuilding the state.
        if (filter != uiState.value.selectedFilter) {
            selectedFilter = filter
            createState()
        }
    }

    fun teamId() = teamId
    fun roleId() = roleId
    fun refreshData() {
        // isRefreshing is set at once, and createState clears it when the forced reload finishes.
        _uiState.value = uiState.value.copy(isRefreshing = true)
        loadData(true)
    }
}
