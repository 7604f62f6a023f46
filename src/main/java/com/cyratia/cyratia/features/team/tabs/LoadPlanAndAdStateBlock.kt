package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadPlanAndAdStateBlock(
    model: TeamTabsViewModel,
    forceRefresh: Boolean,
) {
    // Hoyle cards load beside the chain below, so their fetch never delays the ad context; both
    // results are discarded.
    listOf(
        async { model.teamRepo.hoyleCards(forceRefresh) },
        async {
            // Plan, active teams and team are loaded in order before the ad context is read.
            model.getPlan(forceRefresh)
            model.userRepo.activeTeams(forceRefresh)
            model.teamRepo.team(forceRefresh)
            model.appSession.userSession().adRepository.adContext()
        }
    ).awaitAll()
}
