/*
 * Force-refreshes the team plan resource of the given team session's repository.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

/**
 * Refreshes team plan
 */
internal suspend fun refreshTeamPlan(
    session: TeamSession
) {
    session.teamRepository.teamPlanResource.forceRefresh()
}
