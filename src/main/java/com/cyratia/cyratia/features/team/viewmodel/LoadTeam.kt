/*
 * Force-refreshes the team resource when asked, and logs any failure instead of rethrowing it.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.lumberjack.Lumberjack

internal suspend fun loadTeam(
    forceRefresh: Boolean,
    viewModel: TeamViewModel
) {
    try {
        if (forceRefresh) {
            // With catchExceptions = false, refresh errors can reach the catch below and be
            // logged.
            viewModel.teamRepo.teamResource.forceRefresh(catchExceptions = false)
        }
    } catch (error: Throwable) {
        Lumberjack().log("Error loading team", error, TeamViewModel::class.simpleName)
    }
}
