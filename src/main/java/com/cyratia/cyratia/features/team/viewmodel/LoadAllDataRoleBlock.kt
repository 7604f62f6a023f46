package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.provider.RoleProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Fetches the user's current role and posts it to the live data, then loads events and member
 * availabilities and, if requested, force-refreshes the Hoyle cards.
 */
internal suspend fun TeamViewModel.loadAllDataRoleBlock(scope: CoroutineScope, forceRefresh: Boolean): List<Unit> {
    val roleProvider = RoleProvider(appSession.userSession())
    val role = roleProvider.getCurrentRole(forceRefresh)

    currentRoleLiveData.postValue(role)
    // The single async block is awaited before returning, so callers get a one-element list only
    // after events, availabilities and any Hoyle refresh finish.
    return listOf(
        scope.async {
            getAllEvents(forceRefresh)
            getMemberAvailabilities(forceRefresh)
            if (forceRefresh) {
                teamRepo.hoyleCardsResource.forceRefresh()
            }
        },
    ).awaitAll()
}
