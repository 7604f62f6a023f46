/*
 * Returns whatever teamRepo.prefs gives when called with true.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun refreshRosterPrefs(model: TeamTabsViewModel) = model.teamRepo.prefs(true)
