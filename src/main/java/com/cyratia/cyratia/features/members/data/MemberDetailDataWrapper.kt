/*
 * Gathers everything a member-detail screen needs for one team and one selected member into a
 * single MemberDetailsData, blocking the caller until loading ends. getData fetches the team
 * first, because its sport id, plan id and league flag steer the later loads, then runs the other
 * loads as concurrent async children and awaits them. Statistics load only when the plan and team
 * preferences allow, and league custom data only for teams in a league. deleteMember and
 * inviteMember run apart from this on GlobalScope, report through callbacks and keep their jobs so
 * cancelJobs can stop them.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.CustomDatum
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberStatistic
import com.cyratia.cyratia.core.models.snapi.PhoneNumber
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Statistic
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MemberDetailDataWrapper(val appSession: AppSession) {

    internal val snapiRepository by lazy { appSession.snapiRepository }

    /**
     * Each repository is looked up from the session on first access, not when the wrapper is
     * built.
     */
    private val userRepo by lazy { appSession.userSession().userRepository }
    internal val teamRepo by lazy { appSession.userSession().teamSession().teamRepository }
    internal val memberRepo by lazy { appSession.userSession().teamSession().memberRepository }
    internal val roleProvider by lazy { RoleProvider(appSession.userSession()) }

    /**
     * A new delete or invite call overwrites the stored job, so cancelJobs reaches only the latest
     * of each kind.
     */
    private var deleteMemberJob: Job? = null
    private var inviteMemberJob: Job? = null

    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String,
        val selectedMemberId: String
    )

    data class MemberDetailsData(
        val currentUser: User?,
        val team: Team,
        val teamPreferences: TeamsPreference?,
        val teamPlan: Plan?,
        val members: List<Member>,
        val sport: Sport?,
        val role: TeamRole,
        val emails: List<EmailAddress>,
        val phones: List<PhoneNumber>,
        val contacts: List<Contact>,
        val memberStatistics: List<MemberStatistic>,
        val statistics: List<Statistic>,
        val memberCustomData: List<CustomDatum>,
        val leagueCustomData: List<LeagueCustomDatum>
    ) {
        /**
         * Returns null when no loaded member has the id, and the first match when several do.
         */
        fun getMemberById(id: String): Member? = members.firstOrNull { it.id == id }
    }

    /**
     * runBlocking holds the calling thread until every child finishes; a child that throws cancels
     * its siblings and the exception leaves getData.
     */
    fun getData(param: Param): MemberDetailsData = runBlocking {
        // Awaited before anything else starts, since the sport, plan and league-data steps below
        // read fields of the team.
        val team = getTeam(param.teamId, param.forceRefresh)
        val currentUserDeferred = async { getDataCurrentUserAsync(param) }
        val membersDeferred = async { getDataMembersAsync(param) }
        val sportDeferred = async { snapiRepository.sportResource(team.sportId).firstSuccessData(param.forceRefresh) }
        val teamPreferencesDeferred = async { getDataTeamPreferencesAsync(param) }
        val teamPlanDeferred = async { snapiRepository.planResource(team.planId).firstSuccessData(param.forceRefresh) }
        val roleDeferred = async { roleProvider.getCurrentRole(param.forceRefresh) }
        val memberPhonesDeferred = async { memberPhonesAsync(this@MemberDetailDataWrapper, param) }
        val contactsDeferred = async { memberRepo.contactsForMemberResource(param.selectedMemberId).firstSuccessData(param.forceRefresh) }
        val memberCustomDataDeferred = async { memberCustomDataAsync(this@MemberDetailDataWrapper, param) }

        // Runs inline while the async loads proceed, and never throws because getEmails turns
        // failures into an empty list.
        val emails = getEmails(param)

        val currentUser = currentUserDeferred.await()
        val members = membersDeferred.await()
        val sport = sportDeferred.await()
        val teamPreferences = teamPreferencesDeferred.await()
        val teamPlan = teamPlanDeferred.await()
        val role = roleDeferred.await()
        // A null phone result becomes an empty list, so the data class never holds null here.
        val memberPhones = memberPhonesDeferred.await() ?: emptyList()
        val contacts = contactsDeferred.await()

        val memberStatistics: List<MemberStatistic>
        val statistics: List<Statistic>

        // Both statistic loads need all three conditions: a plan with statistics, non-null
        // preferences, and statistics enabled in them; a plan with statistics but null preferences
        // gives two empty lists.
        if (teamPlan.hasStatistics && teamPreferences != null && teamPreferences.isStatisticsEnabled) {
            val memberStatisticsDeferred = async { memberStatisticsAsync(this@MemberDetailDataWrapper, param) }
            val statisticsDeferred = async { teamStatisticsAsync(this@MemberDetailDataWrapper, param) }
            memberStatistics = memberStatisticsDeferred.await()
            statistics = statisticsDeferred.await()
        } else {
            memberStatistics = emptyList()
            statistics = emptyList()
        }

        // Started at the top, so this load has been running alongside the statistics requests.
        val memberCustomData: List<CustomDatum> = memberCustomDataDeferred.await()

        val leagueCustomData: List<LeagueCustomDatum> = if (team.isInLeague) {
            // Awaited as soon as it starts, so this load runs after the others rather than
            // alongside them.
            async { leagueCustomDataAsync(this@MemberDetailDataWrapper, param) }.await()
        } else {
            emptyList()
        }

        MemberDetailsData(currentUser,
            team,
            teamPreferences,
            teamPlan,
            members,
            sport,
            role,
            emails,
            memberPhones,
            contacts,
            memberStatistics,
            statistics,
            memberCustomData,
            leagueCustomData)
    }

    private suspend fun getEmails(param: Param): List<EmailAddress> = withContext(Dispatchers.IO) {
        try {
            // For example, with forceRefresh false and one address invitable but not yet accepted,
            // the list is fetched a second time with refresh forced; with forceRefresh true there
            // is only one fetch.
            var emails = memberRepo.contactEmailAddressesForMemberResource(param.selectedMemberId).firstSuccessData(param.forceRefresh)

            // An invitable address that is not accepted yet is reloaded from the server
            if (!param.forceRefresh && emails.any { it.isInvitable && !it.isAccepted }) {
                emails = memberRepo.contactEmailAddressesForMemberResource(param.selectedMemberId).firstSuccessData(true)
            }
            emails
        } catch (throwable: Throwable) {
            emptyList<EmailAddress>()
        }
    }

    /**
     * Unlike getEmails, failures are not caught here, so a missing team aborts getData.
     */
    suspend fun getTeam(teamId: String, forceRefresh: Boolean): Team = withContext(Dispatchers.IO) {
        userRepo.teamResource(teamId).firstSuccessData(forceRefresh)
    }

    fun deleteMember(mSelectedMember: Member, onMemberDeleted: () -> Unit, onFailure: (Throwable) -> Unit) {
        // Launched without a dispatcher, so the delete and both callbacks run on
        // Dispatchers.Default threads, not the caller's thread.
        deleteMemberJob = GlobalScope.launch {
            try {
                memberRepo.deleteMember(mSelectedMember.id)
                onMemberDeleted()
            }
            catch (throwable: Throwable) {
                onFailure(throwable)
            }
        }
    }

    fun inviteMember(notifyMemberId: String, emails: List<EmailAddress>, onMemberInvited: () -> Unit, onFailure: (Throwable) -> Unit) {
        inviteMemberJob = GlobalScope.launch {
            try {
                // The contact id comes from the first address only; an empty list makes first()
                // throw, which reaches onFailure.
                val contactId = emails.first().contactId
                // Ids are joined with the default ", " separator, so ids a and b are sent as "a,
                // b".
                val emailAddressIds = emails.joinToString { it.id }
                memberRepo.inviteContact(contactId, emailAddressIds, notifyMemberId)
                onMemberInvited()
            }
            catch (throwable: Throwable) {
                onFailure(throwable)
            }
        }
    }

    /**
     * Either job may be null if never started; cancelling a job that has already finished has no
     * effect.
     */
    fun cancelJobs() {
        deleteMemberJob?.cancel()
        inviteMemberJob?.cancel()
    }
}
