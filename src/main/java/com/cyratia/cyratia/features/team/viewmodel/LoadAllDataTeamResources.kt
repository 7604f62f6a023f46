package com.cyratia.cyratia.features.team.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Refreshes the team resources in parallel, then the ad context once all of them are done.
internal suspend fun loadAllDataTeamResources(viewModel: TeamViewModel, force: Boolean, scope: CoroutineScope) {
    // With force false, only the team resource is refreshed.
    listOf(
        scope.async { refreshTeamAlways(viewModel) },
        scope.async { refreshSportsIfForced(viewModel, force) },
        scope.async { refreshPrefsIfForced(viewModel, force) },
        scope.async { refreshTeamPlanIfForced(viewModel, force) },
    ).awaitAll()

    // awaitAll rethrows the first failure, skipping the ad context refresh.
    viewModel.adContextProvider.refreshAdContext()
}
