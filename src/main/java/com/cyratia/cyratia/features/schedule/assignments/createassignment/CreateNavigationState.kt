package com.cyratia.cyratia.features.schedule.assignments.createassignment

import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NavigationResult

/**
 * Holds the possible navigation states when creating an assignment, i.e.
 * navigate back to the previous screen or to another destination
 */
sealed class CreateNavigationState {
    object NoNavigation : CreateNavigationState()
    object RouteBack : CreateNavigationState()
    /**
     * Unlike RouteBack, this returns a nav result to the previous screen.
     */
    data class RouteBackWithNavResult(val navResult: NavigationResult) : CreateNavigationState()
    /**
     * The interstitial state defaults to null, so this exit can be built with only a nav result.
     */
    data class ShowInterstitialAndExitWithNavResult(val showInterstitialState: ShowInterstitialState? = null, val navResult: NavigationResult) : CreateNavigationState()
    data class NavigateToDestination(val destination: Destination) : CreateNavigationState()
}
