/*
 * Returns snapiRepo's current user, passing forceRefresh unchanged to that repository call.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun TeamTabsViewModel.loadCurrentUser(forceRefresh: Boolean) = snapiRepo.currentUser(forceRefresh)
