/*
 * Fetches team preferences from the team repository, passing forceRefresh through.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun loadTeamAndPreferencesPrefs(model: TeamTabsViewModel, forceRefresh: Boolean) =
    model.teamRepo.prefs(forceRefresh)
