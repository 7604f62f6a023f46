/*
 * Backs a quick-add roster screen. It loads the current team, its plan's member limit, the member
 * count and the sport's non-sport flag; it also loads the member list and creates a member with an
 * optional email address and invite. Each public method launches a coroutine in viewModelScope and
 * reports its result through a callback instead of returning it. The repositories come from the
 * app session's user and team sessions and are resolved on first use, not at construction.
 * Loading-state handling is delegated to SurfingPandaLoadingObserver.
 */
package com.cyratia.cyratia.features.roster.quickadd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.data.templatefactory.MemberTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class QuickAddRosterViewModel @Inject constructor(
    val appSession: AppSession
) : ViewModel(), LoadingObserver by SurfingPandaLoadingObserver() {
    /**
     * Each repository is read from the session lazily, so the session chain is walked only when a
     * method first needs that repository.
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

    fun getData(onDataLoaded: (DataResult) -> Unit) {
        viewModelScope.launch {
            // Failures are swallowed; the callback is only invoked on success.
            runCatching {
                // The team loads first because the plan and sport lookups need its planId and
                // sportId.
                val team = teamRepo.teamResource.firstSuccessData()
                val plan = snapiRepository.planResource(team.planId)
                    .firstSuccessData()

                val maxMembers = plan.memberLimit
                // The count is the size of the first successful members list, with no filtering by
                // role.
                val numMembers = memberRepo.membersResource.firstSuccessData().size

                val sportResource = snapiRepository.sportResource(team.sportId)
                // The refresh is requested before waiting, so the first success value read below
                // comes after that refresh request.
                sportResource.forceRefresh()
                val sport = sportResource.flow.firstSuccess() as Resource.Success<Sport>
                val isNonSportAssisted = sport.data.isNonSportGroup

                onDataLoaded(
                    DataResult(
                        team = team,
                        planMemberLimit = maxMembers,
                        currentMemberCount = numMembers,
                        isNonSportGroup = isNonSportAssisted
                    )
                )
            }
        }
    }

    fun getMembers(forceRefresh: Boolean, onMembersLoaded: (List<Member>) -> Unit) {
        viewModelScope.launch {
            // As in getData, a failure means onMembersLoaded is never called, and forceRefresh is
            // passed straight to the member resource.
            runCatching {
                onMembersLoaded(memberRepo.membersResource.firstSuccessData(forceRefresh))
            }
        }
    }

    fun createMember(
        teamId: String,
        firstName: String,
        lastName: String,
        email: String,
        isManager: Boolean,
        notifyAsMemberId: String,
        sendInvite: Boolean,
        onComplete: (CreateMemberData) -> Unit
    ) {
        viewModelScope.launch {
            // onComplete is called unless the scope is cancelled. An exception before the member is
            // created is passed on as Error; one thrown after it gives Success without an address.
            var created: Member? = null
            runCatching {
                // The member starts from an empty Item, and only the team, names and manager flag
                // are set before it is sent.
                val member = Member.Builder(Member.fromItem(Item()))
                    .teamId(teamId)
                    .firstName(firstName)
                    .lastName(lastName)
                    .isManager(isManager)
                    .build()

                val createdMember = memberRepo.createMember(
                    MemberTemplateFactory.getCreateUpdateMemberTemplate(member),
                    RosterAddModeSelected.RosterAddMode.ROSTER_QUICK_ADD
                )
                // This is stored outside the runCatching result so a later email or invite failure
                // can still report the member that was created.
                created = createdMember

                // With an empty email, no address is created and no invite is sent, even when
                // sendInvite is true.
                if (email.isNotEmpty()) {
                    val memberEmailAddress = EmailAddress.Builder(EmailAddress.fromItem(Item()))
                        .memberId(createdMember.id)
                        .email(email)
                        .hidden(false)
                        .receiveTeamEmails(true)
                        .label(if (isManager) "Team Manager" else "Member")
                        .build()

                    val createdEmailAddress = memberRepo.createMemberEmailAddress(
                        memberEmailAddress
                    )

                    // The invite is sent only after the email address has been created, so the
                    // member has an address first.
                    if (sendInvite) {
                        memberRepo.invite(teamId, createdMember.id, notifyAsMemberId)
                    }

                    CreateMemberData.Success(
                        member = createdMember,
                        emailAddress = createdEmailAddress
                    )
                } else {
                    CreateMemberData.Success(
                        member = createdMember,
                        emailAddress = null
                    )
                }
            }.onFailure { if (it is CancellationException) throw it }
                .also { onComplete(it.getOrElse { e -> created?.let { m -> CreateMemberData.Success(member = m, emailAddress = null) } ?: CreateMemberData.Error(e) }) }
        }
    }

    /**
     * This is the result handed to createMember's onComplete: Success carries the created member
     * and possibly its address, and Error carries the exception thrown before the member existed.
     */
    sealed class CreateMemberData {
        data class Success(
            val member: Member,
            val emailAddress: EmailAddress?
        ) : CreateMemberData()

        data class Error(val throwable: Throwable) : CreateMemberData()
    }

    /**
     * This holds the values getData gathers. The member count and plan limit are passed on side by
     * side and are not compared here.
     */
    data class DataResult(
        val team: Team,
        val planMemberLimit: Int,
        val currentMemberCount: Int,
        val isNonSportGroup: Boolean
    )
}
