/*
 * Names each stage of a status-page incident or maintenance and keeps its wire spelling twice:
 * SerializedName lets Gson map the JSON string to the constant, and status exposes the same string
 * to code.
 */
package com.cyratia.incidents.model

import com.google.gson.annotations.SerializedName

/**
 * The stage of an incident or scheduled maintenance on the status page.
 */
enum class IncidentStatus(val status: String) {
    @SerializedName("investigating") INVESTIGATING("investigating"),
    @SerializedName("identified") IDENTIFIED("identified"),
    @SerializedName("monitoring") MONITORING("monitoring"),
    @SerializedName("resolved") RESOLVED("resolved"),
    @SerializedName("postmortem") POSTMORTEM("postmortem"),
    @SerializedName("scheduled") SCHEDULED("scheduled"),
    @SerializedName("in_progress") IN_PROGRESS("in_progress"),
    @SerializedName("verifying") VERIFYING("verifying"),
    @SerializedName("completed") COMPLETED("completed");
}
