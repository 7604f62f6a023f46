/*
 * Holds what one schedule entry shows, covering its date, location, availability, score and
 * navigation, as an immutable Row.
 */
package com.cyratia.cyratia.core.models.row

import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.navigation.Destination

/**
 * Parameters without defaults must be set by every caller, while the others fall back to null,
 * false, an empty extras map, or true for enableRightButtonClicks; use copy to change any of them.
 */
data class ScheduleRow(
    // Row
    override val rowId: String,

    // event type specific
    val title: String,
    val day: String,
    val month: String,
    val year: String?,
    val date: String,
    val time: String?,
    val isGame: Boolean,
    val flagColor: String,
    val locationName: String,
    val locationDetails: String,
    val availabilityStatus: AvailabilityStatus?,
    val availabilityId: String? = null,
    val availabilityLoading: Boolean = false,
    val displayAvailabilityButtons: Boolean,
    val displayRightButton: Boolean,
    val enableRightButtonClicks: Boolean = true,
    val canSetAvailability: Boolean,
    val displayScoreEdit: Boolean,

    val results: String? = null,
    val isCanceled: Boolean,
    val teamName: String? = null,
    val teamIconUrl: String? = null,
    val teamId: String? = null,
    val destination: Destination?,
    val displayAvailabilityUpsell: Boolean = false,
    val upsellDestination: Destination? = null,
    val editScoreDestination: Destination? = null,
    val rowDialog: RowDialog? = null,
    override val extras: Map<String, String> = mapOf(),
    val tracksPoints: Boolean,
    val availabilityInProgress: Boolean,
) : Row {
    /**
     * Because it is declared in the body and not the constructor, it is the same for every
     * instance and is left out of equals, hashCode, copy and toString.
     */
    override val type = "event"
}
