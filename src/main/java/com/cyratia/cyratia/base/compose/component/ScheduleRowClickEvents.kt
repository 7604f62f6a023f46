/*
 * Lists the actions a schedule row can emit. Three cases carry no data. SetAvailability pairs an
 * availability id with a status, and Navigate carries a destination. Because the class is sealed,
 * `when` can cover every case.
 */
package com.cyratia.cyratia.base.compose.component

import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.navigation.Destination

sealed class ScheduleRowClickEvents {
    object ShowAvailabilityButtons : ScheduleRowClickEvents()
    object HideAvailabilityButtons : ScheduleRowClickEvents()
    object ShowRowDialog : ScheduleRowClickEvents()
    data class SetAvailability(
        val availabilityId: String,
        val availability: AvailabilityStatus,
    ) : ScheduleRowClickEvents()

    data class Navigate(val destination: Destination) : ScheduleRowClickEvents()
}
