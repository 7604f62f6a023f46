/*
 * Loads team roles for the user's personas, turning any thrown error into a failed Result.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.models.results.GetTeamRolesResult

suspend fun UserRepository.userRoles(forceRefresh: Boolean): Result<GetTeamRolesResult> {
    return try {
        if (forceRefresh) personasResource.forceRefresh()
        // A failure from personasResource is rethrown here and caught below.
        val personas = personasResource.getOrElse { throw it }
        // A null persona list becomes empty, and forceRefresh is passed on.
        val roles = getRoles(personas ?: emptyList(), forceRefresh)
        Result.success(GetTeamRolesResult(roles = roles))
    } catch (e: Throwable) {
        Result.failure(e)
    }.onFailure { GetTeamRolesResult(error = it) }
}
