/*
 * Lists component states that Gson maps from JSON strings, and adds a banner check and a readable
 * label for each one.
 */
package com.cyratia.incidents.model

import com.google.gson.annotations.SerializedName

enum class ComponentStatus(val status: String) {
    @SerializedName("operational") OPERATIONAL("operational"),
    @SerializedName("under_maintenance") UNDER_MAINTENANCE("under_maintenance"),
    @SerializedName("degraded_performance") DEGRADED_PERFORMANCE("degraded_performance"),
    @SerializedName("partial_outage") PARTIAL_OUTAGE("partial_outage"),
    @SerializedName("major_outage") MAJOR_OUTAGE("major_outage"),
    @SerializedName("") NONE("");

    /**
     * True for every state except OPERATIONAL and NONE; IncidentStatusResponse keeps only
     * components for which this holds.
     */
    fun shouldShowOutageBanner(): Boolean =
        this == DEGRADED_PERFORMANCE ||
                this == PARTIAL_OUTAGE ||
                this == MAJOR_OUTAGE ||
                this == UNDER_MAINTENANCE

    /**
     * Gives the title-case label that formattedStatus puts into its text, so MAJOR_OUTAGE prints
     * as "Major Outage".
     */
    override fun toString(): String = when (this) {
        OPERATIONAL -> "Operational"
        DEGRADED_PERFORMANCE -> "Degraded Performance"
        PARTIAL_OUTAGE -> "Partial Outage"
        MAJOR_OUTAGE -> "Major Outage"
        NONE -> ""
        UNDER_MAINTENANCE -> "Under Maintenance"
    }
}
