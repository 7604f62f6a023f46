/*
 * Loads a team's Stripe payment accounts and publishes the outcome as a flow of states that starts
 * at Loading. Calling initialize stores the team and role ids from the arguments and starts
 * fetchData at once. fetchData first looks up the team's Stripe account resource. If one is found,
 * it fetches the payment accounts from that account's URL and emits Success. A missing account or
 * any thrown error emits Error instead.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.state.StripeFinancialReviewState
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StripeFinancialReviewViewModel @Inject constructor(
    val appSession: AppSession,
) : ViewModel(), ArgumentInitializer {

    private lateinit var roleId: String
    private lateinit var teamId: String

    /**
     * Lazy, so the user and team sessions are resolved only when fetchData first runs, not when
     * Hilt builds the view model.
     */
    private val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    private val _uiState: MutableStateFlow<StripeFinancialReviewState> =
        MutableStateFlow(StripeFinancialReviewState.Loading)
    val uiState: Flow<StripeFinancialReviewState> = _uiState

    override fun initialize(args: Map<String, Any?>) {
        super.initialize(args)
        // Each cast throws if its key is absent or holds a non-String value, before any fetch
        // starts.
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            try {
                // await is called right after async, so the account lookup finishes before the
                // accounts request begins.
                val account = async { teamRepo.getStripeAccountResource().firstSuccessOrNullData() }.await()
                val accounts = if (account != null) {
                    teamRepo.getStripePaymentAccounts(account.paymentAccountUrl)
                } else {
                    _uiState.value = StripeFinancialReviewState.Error(Exception("No Stripe Accounts Found"))
                    // Returning here means the Success assignment below never overwrites the
                    // Error.
                    return@launch
                }

                _uiState.value = StripeFinancialReviewState.Success(accounts)
            } catch (e: Throwable) {
                _uiState.value = StripeFinancialReviewState.Error(e)
            }
        }
    }
}
