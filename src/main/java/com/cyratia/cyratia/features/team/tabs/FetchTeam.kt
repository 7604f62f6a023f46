/*
 * Fetches the team from the team repository, always passing forceRefresh as true.
 */
package com.cyratia.cyratia.features.team.tabs

private suspend fun TeamTabsViewModel.fetchTeam() = teamRepo.team(forceRefresh = true)
