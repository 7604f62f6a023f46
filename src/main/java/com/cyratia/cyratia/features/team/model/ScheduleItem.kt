/*
 * Models the rows of a schedule list as a sealed hierarchy of three immutable data classes, so a
 * when over ScheduleItem can cover header, event and ad rows exhaustively without an else branch.
 */
package com.cyratia.cyratia.features.team.model

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.core.models.row.RowDialog
import com.cyratia.cyratia.navigation.Destination

sealed class ScheduleItem {
    /**
     * Section row holding only an id, a display text and a type string; data-class equality
     * compares all three.
     */
    data class Header(
        val id: String,
        val primaryText: String,
        val type: String
    ) : ScheduleItem()

    /**
     * Event row; fields with defaults can be left out when constructing, but flags without
     * defaults, such as isCanceled, tracksPoints and availabilityInProgress, must always be
     * passed, and changing one value means calling copy.
     */
    data class Content(
        val id: String,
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
        val tracksPoints: Boolean,
        val availabilityInProgress: Boolean
    ) : ScheduleItem()

    /**
     * Ad slot row; isVisible is a val, so showing or hiding an ad requires a new instance, for
     * example through copy.
     */
    data class Ad(
        val id: String,
        val pos: String,
        val adContext: AdContext,
        val isVisible: Boolean
    ) : ScheduleItem()
}
