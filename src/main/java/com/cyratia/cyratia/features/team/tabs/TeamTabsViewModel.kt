package com.cyratia.cyratia.features.team.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class TeamTabsViewModel : ViewModel() {

    /**
     * All six refreshes run at once; if any one throws, the others are cancelled because they
     * share this launch.
     */
    private fun refreshOverflowTabData() {
        viewModelScope.launch {
            awaitAll(
                async { overflowTab1() },
                async { overflowTab2() },
                async { overflowTab3() },
                async { overflowTab4() },
                async { overflowTab5() },
                async { snapiRepo.sports(true) },
            )
        }
    }

    private fun refreshOverviewTabData() {
        viewModelScope.launch {
            awaitAll(
                async {
                    // The ad context is read only after team, prefs and plan are loaded.
                    listOf(
                        async { teamRepo.team(true) },
                        async { teamRepo.prefs(true) },
                        async { getPlan(true) },
                    ).awaitAll()
                    appSession.userSession().adRepository.adContext()
                },
                async {
                    // Availabilities are requested only after events finish, while this branch
                    // runs alongside the team, prefs and plan branch.
                    getAllEvents(shouldRefresh = true)
                    getMemberAvailabilities(shouldRefresh = true)
                    teamRepo.hoyleCards(true)
                },
            )
        }
    }

    private fun refreshRosterTabData() {
        viewModelScope.launch {
            awaitAll(
                async { teamRepo.team(true) },
                async { snapiRepo.sports(true) },
                async { getRoles(shouldRefresh = true) },
                async { getCustomFields(shouldRefresh = true) },
                async {
                    // This keeps the overview tab's events-then-availabilities order while the
                    // other roster fetches run concurrently.
                    getAllEvents(shouldRefresh = true)
                    getMemberAvailabilities(shouldRefresh = true)
                },
            )
        }
    }
}
