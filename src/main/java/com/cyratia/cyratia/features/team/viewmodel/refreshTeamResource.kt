/*
 * Force-refreshes the team resource held by the given session's team repository.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

/**
 * Refreshes team resource
 */
internal suspend fun refreshTeamResource(
    session: TeamSession
) {
    session.teamRepository.teamResource.forceRefresh()
}
