/*
 * One update's status, optional body and affected components; formattedStatus prefixes the first
 * component's new-status label and is null without one.
 */
package com.cyratia.incidents.model

import com.google.gson.annotations.SerializedName

data class IncidentUpdate(
    val status: IncidentStatus,
    val body: String?,
    @SerializedName("affected_components") val affectedComponents: List<AffectedComponent>?
) {
    val formattedStatus: String? get() {
        return affectedComponents?.firstOrNull()?.newStatus?.let { newStatus ->
            "$newStatus: $status"
        }
    }
}
