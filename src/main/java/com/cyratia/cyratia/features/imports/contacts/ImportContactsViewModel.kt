/*
 * Merges the user, team, sport, plan and roster streams from the session into one
 * ImportContactsData value for the contact-import screen, and runs the import itself.
 * setupStateSources attaches every source to importContactsDataLiveData, which rebuilds whenever
 * any of them changes. importContacts sends the selected device contacts to the member repository
 * in viewModelScope and reports counts through a callback.
 */
package com.cyratia.cyratia.features.imports.contacts

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ImportContactsViewModel @Inject constructor(
    private val appSession: AppSession,
) : ViewModel() {
    /**
     * Each LiveData's value is null until it first emits, and the merge below treats that as not
     * ready yet.
     */
    private val userLiveData: LiveData<User> = appSession.snapiRepository.currentUserResource.flow.resourceDataLiveData()

    private val teamLiveData: LiveData<Team> = appSession.userSession().teamSession().teamRepository.teamResource.flow.resourceDataLiveData()

    private val sportsLiveData: LiveData<List<Sport>> = appSession.snapiRepository.sportsResource.flow.resourceDataLiveData()

    private val planLiveData: LiveData<Plan> = appSession.userSession().teamSession().teamRepository.teamPlanResource.flow.resourceDataLiveData()

    private val membersLiveData: LiveData<List<Member>> = appSession.userSession().teamSession().memberRepository.membersResource.flow.resourceDataLiveData()

    val importContactsDataLiveData = ClearableMediatorLiveData<ImportContactsData>()

    init {
        // Sources are attached only when a team is selected at construction; otherwise
        // importContactsDataLiveData never receives a value.
        if (appSession.hasSelectedTeam()) {
            setupStateSources()
        }
    }

    // Posts the combined data only once every source has a value and the roster is not empty.
    private fun setupStateSources() {
        importContactsDataLiveData.setSources(
            userLiveData,
            teamLiveData,
            sportsLiveData,
            planLiveData,
            membersLiveData
        ) {
            val currentUser = userLiveData.value
            val team = teamLiveData.value
            // Picks the team's sport from the full list by id; if no entry matches team.sportId,
            // sport stays null and nothing is posted.
            val sport = sportsLiveData.value?.find { it.id == team?.sportId }
            val plan = planLiveData.value
            val members = membersLiveData.value
            // A missing piece or an empty roster skips this update, leaving any earlier posted
            // value in place.
            if (currentUser == null || team == null || sport == null || plan == null || members.isNullOrEmpty()) return@setSources
            // postValue hands the value to the main thread, so several quick source changes may
            // reach observers only as the latest one.
            importContactsDataLiveData.postValue(
                ImportContactsData(
                    currentUser = currentUser,
                    team = team,
                    sport = sport,
                    plan = plan,
                    members = members,
                )
            )
        }
    }

    fun importContacts(
        selectedContacts: List<DeviceContact>,
        notifyAsMemberId: String,
        inviteToJoin: Boolean,
        isManager: Boolean,
        onComplete: (ImportContactsResult) -> Unit,
    ) {
        // Tied to viewModelScope, so clearing the ViewModel mid-import cancels the coroutine and
        // onComplete may never run.
        viewModelScope.launch {
            val createdMembers = appSession.userSession().teamSession().memberRepository
                .importDeviceContacts(
                    selectedContacts,
                    notifyAsMemberId,
                    inviteToJoin,
                    isManager,
                )
            // For example, three returned members with two having inviteSent set give
            // membersCreated 3 and invitesSent 2.
            onComplete(
                ImportContactsResult(
                    membersCreated = createdMembers.size,
                    invitesSent = createdMembers.count { it.inviteSent }
                )
            )
        }
    }
}
