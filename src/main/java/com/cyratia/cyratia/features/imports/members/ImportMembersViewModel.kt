/*
 * Combines four repository streams (the user's active teams, the selected team, importable members
 * and sports) into a single ImportMembersData value for the import screen, and runs the member
 * import. The streams are only wired into importMembersDataLiveData when a team is selected at
 * construction; otherwise it never receives a value. importMembers works separately: it imports
 * the chosen members and then refreshes the member list, reporting the outcome through a callback.
 */
package com.cyratia.cyratia.features.imports.members

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ImportMembersViewModel @Inject constructor(private val appSession: AppSession) : ViewModel() {
    private val activeTeamsLiveData: LiveData<List<Team>> = appSession.userSession().userRepository.activeTeamsResource.flow.resourceDataLiveData()
    private val teamLiveData: LiveData<Team> = appSession.userSession().teamSession().teamRepository.teamResource.flow.resourceDataLiveData()
    private val importableMembersLiveData: LiveData<List<Member>> = appSession.userSession().userRepository.importableMembersResource.flow.resourceDataLiveData()
    private val sportsLiveData: LiveData<List<Sport>> = appSession.snapiRepository.sportsResource.flow.resourceDataLiveData()

    val importMembersDataLiveData = ClearableMediatorLiveData<ImportMembersData>()

    init {
        // Without a selected team, no sources are attached and the screen's data stays empty.
        if (appSession.hasSelectedTeam()) {
            setupStateSources()
        }
    }

    // Publishes data only once teams, the team's sport and importable members are all available.
    private fun setupStateSources() {
        importMembersDataLiveData.setSources(activeTeamsLiveData, teamLiveData, sportsLiveData, importableMembersLiveData) {
            val teams = activeTeamsLiveData.value
            val team = teamLiveData.value
            // The sport is found by matching the team's sportId against the sports list; if
            // nothing matches, sport stays null and nothing is published.
            val sport = sportsLiveData.value?.find { it.id == team?.sportId }
            val importableMembers = importableMembersLiveData.value

            // Empty lists count as missing, so the last published value, if any, is kept rather
            // than replaced.
            if (teams.isNullOrEmpty() || sport == null || importableMembers.isNullOrEmpty()) {
                return@setSources
            }

            // postValue allows this block to publish from a background thread.
            importMembersDataLiveData.postValue(ImportMembersData(teams, sport, importableMembers))
        }
    }

    fun importMembers(memberIds: List<String>, inviteToJoin: Boolean, onComplete: (success: Boolean) -> Unit) {
        viewModelScope.launch {
            // The refresh runs only after the import returns, and onComplete(true) only after both
            // succeed; any exception from either step reports false.
            runCatching {
                appSession.userSession().teamSession().memberRepository.importMembers(memberIds, inviteToJoin)
                appSession.userSession().teamSession().memberRepository.membersResource.forceRefresh()
                onComplete(true)
            }.onFailure {
                onComplete(false)
            }
        }
    }
}
