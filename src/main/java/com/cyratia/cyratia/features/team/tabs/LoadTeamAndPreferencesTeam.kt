/*
 * Fetches the team from the team repository, passing forceRefresh through unchanged.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun loadTeamAndPreferencesTeam(model: TeamTabsViewModel, forceRefresh: Boolean) =
    model.teamRepo.team(forceRefresh)
