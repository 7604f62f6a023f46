package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.base.session.LoggedInUserSession

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Leaves the team, then invokes [onComplete] with null on success or with the error on failure.
 */
internal suspend fun TeamViewModel.leaveTeamCatching(
        onComplete: (Throwable?) -> Unit
) {
    try {
        memberRepo.leaveTeam()
        // Runs only after leaveTeam succeeds.
        userRepo.removeTeamFromCache(teamId)
        (appSession.userSession() as? LoggedInUserSession)?.clearTeam()
        onComplete(null)
    } catch (e: Throwable) {
        // If this coroutine was cancelled, this rethrows instead of reporting the cancellation as
        // a failure.
        currentCoroutineContext().ensureActive()
        onComplete(e)
    }
}
