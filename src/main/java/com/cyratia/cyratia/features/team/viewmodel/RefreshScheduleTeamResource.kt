/*
 * Force-refreshes the team resource, suspending until done and passing any error to the caller.
 */
package com.cyratia.cyratia.features.team.viewmodel

class RefreshScheduleTeamResource(
    private val model: TeamViewModel
) {
    suspend operator fun invoke() {
        model.teamRepo.teamResource.forceRefresh(false)
    }
}
