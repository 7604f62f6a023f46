/*
 * Loads roles and event lists at the same time, stores their combined results, then loads member
 * availabilities and returns the hoyle cards.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadAllDataEventsAndHoyleCards(viewModel: TeamTabsViewModel, forceRefresh: Boolean): Any? {
    // The four async calls start together in the caller's scope.
    val userRolesDeferred = async { viewModel.userRepo.userRoles(viewModel.roleId) }
    val upcomingEventsDeferred = async { viewModel.eventRepo.upcomingEvents(viewModel.upcomingEventsStartTime, forceRefresh) }
    val upcomingGamesDeferred = async { viewModel.eventRepo.upcomingGames(viewModel.upcomingGamesStartTime, forceRefresh) }
    val pastEventsDeferred = async { viewModel.eventRepo.pastEvents(viewModel.pastEventsEndTime, forceRefresh) }
    // awaitAll waits for all four results, or fails on the first failure before setAllEventIds
    // runs.
    viewModel.setAllEventIds(awaitAll(userRolesDeferred, upcomingEventsDeferred, upcomingGamesDeferred, pastEventsDeferred))
    // Runs in order after setAllEventIds, not in parallel.
    viewModel.getMemberAvailabilities(forceRefresh)
    return viewModel.teamRepo.hoyleCards(forceRefresh)
}
