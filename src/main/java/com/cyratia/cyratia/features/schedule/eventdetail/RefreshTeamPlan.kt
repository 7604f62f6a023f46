/*
 * Force-refreshes the view model's team plan when asked, and does nothing otherwise.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

suspend fun EventDetailViewModel.refreshTeamPlan(forceRefresh: Boolean) {
    if (forceRefresh) {
        teamPlanResource.forceRefresh()
    }
}
