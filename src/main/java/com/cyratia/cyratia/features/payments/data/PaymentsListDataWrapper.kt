/*
 * Loads the data a payments list screen needs and creates team fees through the session's team
 * repositories. getData starts six loads at once and blocks until all of them finish. It then
 * sorts fees by description and sorts members by the team's sort preference before packing
 * everything into PaymentsListData. createTeamFee runs in the background and reports back on the
 * main thread through callbacks.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.templatefactory.TeamFeeTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.mutable.TeamFeeMutable
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberBalance
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.TeamFee
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PaymentsListDataWrapper(val appSession: AppSession) {
    /**
     * Resolved once, on first access, and kept for the wrapper's lifetime; the two getters below
     * instead re-read the session on every access.
     */
    private val memberRepo: MemberRepository by lazy {
        appSession.userSession().teamSession().memberRepository
    }

    /**
     * Each access builds a new RoleProvider from the current user session.
     */
    private val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())

    private val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Blocks the calling thread until all six async loads complete; an exception from any of them
     * cancels the rest and is rethrown from runBlocking.
     */
    fun getData(param: GetParam): PaymentsListData {
        return runBlocking {
            val memberDeffered = async { memberRepo.membersResource.firstSuccessData(param.forceRefresh) }
            val memberBalancesAsync = async { teamRepository.memberBalancesResource.firstSuccessData(param.forceRefresh) }
            val planAsync = async { teamRepository.teamPlanResource.firstSuccessData(param.forceRefresh) }
            val roleDeferred = async { roleProvider.getCurrentRole(param.forceRefresh) }
            val teamFeeDeferred = async { teamRepository.teamFeesResource.firstSuccessData(param.forceRefresh) }
            val prefDeferred = async { teamRepository.prefsResource.firstSuccessData(param.forceRefresh) }
            val memberBalances = memberBalancesAsync.await()
            val plan = planAsync.await()
            val role = roleDeferred.await()
            // Fees are ordered by their description text.
            val teamFees = teamFeeDeferred.await().sortedBy { it.description }
            val pref = prefDeferred.await()
            val members = memberDeffered.await().sortedBy {
                // Only the exact value "last" sorts by last name; any other preference value sorts
                // by first name.
                if (pref.memberSortOrder == "last") {
                    it.lastName
                } else {
                    it.firstName
                }
            }

            PaymentsListData(members, memberBalances, plan, role, teamFees, pref)
        }
    }

    fun createTeamFee(
        teamFee: TeamFeeMutable,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // GlobalScope ties the work to no caller lifecycle, so it keeps running even if the caller
        // goes away.
        GlobalScope.launch {
            // A failure in the repository call skips onSuccess and goes to onFailure on the main
            // thread.
            runCatching {
                teamRepository.createTeamFee(TeamFeeTemplateFactory.getCreateTeamFeeTemplate(teamFee))
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    onFailure(it)
                }
            }
        }
    }

    data class PaymentsListData(
        val members: List<Member>,
        val memberBalances: List<MemberBalance>,
        val plan: Plan,
        val role: TeamRole,
        val teamFees: List<TeamFee>,
        val teamsPreference: TeamsPreference
    )

    /**
     * forceRefresh is passed unchanged to every load in getData.
     */
    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String
    )
}
