/*
 * Closed set of navigation outcomes for this screen, so a when over it can be exhaustive.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer

import com.cyratia.cyratia.navigation.NavigationResult

sealed class SelectVolunteerNavigationState {
    object NoNav : SelectVolunteerNavigationState()
    /**
     * Goes back carrying a NavigationResult, unlike RouteBack, which carries none.
     */
    data class RouteBackWithNavResult(val navResult: NavigationResult) : SelectVolunteerNavigationState()
    object RouteBack : SelectVolunteerNavigationState()
}
