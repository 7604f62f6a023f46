/*
 * Builds the state of a team's invoicing list screen and publishes it through uiState. initialize
 * stores the team and role ids and starts loadData. loadData reads the team, picks its payment
 * provider and fetches prefs, plan and batch invoices in parallel. It also fetches accounts for
 * that provider, then hands everything to createState, which works out the banner, button and menu
 * flags. Fetch errors go through handleError, which logs them and keeps the latest in state while
 * the load continues. refreshData reruns the load with forced refresh, and each load cancels the
 * previous job first.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.api.models.snapi.SnapiException
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.StripeAccount
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.models.InvoicingListBanner
import com.cyratia.cyratia.features.invoicing.state.ListTabStateNoStripeMigration
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * initialize must run before loadData, teamId() or roleId(), because those read lateinit fields
 * that only initialize assigns.
 */
@HiltViewModel
class ListTabViewModelNoStripeMigration @Inject constructor(
    val appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    private lateinit var teamId: String
    private lateinit var roleId: String

    /**
     * Lazy, so the user session is resolved the first time a load reads the repository, not when
     * the ViewModel is constructed.
     */
    private val userRepo: UserRepository
        by lazy { appSession.userSession().userRepository }

    internal val teamRepo: TeamRepository
        by lazy { appSession.userSession().teamSession().teamRepository }

    /**
     * Placeholder values shown while the first load runs; createState replaces every field except
     * selectedTab and error once data arrives.
     */
    private val _uiState = MutableStateFlow(
        ListTabStateNoStripeMigration(
            isLoading = true,
            canSetUpWePay = false,
            isPlanFreeOrTrial = true,
            isStripeAccountSetupComplete = true,
            showStripeUpsell = false,
            hideMenu = false,
            showFab = true,
            selectedTab = 0,
            paymentProvider = null,
            stripeAccount = null,
            grantedWePayAccount = null,
            batchInvoices = null,
            stripeIdentityStatus = null,
            error = null,
            banner = null
        )
    )

    /**
     * Written only by selectTab, in step with uiState.selectedTab.
     */
    private var selectedTab = MEMBERS_TAB

    /**
     * Kept so that a later load can cancel one still running.
     */
    private var loadJob: Job? = null

    val uiState: StateFlow<ListTabStateNoStripeMigration> = _uiState

    companion object {
        const val MEMBERS_TAB = 0
        const val BATCHES_TAB = 1

        /**
         * The only provider values determinePaymentProvider returns besides the empty string,
         * which stands for none or unrecognized.
         */
        const val PAYMENT_PROVIDER_WEPAY = "wepay"
        const val PAYMENT_PROVIDER_STRIPE = "stripe"
        const val PAYMENT_PROVIDER_OFFLINE = "offline"
    }

    override fun initialize(args: Map<String, Any?>) {
        // Both casts throw if the key is missing or its value is not a String.
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String

        loadData(false)
    }

    private fun loadData(forceRefresh: Boolean) {
        // Cancelling first keeps a slower, older load from overwriting the state of a newer
        // refresh.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val teamResource = userRepo
                .teamResource(teamId)
                .firstSuccessOrNullData(forceRefresh) { error ->
                    handleError(error)
                }

            // With no team, the provider is empty and the else branch builds the state without any
            // provider accounts.
            val teamPaymentProvider = teamResource?.let { team -> determinePaymentProvider(team) } ?: ""

            // These three fetches start before the provider branch so they overlap with the
            // provider-specific fetches; each branch awaits them.
            val teamPrefsDeferred = async {
                teamRepo
                    .prefsResource
                    .firstSuccessOrNullData(forceRefresh) { error ->
                        handleError(error)
                    }
            }
            val teamPlanDeferred = async {
                teamRepo
                    .teamPlanResource
                    .firstSuccessOrNullData(forceRefresh) { error ->
                        handleError(error)
                    }
            }
            val batchInvoicesAsync = async {
                teamRepo.teamBatchInvoicesResource
                    .firstSuccessOrNullData(forceRefresh) { error ->
                        handleError(error)
                    }
            }

            when (teamPaymentProvider) {
                PAYMENT_PROVIDER_WEPAY -> {
                    val grantedWepayAccountDeferred = async {
                        try {
                            teamRepo
                                .grantedWepayAccountResource
                                .firstSuccessOrNullData(forceRefresh) { error ->
                                    handleError(error)
                                }
                        } catch (err: Throwable) {
                            // Cancellation is rethrown so that loadJob.cancel() stops this
                            // coroutine instead of being treated as a failed lookup.
                            if (err is CancellationException) throw err
                            // ItemNotFound means no WePay account has been granted, which is an
                            // expected state and is not reported. Other errors are reported only
                            // when the team lists WePay as its active or default provider.
                            if (err !is SnapiException.ItemNotFound &&
                                (teamResource?.activePaymentProvider == PAYMENT_PROVIDER_WEPAY ||
                                        teamResource?.defaultPaymentProvider == PAYMENT_PROVIDER_WEPAY)
                            ) {
                                handleError(err)
                            }

                            // A null account makes createState treat the team as having no granted
                            // WePay account.
                            return@async null
                        }
                    }

                    // The awaits only collect results already running in parallel, so their order
                    // does not change the total wait.
                    createState(
                        teamPrefs = teamPrefsDeferred.await(),
                        plan = teamPlanDeferred.await(),
                        paymentProvider = teamPaymentProvider,
                        isStripeAccountSetupComplete = false,
                        stripeAccount = null,
                        wePayAccount = grantedWepayAccountDeferred.await(),
                        stripeIdentityStatus = null,
                        batchInvoices = batchInvoicesAsync.await()
                    )
                }

                PAYMENT_PROVIDER_STRIPE -> {
                    // Runs in parallel with the Stripe account fetch below.
                    val stripeIdentityVerificationDeferred = async {
                        teamRepo
                            .stripeIdentityStatusResource()
                            .firstSuccessOrNullData(forceRefresh) { error ->
                                handleError(error)
                            }
                    }

                    val stripeAccountDeferred = async {
                        try {
                            teamRepo
                                .stripeAccountResource
                                .firstSuccessOrNullData(forceRefresh) { error ->
                                    handleError(error)
                                }
                        } catch (err: Throwable) {
                            if (err is CancellationException) throw err
                            // As in the WePay branch, a missing account is expected and not
                            // reported; other errors are reported only when Stripe is the active
                            // or default provider.
                            if (err !is SnapiException.ItemNotFound &&
                                (teamResource?.activePaymentProvider == PAYMENT_PROVIDER_STRIPE ||
                                        teamResource?.defaultPaymentProvider == PAYMENT_PROVIDER_STRIPE)
                            ) {
                                handleError(err)
                            }

                            return@async null
                        }
                    }

                    // Awaited before the other results because the setup check needs the account's
                    // paymentAccountUrl.
                    val stripeAccount = stripeAccountDeferred.await()

                    // Stays false when there is no account or the lookup below throws, which makes
                    // createState show the Stripe action-required banner.
                    var isStripeAccountSetupComplete = false
                    stripeAccount?.let {
                        try {
                            val stripePaymentAccountsResponse =
                                teamRepo.getStripePaymentAccounts(stripeAccount.paymentAccountUrl)

                            isStripeAccountSetupComplete = stripePaymentAccountsResponse.data.isSetupComplete
                        } catch (err: Exception) {
                            // a failed lookup leaves the setup marked as incomplete
                        }
                    }

                    // Awaited after the sequential setup lookup, by which time these parallel
                    // fetches have usually finished.
                    val teamPrefs = teamPrefsDeferred.await()
                    val teamPlan = teamPlanDeferred.await()
                    val stripeIdentityStatus = stripeIdentityVerificationDeferred.await()
                    val batchInvoices = batchInvoicesAsync.await()

                    createState(
                        teamPrefs = teamPrefs,
                        plan = teamPlan,
                        paymentProvider = teamPaymentProvider,
                        isStripeAccountSetupComplete = isStripeAccountSetupComplete,
                        stripeAccount = stripeAccount,
                        wePayAccount = null,
                        stripeIdentityStatus = stripeIdentityStatus,
                        batchInvoices = batchInvoices
                    )
                }

                else -> {
                    // Covers the offline provider and the empty string for missing or unrecognized
                    // providers; no banner is set and no account data is kept.
                    createState(
                        teamPrefs = teamPrefsDeferred.await(),
                        plan = teamPlanDeferred.await(),
                        paymentProvider = teamPaymentProvider,
                        isStripeAccountSetupComplete = false,
                        stripeAccount = null,
                        wePayAccount = null,
                        stripeIdentityStatus = null,
                        batchInvoices = batchInvoicesAsync.await()
                    )
                }
            }
        }
    }

    /**
     * Turns the fetched data into one state update; the paymentProvider it receives is always one
     * of the three constants or the empty string.
     */
    private fun createState(
        teamPrefs: TeamsPreference?,
        plan: Plan?,
        paymentProvider: String,
        isStripeAccountSetupComplete: Boolean,
        stripeAccount: StripeAccount?,
        wePayAccount: WepayAccount?,
        stripeIdentityStatus: StripeIdentityVerification?,
        batchInvoices: List<BatchInvoice>?
    ) {
        val shouldShowMigrationFlow = paymentProvider == PAYMENT_PROVIDER_STRIPE

        // The Stripe upsell shows only for a Stripe team whose account lookup returned null.
        val shouldShowStripeConnectButton = shouldShowMigrationFlow && stripeAccount == null
        val shouldShowWePayGrantButton = paymentProvider == PAYMENT_PROVIDER_WEPAY && wePayAccount == null
        var shouldShowBanner: InvoicingListBanner? = null
        // The add menu is hidden and the FAB shown as exact opposites. Both depend on Stripe,
        // WePay or a free plan, so only an offline or empty provider on a paid, non-trial plan
        // shows the FAB.
        val shouldHideAddButtons = shouldShowMigrationFlow ||
                paymentProvider == PAYMENT_PROVIDER_WEPAY ||
                plan?.isFree == true

        // Counts as free or trial unless the plan is known to be non-trial. For example, a null
        // plan gives true because null != false, while isFree false with isTrial false gives
        // false.
        val isFreePlanUser = if (plan?.isFree == true) {
            true
        } else plan?.isTrial != false

        // For Stripe, an incomplete setup always gets the action-required banner. A complete setup
        // gets it only for identity status NOT_VERIFIED, the identity-error banner for
        // REQUIRES_INPUT, and no banner otherwise. WePay always gets the migration banner; offline
        // and empty get none.
        when {
            shouldShowMigrationFlow -> {
                if (!isStripeAccountSetupComplete) {
                    shouldShowBanner = InvoicingListBanner.StripeActionRequired
                } else {
                    shouldShowBanner = if (stripeIdentityStatus?.status == "NOT_VERIFIED") {
                        InvoicingListBanner.StripeActionRequired
                    } else if (stripeIdentityStatus?.status == "REQUIRES_INPUT") {
                        InvoicingListBanner.StripeIdentityError
                    } else {
                        null
                    }
                }
            }

            paymentProvider == PAYMENT_PROVIDER_WEPAY -> {
                shouldShowBanner = InvoicingListBanner.WePayMigration
            }
        }

        // Copying from the current state keeps the selected tab and any error that handleError
        // stored during this load.
        _uiState.value = uiState.value.copy(
            isLoading = false,
            canSetUpWePay = teamPrefs?.canSetupWepay ?: false,
            isPlanFreeOrTrial = isFreePlanUser,
            isStripeAccountSetupComplete = isStripeAccountSetupComplete,
            showStripeUpsell = shouldShowStripeConnectButton,
            hideMenu = shouldHideAddButtons,
            showFab = !shouldHideAddButtons,
            paymentProvider = paymentProvider,
            stripeAccount = stripeAccount,
            grantedWePayAccount = wePayAccount,
            batchInvoices = batchInvoices,
            stripeIdentityStatus = stripeIdentityStatus,
            error = uiState.value.error,
            banner = shouldShowBanner
        )
    }

    /**
     * Does not end the load: isLoading stays true until createState runs, and each new error
     * replaces the previous one.
     */
    internal fun handleError(throwable: Throwable) {
        Lumberjack().log(
            throwable.message,
            throwable,
            "ListTabViewModelNoStripeMigration"
        )
        // Only error changes, so data already shown stays on screen.
        _uiState.value = uiState.value.copy(
            error = throwable
        )
    }

    fun teamId(): String {
        return teamId
    }

    fun roleId(): String {
        return roleId
    }

    fun refreshData() {
        // The old error is cleared before the reload so that only failures from this refresh are
        // shown.
        _uiState.value = uiState.value.copy(isLoading = true, error = null)
        loadData(true)
    }

    fun selectTab(tabIndex: Int) {
        // Selecting the tab already shown leaves the state untouched, so collectors get no
        // redundant emission.
        if (uiState.value.selectedTab == tabIndex) {
            return
        }
        selectedTab = tabIndex
        _uiState.value = uiState.value.copy(selectedTab = selectedTab)
    }

    /**
     * A recognized active provider wins over the default. For example, active null with default
     * "stripe" gives "stripe", an unrecognized active value with default "wepay" gives "wepay",
     * and two unrecognized values give "".
     */
    private fun determinePaymentProvider(team: Team): String {
        val activePaymentProvider = team.activePaymentProvider
        val defaultPaymentProvider = team.defaultPaymentProvider
        return when {
            activePaymentProvider == null && defaultPaymentProvider == null -> ""
            activePaymentProvider != null && (
                    activePaymentProvider == PAYMENT_PROVIDER_OFFLINE ||
                            activePaymentProvider == PAYMENT_PROVIDER_STRIPE ||
                            activePaymentProvider == PAYMENT_PROVIDER_WEPAY
                    ) -> activePaymentProvider
            defaultPaymentProvider != null && (
                    defaultPaymentProvider == PAYMENT_PROVIDER_OFFLINE ||
                            defaultPaymentProvider == PAYMENT_PROVIDER_STRIPE ||
                            defaultPaymentProvider == PAYMENT_PROVIDER_WEPAY
                    ) -> defaultPaymentProvider
            else -> ""
        }
    }
}
