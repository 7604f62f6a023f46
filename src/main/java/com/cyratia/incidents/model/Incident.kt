/*
 * One incident with its updates and components; IncidentStatusResponse reads only the first
 * incident's first update.
 */
package com.cyratia.incidents.model

import com.google.gson.annotations.SerializedName

data class Incident(
    val name: String,
    val status: IncidentStatus,
    val impact: String,
    @SerializedName("incident_updates") val incidentUpdates: List<IncidentUpdate>,
    val components: List<Component>,
)
