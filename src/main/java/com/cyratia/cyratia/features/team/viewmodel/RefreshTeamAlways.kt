/*
 * Force-refreshes the team repository's team resource on every call, since no force flag gates it.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun refreshTeamAlways(viewModel: TeamViewModel) {
    viewModel.teamRepo.teamResource.forceRefresh(false)
}
