/*
 * Fetches team preferences from the team repository, always passing forceRefresh as true.
 */
package com.cyratia.cyratia.features.team.tabs

private suspend fun TeamTabsViewModel.fetchPrefs() = teamRepo.prefs(forceRefresh = true)
