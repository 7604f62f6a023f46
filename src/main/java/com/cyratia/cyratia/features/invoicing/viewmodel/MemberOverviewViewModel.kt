/*
 * Loads a member's invoices and a recipient-invoices aggregate for the header, then publishes a
 * MemberOverviewState filtered by the selected tab. initialize must be called first: it reads the
 * ids from the argument map and starts the first load. refreshData reloads with forceRefresh set
 * and runs the callback when done. selectTab only refilters the cached list, without fetching
 * again.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.state.MemberOverviewState
import com.cyratia.cyratia.lumberjack.Lumberjack

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MemberOverviewViewModel @Inject constructor(private val appSession: AppSession) : ViewModel(), ArgumentInitializer {

    private var headerData: InvoiceRecipientsInvoicesAggregate? = null

    companion object {
        /**
         * Tab indexes that tabFilteredInvoices matches against the positions passed to selectTab.
         */
        var OPEN_TAB = 0
        var PAID_TAB = 1
        var ALL_TAB = 2
    }

    override fun initialize(args: Map<String, Any?>) {
        super.initialize(args)
        // Each cast throws if its key is missing or holds a value that is not a String.
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String
        memberId = args["selected_member_id"] as String
        loadData(false) {}
    }

    private fun loadData(forceRefresh: Boolean, onComplete: () -> Unit) {
        viewModelScope.launch {
            // Both fetches run at once and are awaited before the state is rebuilt, so a refresh
            // takes as long as the slower fetch. Any error from either fetch is passed to
            // handleError.
            val getMemberInvoicesAsync = async {
                memberRepo.memberInvoicesResource(memberId).firstSuccessOrNullData(forceRefresh) { throwable ->
                    // Pass error
                    handleError(throwable)
                }
            }

            val getMemberInvoiceRecipientsInvoicesAggregatesAsync = async {
                memberRepo.memberInvoiceRecipientInvoicesAggregatesResource(memberId).firstSuccessOrNullData (forceRefresh) { throwable ->
                    // Pass error
                    handleError(throwable)
                }
            }
            // A null invoice result becomes an empty list, so every tab shows nothing instead of
            // failing. headerData may stay null.
            memberInvoices = getMemberInvoicesAsync.await() ?: listOf()
            headerData = getMemberInvoiceRecipientsInvoicesAggregatesAsync.await()

            createState(null)
            onComplete()
        }
    }

    fun handleError(error: Throwable) {
        Lumberjack().log("Error getting batch details", error, this::class.java.name)
    }


    lateinit var memberId: String
    private lateinit var roleId: String
    private lateinit var teamId: String

    private val memberRepo: MemberRepository by lazy {
        appSession.userSession().teamSession().memberRepository
    }

    /**
     * Defaults to the all tab, so the first state after loading lists every invoice.
     */
    private var selectedTabIndex = ALL_TAB

    private var memberInvoices = listOf<Invoice>()

    private val _uiState = MutableStateFlow(MemberOverviewState(loading = true, selectedTab = selectedTabIndex))
    val uiState: StateFlow<MemberOverviewState> = _uiState

    private fun createState(error: Throwable?) {
        if (error != null) {
            _uiState.value = MemberOverviewState(
                loading = false,
                error = error
            )
            return
        }

        val standardInvoices = tabFilteredInvoices(selectedTabIndex)
        _uiState.value = MemberOverviewState(
            loading = false,
            selectedTab = selectedTabIndex,
            memberInvoices = standardInvoices,
            headerData = headerData
        )
    }

    fun refreshData(onComplete: () -> Unit) {
        // Copying the current state keeps the shown invoices and tab visible while loading.
        _uiState.value = uiState.value.copy(loading = true)
        loadData(true, onComplete)
    }

    private fun tabFilteredInvoices(selectedTab: Int): List<Invoice> {
        return when (selectedTab) {
            // Status is compared ignoring case, so "OPEN" and "Open" both count as open. Any index
            // other than 0 or 1 falls to the else branch and shows all invoices.
            OPEN_TAB -> memberInvoices.filter { invoice -> invoice.status.equals("open", ignoreCase = true) }.toMutableList()
            PAID_TAB -> memberInvoices.filter { invoice -> invoice.status.equals("paid", ignoreCase = true) }.toMutableList()
            else -> memberInvoices.toMutableList()
        }
    }

    fun selectTab(position: Int) {
        // Compares against the published state, so picking the tab already shown does not rebuild
        // the state.
        if (position == uiState.value.selectedTab) {
            return
        }
        selectedTabIndex = position
        createState(null)
    }

    fun teamId(): String {
        return this.teamId
    }

    fun roleId(): String {
        return this.roleId
    }
}
