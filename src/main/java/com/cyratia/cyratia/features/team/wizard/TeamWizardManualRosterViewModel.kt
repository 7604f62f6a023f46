package com.cyratia.cyratia.features.team.wizard

import androidx.lifecycle.viewModelScope
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.session.AppSession
import com.cyratia.core.surfingpandas.SurfingPandaViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamWizardManualRosterViewModel @Inject constructor(
    val appSession: AppSession
) : SurfingPandaViewModel() {

    /**
     * These are resolved lazily, so the user and team sessions are read on first use rather than
     * when the view model is built.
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

    /**
     * The callback runs only if the coroutine finishes before viewModelScope is cancelled.
     */
    fun getData(onDataLoaded: (response: DataResult) -> Unit) {
        viewModelScope.launch {
            val team = teamRepo.team(false).teams.first()
            val planId = team.planId
            val planMemberLimit = snapiRepository.plan(planId, true).plans.first().memberLimit

            // Members are always refetched here so the count compared with the plan limit matches
            // the server, while the team and sport are read without forcing a refresh.
            val currentMemberCount = memberRepo.members(forceRefresh = true).members.size
            val sportId = team.sportId
            val isNonSportGroup = snapiRepository.sport(sportId, false).sports.first().isNonSportGroup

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

    fun getMembers(forceRefresh: Boolean, onMembersLoaded: (members: List<Member>) -> Unit) {
        viewModelScope.launch {
            onMembersLoaded(
                memberRepo.members(forceRefresh = forceRefresh).members
            )
        }
    }

    data class DataResult(
        val team: Team,
        val planMemberLimit: Int,
        val currentMemberCount: Int,
        val isNonSportGroup: Boolean
    )
}
