/*
 * Loads everything the invoicing list tab shows for a team in one blocking call. getData starts a
 * coroutine for each resource, and each helper switches to Dispatchers.IO to read the first
 * successful value from a repository resource. getData then awaits them all and packs the results
 * into InvoicingListTabDetailData. The plan request waits on the team result. The Stripe setup
 * check runs only after the Stripe accounts arrive. The repositories and the RoleProvider are
 * built from the AppSession on first use.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.StripeAccount
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InvoicingListTabDataWrapper(val appSession: AppSession) {

    /**
     * Lazy, so the session is first queried when a fetch actually runs, not when the wrapper is
     * created.
     */
    private val userRepo by lazy { appSession.userSession().userRepository }
    private val teamRepo by lazy { appSession.userSession().teamSession().teamRepository }
    private val roleProvider by lazy { RoleProvider(appSession.userSession()) }

    data class InvoicingListTabDetailData(
            val team: Team,
            val role: TeamRole,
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
     * runBlocking holds the calling thread until every child coroutine and the Stripe setup lookup
     * finish. A failure in any awaited fetch is rethrown from getData.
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

        /**
         * These awaits only collect results. All seven requests were already started above and run
         * at the same time, so this order does not delay any of them.
         */
        val team = getTeam.await()
        val role = getRole.await()
        val batchInvoices = getBatchInvoices.await()
        val teamPrefs = getTeamPrefs.await()
        val plan = getPlan.await()
        val grantedWePayAccounts = getGrantedWePayAccounts.await()
        val stripeAccounts = getStripePayAccounts.await()
        /**
         * Only the first Stripe account's payment URL is checked. With no accounts the answer is
         * false and no request is made.
         */
        val isStripePaymentSetupComplete = if (stripeAccounts.isNullOrEmpty()) {
            false
        } else {
            // runCatching turns any exception from the payment lookup into null, so a failed
            // lookup reports setup as incomplete instead of failing the whole load.
            val getStripePayment = runCatching { teamRepo.getStripePaymentAccounts(stripeAccounts[0].paymentAccountUrl) }.getOrNull()
            if (getStripePayment != null) getStripePayment.data.isSetupComplete else false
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

    /**
     * forceRefresh is passed to the resource, and the same flag drives every fetch in one getData
     * call.
     */
    private suspend fun getTeam(teamId: String, forceRefresh: Boolean): Team {
        return withContext(Dispatchers.IO) {
            return@withContext userRepo.teamResource(teamId).firstSuccessData(forceRefresh)
        }
    }

    private suspend fun getRole(roleId: String, forceRefresh: Boolean): TeamRole {
        return withContext(Dispatchers.IO) {
            return@withContext roleProvider.getCurrentRole(forceRefresh)
        }
    }

    /**
     * listOfNotNull wraps the single nullable account, giving an empty list when none is found and
     * a one-element list otherwise, for example null → [] and account → [account].
     */
    private suspend fun getGrantedWePayAccounts(forceRefresh: Boolean): List<WepayAccount> {
        return withContext(Dispatchers.IO) {
            listOfNotNull(teamRepo.grantedWepayAccountResource.firstSuccessOrNullData(forceRefresh))
        }
    }

    private suspend fun getBatchInvoices(forceRefresh: Boolean): List<BatchInvoice> {
        return withContext(Dispatchers.IO) {
            teamRepo.teamBatchInvoicesResource.firstSuccessData(forceRefresh)
        }
    }


    private suspend fun getTeamPreferences(forceRefresh: Boolean): TeamsPreference {
        return withContext(Dispatchers.IO) {
            teamRepo.prefsResource.firstSuccessData(forceRefresh)
        }
    }

    /**
     * Plans come from the snapiRepository, keyed by the planId taken from the loaded team, not
     * from the team repository.
     */
    private suspend fun getTeamPlans(planId: String, forceRefresh: Boolean): Plan {
        return withContext(Dispatchers.IO) {
            appSession.snapiRepository.planResource(planId).firstSuccessData(forceRefresh)
        }
    }

    /**
     * As with WePay, at most one Stripe account is returned, and getData relies on index 0 being
     * that account.
     */
    private suspend fun getStripePayAccounts(forceRefresh: Boolean): List<StripeAccount> {
        return withContext(Dispatchers.IO) {
            listOfNotNull(teamRepo.stripeAccountResource.firstSuccessOrNullData(forceRefresh))
        }
    }

}
