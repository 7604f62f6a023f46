package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Hoyle Availability API data model
 * Contains the availability information for the user in a Hoyle card
 *
 */
data class HoyleAvailability(
    @SerializedName("status_code")
    val statusCode: Int?,

    @SerializedName("availability_summary_display_string")
    val availabilitySummary: String,

    @SerializedName("availability_summary_counts")
    val availabilitySummaryCounts: HoyleAvailabilitySummaryCounts,

    @SerializedName("availability_state_string")
    val availabilityStateString: String,

    @SerializedName("availability_state")
    val availabilityState: String,

    @SerializedName("availability_lock_window")
    val availabilityLockWindow: Int?
)
