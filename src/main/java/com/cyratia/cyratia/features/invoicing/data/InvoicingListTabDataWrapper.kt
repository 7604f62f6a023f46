package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.core.data.task.get.result.GetBatchInvoicesResult
import com.cyratia.core.data.task.get.result.GetGrantedWepayAccountsResult
import com.cyratia.core.data.task.get.result.GetPlanResult
import com.cyratia.core.data.task.get.result.GetStripeAccountsResult
import com.cyratia.core.data.task.get.result.GetStripePaymentsAccountResult
import com.cyratia.core.data.task.get.result.GetTeamsPreferencesResultCompat
import com.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Role
import com.cyratia.core.models.snapi.StripeAccount
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.models.snapi.WepayAccount
import com.cyratia.core.provider.RoleProvider
import com.cyratia.core.session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InvoicingListTabDataWrapper(val appSession: AppSession) {

    /**
     * The repositories are resolved lazily from the session on first use, not when the wrapper is
     * constructed.
     */
    private val userRepo by lazy { appSession.userSession().userRepository }
    private val teamRepo by lazy { appSession.userSession().teamSession().teamRepository }
    private val roleProvider by lazy { RoleProvider(appSession.userSession().teamSession().memberRepository) }

    data class InvoicingListTabDetailData(
            val team: Team,
            val role: Role,
            val teamPrefs: TeamsPreference,
            val plan: Plan,
            val batchInvoices: List<BatchInvoice>,
            val grantedWePayAccounts: List<WepayAccount>,
            val stripeAccounts: List<StripeAccount>,
            val isStripePaymentSetupComplete: Boolean
    )

    data class Param(val forceRefresh: Boolean,
                     val teamId: String,
                     val roleId: String)

    /**
     * Blocks the calling thread until every fetch finishes. The independent requests run
     * concurrently on the IO dispatcher, and if any one throws, runBlocking cancels the rest and
     * rethrows.
     */
    fun getData(param: Param): InvoicingListTabDetailData = runBlocking {
        val getTeam = async { getTeam(param.teamId, param.forceRefresh) }
        val getRole = async { getRole(param.roleId, param.forceRefresh) }
        // The plan id comes from the team, so the plan request waits for it.
        val getPlan = async { getTeamPlans(getTeam.await().planId, param.forceRefresh) }
        val getBatchInvoices = async { getBatchInvoices(param.forceRefresh) }
        val getTeamPrefs = async { getTeamPreferences(param.forceRefresh) }
        val getGrantedWePayAccounts = async { getGrantedWePayAccounts(param.forceRefresh) }
        val getStripePayAccounts = async { getStripePayAccounts(param.forceRefresh) }

        val team = getTeam.await()
        val role = getRole.await()
        val batchInvoices = getBatchInvoices.await().batchInvoices
        /**
         * first() throws NoSuchElementException when prefs or plans come back empty, which aborts
         * the whole load.
         */
        val teamPrefs = getTeamPrefs.await().prefs.first()
        val plan = getPlan.await().plans.first()
        val grantedWePayAccounts = getGrantedWePayAccounts.await().wepayAccounts
        val stripeAccounts = getStripePayAccounts.await().stripeAccounts
        /**
         * This call needs the account's URL, so it runs only after the Stripe accounts arrive.
         * Only the first account is checked, and a non-Success result counts as setup not
         * complete.
         */
        val isStripePaymentSetupComplete = if (stripeAccounts.isNullOrEmpty()) {
            false
        } else {
            val getStripePayment = teamRepo.getStripePaymentAccounts(stripeAccounts[0].paymentAccountUrl)
            if (getStripePayment is GetStripePaymentsAccountResult.Success) getStripePayment.paymentsAccount.data.isSetupComplete else false
        }

        InvoicingListTabDetailData(team,
                role,
                teamPrefs,
                plan,
                if (batchInvoices.isNullOrEmpty()) listOf() else batchInvoices,
                if (grantedWePayAccounts.isNullOrEmpty()) listOf() else grantedWePayAccounts,
                if (stripeAccounts.isNullOrEmpty()) listOf() else stripeAccounts,
                isStripePaymentSetupComplete)
    }

    private suspend fun getTeam(teamId: String, forceRefresh: Boolean): Team {
        return withContext(Dispatchers.IO) {
            val result = userRepo.team(teamId, forceRefresh)
            // Throws NoSuchElementException if no returned team matches teamId, even when other
            // teams were returned.
            return@withContext result.teams.first { it?.id == teamId }
        }
    }

    private suspend fun getRole(roleId: String, forceRefresh: Boolean): Role {
        return withContext(Dispatchers.IO) {
            return@withContext roleProvider.get(roleId, forceRefresh)
        }
    }

    private suspend fun getGrantedWePayAccounts(forceRefresh: Boolean): GetGrantedWepayAccountsResult {
        return withContext(Dispatchers.IO) {
            teamRepo.grantedWepayAccounts(forceRefresh)
        }
    }

    private suspend fun getBatchInvoices(forceRefresh: Boolean): GetBatchInvoicesResult {
        return withContext(Dispatchers.IO) {
            teamRepo.batchInvoices(forceRefresh)
        }
    }


    private suspend fun getTeamPreferences(forceRefresh: Boolean): GetTeamsPreferencesResultCompat {
        return withContext(Dispatchers.IO) {
            teamRepo.prefs(forceRefresh)
        }
    }

    private suspend fun getTeamPlans(planId: String, forceRefresh: Boolean): GetPlanResult {
        return withContext(Dispatchers.IO) {
            teamRepo.plan(planId, forceRefresh)
        }
    }

    private suspend fun getStripePayAccounts(forceRefresh: Boolean): GetStripeAccountsResult {
        return withContext(Dispatchers.IO) {
            teamRepo.stripeAccounts(forceRefresh)
        }
    }

}
