/*
 * Returns the team repository's team result, requested with true.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun refreshScheduleTeam(model: TeamTabsViewModel) = model.teamRepo.team(true)
