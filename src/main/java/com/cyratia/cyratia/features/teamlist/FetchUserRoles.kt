package com.cyratia.cyratia.features.teamlist

import com.cyratia.cyratia.core.models.results.GetTeamRolesResult

/**
 * Gets team roles from userRepo, passing forceRefresh through unchanged.
 */
suspend fun TeamListViewModel.fetchUserRoles(forceRefresh: Boolean): GetTeamRolesResult {
    return userRepo.userRoles(forceRefresh)
}
