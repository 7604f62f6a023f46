/*
 * Holds the display state of one schedule entry as a Row, covering date parts, location,
 * availability controls, score editing, team details and navigation targets.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.navigation.Destination

/**
 * Being a data class, equals and copy() cover every constructor property. Optional availability,
 * team, upsell, dialog and extras fields have defaults, so callers may omit them.
 */
data class ScheduleRow(
    override val rowId: String,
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

    override val extras: Map<String, String> = emptyMap(),
    val tracksPoints: Boolean,
) : Row {
    /**
     * Fixed at "event" for every instance, and declared in the body, so equals, hashCode, toString
     * and copy ignore it.
     */
    override val type: String = "event"
}
