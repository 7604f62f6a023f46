/*
 * Loads a team's deposit accounts, batch invoices and identity-verification status, turns them
 * into permission flags, and publishes everything as one immutable ListTabState through uiState.
 * initialize must run before any other call, because it sets the lateinit team and role ids and
 * starts the first load. Each later change copies the current state and replaces it. The loaders
 * also cache account fields that getStripeWebViewUrl reads later. Navigation and error events are
 * triggered here and stay set until the UI calls the matching consume method.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.shared.model.teams.DepositAccount
import com.cyratia.shared.model.teams.DepositAccountOnboardingLinkRequest
import com.cyratia.shared.model.teams.OnboardingLinkRequestType
import com.cyratia.shared.repositories.TeamsRepository
import com.cyratia.cyratia.base.compose.effect.event.consumed
import com.cyratia.cyratia.base.compose.effect.event.triggered
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.state.GetStripeSetupUrlSuccess
import com.cyratia.cyratia.features.invoicing.state.ListTabState
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ListTabViewModel @Inject constructor(
    val appSession: AppSession,
    private val appPrefs: AppPrefs,
    private val teamsRepository: TeamsRepository
) : ArgumentInitializer, ViewModel() {
    /**
     * Set only in initialize. Reading it earlier throws, and it must parse as a Long for both
     * repository calls.
     */
    private lateinit var teamId: String
    private lateinit var roleId: String

    /**
     * Resolved on first access, which happens inside loadData's coroutine, then reused for the
     * life of this ViewModel.
     */
    private val teamRepo: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    /**
     * Arguments are positional and must follow ListTabState's constructor order. The three event
     * fields start consumed, so nothing fires before the user acts.
     */
    private val _uiState = MutableStateFlow(
        ListTabState(
            true, false, 0, false, null, null, false, false, false, false, false, false, false, false, false,
            consumed, consumed(), consumed
        )
    )
    val uiState: StateFlow<ListTabState> = _uiState

    /**
     * These fields are cached from the last successful load so getStripeWebViewUrl can pick the
     * account and request type without reading uiState.
     */
    private var depositAccount: DepositAccount? = null
    private var ableToStartStripeOnboarding = false
    private var ableToUpdateStripeAccount = false
    private var ableToCreateDepositAccount = false
    /**
     * Starts at MEMBERS_TAB's value and is kept in step with uiState by selectTab.
     */
    private var selectedTab = 0

    override fun initialize(args: Map<String, Any?>) {
        // A missing or non-string value makes this cast throw, so the caller must pass both ids.
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String
        // Defaults to true when the key is absent or not a Boolean.
        val forceRefreshDepositAccounts = args["force_refresh_deposit_accounts"] as? Boolean ?: true
        loadData(forceRefreshDepositAccounts)
    }

    private fun loadData(forceRefreshDepositAccounts: Boolean = true, forceRefreshStripeIdentityVerification: Boolean = false) {
        viewModelScope.launch {
            try {
                val depositAccountsResource = teamsRepository.depositAccounts(teamId.toLong())
                // The failure lambda rethrows, so a failed deposit-account fetch ends in
                // handleGetDataError instead of a partial state.
                val depositAccounts = depositAccountsResource.getOrElse(forceRefreshDepositAccounts) { throw it }
                val currentRole = RoleProvider(appSession.userSession()).getCurrentRole()
                // When the fetch yields null data, no state is written and isLoading keeps its
                // current value.
                depositAccounts?.let {
                    // Both fetches run at the same time under this coroutine. Batch invoices are
                    // always force-refreshed, while identity status is refreshed only on request.
                    val getBatchInvoicesResource = async { teamRepo.teamBatchInvoicesResource.firstSuccessOrNullData(true) }
                    val getStripeIdentityVerificationResource = async { teamRepo.stripeIdentityStatusResource().firstSuccessOrNullData(forceRefreshStripeIdentityVerification) }
                    val batchInvoices = getBatchInvoicesResource.await()
                    val stripeIdentityVerification = getStripeIdentityVerificationResource.await()
                    // Only the first deposit account is used. An empty list leaves the account
                    // null and both Stripe flags false.
                    depositAccount = depositAccounts.depositAccounts.firstOrNull()
                    ableToCreateDepositAccount = depositAccounts.ableToCreateDepositAccount
                    ableToStartStripeOnboarding = depositAccount?.ableToStartStripeOnboarding ?: false
                    ableToUpdateStripeAccount = depositAccount?.ableToUpdateStripeAccount ?: false
                    createState(
                        ableToCreateDepositAccount,
                        ableToStartStripeOnboarding,
                        ableToUpdateStripeAccount,
                        isTeamOwnerOrCommissioner = currentRole.isOwner || currentRole.isCommissioner,
                        depositAccounts.depositAccounts.firstOrNull(),
                        stripeIdentityVerification,
                        batchInvoices
                    )
                }
            } catch (e: Throwable) {
                handleGetDataError(e)
            }
        }
    }

    fun teamId() = teamId
    fun roleId() = roleId

    private fun createState(
        ableToCreateDepositAccount: Boolean,
        ableToStartStripeOnboarding: Boolean,
        ableToUpdateStripeAccount: Boolean,
        isTeamOwnerOrCommissioner: Boolean,
        depositAccount: DepositAccount?,
        stripeIdentityVerification: StripeIdentityVerification?,
        batchInvoices: List<BatchInvoice>?,
    ) {
        // showFab needs both invoices and an account. For example, 3 invoices with no account
        // gives false, and an account with an empty or null list also gives false.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            showFab = batchInvoices?.isNotEmpty() == true && depositAccount != null,
            stripeAccountSetupState = depositAccount?.status,
            stripeIdentityVerification = stripeIdentityVerification,
            ableToCreateDepositAccount = ableToCreateDepositAccount,
            ableToSendInvoices = depositAccount?.ableToSendInvoices ?: false,
            ableToStartStripeOnboarding = ableToStartStripeOnboarding,
            ableToUpdateStripeAccount = ableToUpdateStripeAccount,
            hasInvoices = batchInvoices?.isNotEmpty() ?: false,
            hasDismissedStripeSuccessBanner = appPrefs.hasDismissedStripeSuccessBanner(teamId = teamId),
            isTeamOwnerOrCommissioner = isTeamOwnerOrCommissioner
        )
    }

    /**
     * Clears every permission flag so the screen cannot offer invoice or Stripe actions based on
     * data from an earlier load.
     */
    private fun handleGetDataError(throwable: Throwable?) {
        throwable?.let {
            Lumberjack().log(it.message, it, "ListTabViewModel")
        }
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            hasGetDataError = true,
            ableToCreateDepositAccount = false,
            ableToSendInvoices = false,
            ableToStartStripeOnboarding = false,
            ableToUpdateStripeAccount = false
        )
    }

    private fun handleStripeOnboardingLinkError(throwable: Throwable?) {
        throwable?.let {
            Lumberjack().log(it.message, it, "ListTabViewModel")
        }
        // Stops the spinner and triggers the error event, which stays set until
        // consumeDisplayStripeSetupUrlError.
        _uiState.value = _uiState.value.copy(isLoadingStripeWebViewUrl = false, displayStripeSetupUrlError = triggered)
    }

    fun refreshData(forceRefreshStripeIdentityVerification: Boolean = false) {
        // Flags are dropped before the reload so actions stay disabled while it runs. Deposit
        // accounts use loadData's default forced refresh.
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            showFab = false,
            hasGetDataError = false,
            ableToCreateDepositAccount = false,
            ableToSendInvoices = false,
            ableToStartStripeOnboarding = false
        )
        loadData(forceRefreshStripeIdentityVerification = forceRefreshStripeIdentityVerification)
    }

    fun selectTab(tabIndex: Int) {
        // Returning early avoids emitting an identical state when the same tab is tapped again.
        if (_uiState.value.selectedTab == tabIndex) return
        selectedTab = tabIndex
        _uiState.value = _uiState.value.copy(selectedTab = selectedTab)
    }

    fun getStripeWebViewUrl() {
        // The spinner is set before the coroutine starts so the UI shows it at once.
        _uiState.value = _uiState.value.copy(isLoadingStripeWebViewUrl = true)
        viewModelScope.launch {
            val stripeLinkResource = async {
                // Uses values cached by the last load. AccountOnboarding is requested when
                // onboarding may start; otherwise AccountUpdate is requested.
                val resource = teamsRepository.createAccountOnboardingLink(
                    teamId.toLong(),
                    depositAccount?.objId,
                    DepositAccountOnboardingLinkRequest(if (ableToStartStripeOnboarding) OnboardingLinkRequestType.AccountOnboarding else OnboardingLinkRequestType.AccountUpdate)
                )
                // On failure the error handler updates the state and null is returned, so the
                // success branch below is skipped.
                if (resource.isSuccess) {
                    resource.data()
                } else {
                    handleStripeOnboardingLinkError(resource.exception())
                    null
                }
            }.await()
            stripeLinkResource?.let {
                _uiState.value = _uiState.value.copy(
                    isLoadingStripeWebViewUrl = false,
                    navigateToStripeSetup = triggered(
                        GetStripeSetupUrlSuccess(
                            it.onboardingUrl,
                            it.refreshUrl,
                            it.returnUrl,
                            appSession.remoteConfigRepository.stripeWhiteList
                        )
                    )
                )
            }
        }
    }

    fun setHasDismissedStripeSuccessBanner() {
        // Persisted per team so the banner stays hidden on later loads. The state is set directly
        // rather than read back from preferences.
        appPrefs.setHasDismissedStripeSuccessBanner(teamId = teamId, hasTapped = true)
        _uiState.value = _uiState.value.copy(hasDismissedStripeSuccessBanner = true)
    }

    fun createInvoice() {
        // Relies on the flag from the last load. It is false while loading or after an error, so
        // the dialog is shown instead of navigating.
        if (_uiState.value.ableToSendInvoices) {
            _uiState.value = _uiState.value.copy(navigateToCreateInvoice = triggered)
        } else {
            _uiState.value = _uiState.value.copy(showCreateInvoiceNotAllowedDialog = true)
        }
    }

    fun dismissCreateInvoiceDialog() {
        _uiState.value = _uiState.value.copy(showCreateInvoiceNotAllowedDialog = false)
    }

    /**
     * The UI calls this after navigating so the event fires only once.
     */
    fun consumeNavigateToCreateInvoice() {
        _uiState.value = _uiState.value.copy(navigateToCreateInvoice = consumed)
    }

    /**
     * Uses the generic consumed() because this event carries a GetStripeSetupUrlSuccess payload.
     */
    fun consumeNavigateToStripeSetup() {
        _uiState.value = _uiState.value.copy(navigateToStripeSetup = consumed())
    }

    fun consumeDisplayStripeSetupUrlError() {
        _uiState.value = _uiState.value.copy(displayStripeSetupUrlError = consumed)
    }

    /**
     * Tab indices for selectTab. The selectedTab field's initial value matches MEMBERS_TAB.
     */
    companion object {
        const val MEMBERS_TAB = 0
        const val BATCHES_TAB = 1
    }
}
