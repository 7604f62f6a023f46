/*
 * Gathers the members, member payments, current role, team, one team fee and team preferences, and
 * sends team fee updates and deletions to the team repository. getData starts six concurrent
 * loads, waits for all of them, picks the requested fee and sorts the members, then bundles
 * everything into PaymentsByFeeData. updateTeamFee and deleteTeamFee return at once and report
 * their outcome through callbacks run on the main dispatcher. All repositories are reached through
 * the app session's current user and team sessions.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.templatefactory.TeamFeeTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.mutable.TeamFeeMutable
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberPayment
import com.cyratia.cyratia.core.models.snapi.Team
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

class PaymentsByFeeDataWrapper(val appSession: AppSession) {

    /**
     * Resolved once on first use and then cached, while teamRepository and roleProvider below are
     * looked up again on every access, so a new RoleProvider is built each time.
     */
    private val memberRepo: MemberRepository by lazy {
        appSession.userSession().teamSession().memberRepository
    }

    private val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())

    private val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository


    data class PaymentsByFeeData(
        val members: List<Member>,
        val memberPayments: List<MemberPayment>,
        val role: TeamRole,
        val team: Team,
        val teamFee: TeamFee,
        val teamsPreference: TeamsPreference
    )

    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String,
        val teamFeeId: String
    )

    /**
     * runBlocking blocks the calling thread until all six async loads finish, and forceRefresh is
     * passed to each of them alike. If any load throws, the exception comes out of getData.
     */
    fun getData(param: GetParam): PaymentsByFeeData = runBlocking {
        val membersSource = async {
            memberRepo.membersResource.firstSuccessData(param.forceRefresh)
        }
        val memberPaymentsSource = async {
            teamRepository.memberPaymentsResource.firstSuccessData(param.forceRefresh)
        }
        val roleSource = async {
            roleProvider.getCurrentRole(param.forceRefresh)
        }
        val teamSource = async {
            teamRepository.teamResource.firstSuccessData(param.forceRefresh)
        }
        val teamFeeSource = async {
            teamRepository.teamFeesResource.firstSuccessData(param.forceRefresh)
        }

        val teamsPreferencesSource = async {
            teamRepository.prefsResource.firstSuccessData(param.forceRefresh)
        }


        val unsortedMembers = membersSource.await()
        val memberPayments = memberPaymentsSource.await()
        val role = roleSource.await()
        val team = teamSource.await()
        /**
         * first throws NoSuchElementException when no loaded fee has teamFeeId, and getData then
         * fails as a whole.
         */
        val teamFee = teamFeeSource.await().first { it.id == param.teamFeeId }
        val teamsPreferences = teamsPreferencesSource.await()

        // Sorted by full name first, then by the team's preferred name field
        val members = unsortedMembers.sortedBy { it.fullName }.sortedBy {
            // sortedBy is stable, so members whose chosen name is equal stay in full-name order;
            // for example two "Ann" first names with full names "Ann Bell" and "Ann Adams" come
            // out Adams then Bell. An empty sort order falls back to first name.
            if (teamsPreferences.memberSortOrder.isEmpty() || teamsPreferences.isMemberSortOrderFirstName) {
                it.firstName
            } else {
                it.lastName
            }
        }

        PaymentsByFeeData(
            members,
            memberPayments,
            role,
            team,
            teamFee,
            teamsPreferences
        )
    }

    fun updateTeamFee(
        teamFee: TeamFeeMutable,
        onSuccess: (TeamFee) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        GlobalScope.launch {
            // Failures in building the template, in the repository update, or thrown by onSuccess
            // itself are all caught here and go to onFailure on the main dispatcher.
            runCatching {
                val teamFeeUpdate = TeamFeeTemplateFactory.getUpdateTeamTemplate(teamFee)
                val updatedTeamFee = teamRepository.updateTeamFee(teamFee.id, teamFeeUpdate)
                withContext(Dispatchers.Main) {
                    onSuccess(updatedTeamFee)
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    onFailure(it)
                }
            }
        }
    }

    fun deleteTeamFee(
        teamFeeId: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        GlobalScope.launch {
            // onSuccess runs only after the repository delete returns without throwing, and any
            // exception is passed to onFailure instead.
            runCatching {
                teamRepository.deleteTeamFee(teamFeeId)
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
}
