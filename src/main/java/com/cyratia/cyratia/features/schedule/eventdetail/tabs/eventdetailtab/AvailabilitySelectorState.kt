/*
 * Either hides the availability selector or shows it with the current option and an Availability
 * record, which may be null.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import com.cyratia.cyratia.core.models.snapi.Availability

sealed class AvailabilitySelectorState {
    object HideAvailabilitySelector : AvailabilitySelectorState()

    data class ShowAvailabilitySelector(
        val option: AvailabilityOption,
        val availability: Availability?
    ) : AvailabilitySelectorState()
}
