/*
 * Returns teamRepo.prefs(true), the same call the roster prefs refresh makes.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun refreshSchedulePrefs(model: TeamTabsViewModel) = model.teamRepo.prefs(true)
