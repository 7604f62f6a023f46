/*
 * Lists, as a sealed hierarchy, every navigation outcome the edit-assignment screen can emit, so
 * an exhaustive when must handle all five.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment

import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NavigationResult

sealed class NavigationState {
    object RouteBack : NavigationState()
    object NoNavigation : NavigationState()
    data class RouteBackWithNavResult(val navResult: NavigationResult) : NavigationState()
    data class NavigateToDestination(val destination: Destination) : NavigationState()
    /**
     * Carries both the interstitial to show and the navigation result to return, keeping the two
     * together in one state.
     */
    data class ShowInterstitialAndExitWithNavResult(
        val showInterstitialState: AssignedInterstitialState.ShowAssignedInterstitialState,
        val navResult: NavigationResult,
    ) : NavigationState()
}
