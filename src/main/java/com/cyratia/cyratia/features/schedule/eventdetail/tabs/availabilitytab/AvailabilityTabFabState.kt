/*
 * Holds four visibility flags; shouldShowFab is true when at least one is set.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

data class AvailabilityTabFabState(
        val showGoingFab: Boolean,
        val showMaybeFab: Boolean,
        val showNotGoing: Boolean,
        val showNotSelected: Boolean
) {
    fun shouldShowFab() = showGoingFab || showMaybeFab || showNotGoing || showNotSelected
}
