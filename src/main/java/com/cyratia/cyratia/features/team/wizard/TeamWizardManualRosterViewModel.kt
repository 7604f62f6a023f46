/*
 * Loads the current team together with its plan's member limit, current member count and whether
 * its sport is a non-sport group, and creates roster members one at a time. Each public method
 * launches a coroutine in viewModelScope and reports through a callback instead of exposing state.
 * The repositories are resolved lazily from the app session on first use, so the user and team
 * sessions must be available before any method runs.
 */
package com.cyratia.cyratia.features.team.wizard

import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.data.templatefactory.MemberTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.surfingpandas.SurfingPandaViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class TeamWizardManualRosterViewModel @Inject constructor(
    val appSession: AppSession
) : SurfingPandaViewModel() {

    /**
     * Lazy, so the session is read on first use and not when the view model is built.
     */
    private val snapiRepository by lazy {
        appSession.snapiRepository
    }

    private val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    private val memberRepo by lazy {
        appSession.userSession().teamSession().memberRepository
    }

    fun getData(onDataLoaded: (response: DataResult) -> Unit) {
        viewModelScope.launch {
            // The plan and sport lookups need this team's planId and sportId, so the loads run in
            // sequence.
            val team = teamRepo.teamResource.firstSuccessData(false)
            val planId = team.planId
            // The plan is loaded with forceRefresh true so the limit is fresh, while the team and
            // sport may be served without a refresh.
            val planMemberLimit = snapiRepository.planResource(planId).firstSuccessData(true).memberLimit

            // The count is the size of a freshly loaded member list, for comparison with
            // planMemberLimit.
            val currentMemberCount = memberRepo.membersResource.firstSuccessData(forceRefresh = true).size
            val sportId = team.sportId
            val isNonSportGroup = snapiRepository.sportResource(sportId).firstSuccessData(false).isNonSportGroup

            onDataLoaded(
                DataResult(
                    team = team,
                    planMemberLimit = planMemberLimit,
                    currentMemberCount = currentMemberCount,
                    isNonSportGroup = isNonSportGroup
                )
            )
        }
    }

    /**
     * forceRefresh is passed straight through, so callers decide whether a cached list is
     * acceptable.
     */
    fun getMembers(forceRefresh: Boolean, onMembersLoaded: (members: List<Member>) -> Unit) {
        viewModelScope.launch {
            onMembersLoaded(
                memberRepo.membersResource.firstSuccessData(forceRefresh = forceRefresh)
            )
        }
    }

    /**
     * Same create as the quick-add roster (member, then email address, then invite). onComplete
     * gets the new member's id, or "" when the member itself could not be created.
     */
    fun createMember(
        teamId: String,
        firstName: String,
        lastName: String,
        email: String,
        isManager: Boolean,
        notifyAsMemberId: String,
        sendInvite: Boolean,
        onComplete: (memberId: String) -> Unit
    ) {
        viewModelScope.launch {
            // Set right after the member is created, so a later email or invite failure still
            // reports the new id.
            var createdId = ""
            runCatching {
                // The member starts from an empty Item, and only the given fields are set.
                val member = Member.Builder(Member.fromItem(Item()))
                    .teamId(teamId).firstName(firstName).lastName(lastName).isManager(isManager).build()
                val createdMember = memberRepo.createMember(
                    MemberTemplateFactory.getCreateUpdateMemberTemplate(member),
                    RosterAddModeSelected.RosterAddMode.ROSTER_QUICK_ADD
                )
                createdId = createdMember.id
                // An invite is only attempted when an email was given and saved, even if
                // sendInvite is true.
                if (email.isNotEmpty()) {
                    memberRepo.createMemberEmailAddress(
                        EmailAddress.Builder(EmailAddress.fromItem(Item()))
                            .memberId(createdMember.id).email(email).hidden(false).receiveTeamEmails(true)
                            .label(if (isManager) "Team Manager" else "Member").build()
                    )
                    if (sendInvite) {
                        memberRepo.invite(teamId, createdMember.id, notifyAsMemberId)
                    }
                }
            }.onFailure { if (it is CancellationException) throw it }
            // Runs after success and after any non-cancellation failure.
            onComplete(createdId)
        }
    }

    /**
     * Bundles the four values from getData so the callback gets them together.
     */
    data class DataResult(
        val team: Team,
        val planMemberLimit: Int,
        val currentMemberCount: Int,
        val isNonSportGroup: Boolean
    )
}
