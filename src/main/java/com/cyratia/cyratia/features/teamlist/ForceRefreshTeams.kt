package com.cyratia.cyratia.features.teamlist

/**
 * Unlike its siblings, takes no flag and always refreshes selectable teams.
 */
suspend fun TeamListViewModel.forceRefreshTeams() {
    forceRefreshSelectableTeams()
}
