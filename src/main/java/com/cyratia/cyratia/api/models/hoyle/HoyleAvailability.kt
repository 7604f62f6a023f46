/*
 * Models a card's availability block from JSON, with @SerializedName mapping each snake_case key.
 * Only statusCode and availabilityLockWindow are declared nullable.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

/**
 * availabilitySummaryCounts holds the nested counts object as HoyleAvailabilitySummaryCounts.
 */
data class HoyleAvailability(
        @SerializedName("status_code") val statusCode: Int?,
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
