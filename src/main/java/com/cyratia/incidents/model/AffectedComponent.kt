/*
 * One component an incident update touched, with old and new status read from snake_case JSON
 * keys.
 */
package com.cyratia.incidents.model

import com.google.gson.annotations.SerializedName

data class AffectedComponent(
    val code: String,
    val name: String,
    @SerializedName("old_status") val oldStatus: ComponentStatus,
    @SerializedName("new_status") val newStatus: ComponentStatus
)
