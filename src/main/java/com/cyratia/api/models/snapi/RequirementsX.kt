/*
 * Uses the same keys as Requirements, but currentlyDue and pastDue accept elements of any JSON
 * type.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class RequirementsX(
    @SerializedName("current_deadline")
    val currentDeadline: Any,
    @SerializedName("currently_due")
    val currentlyDue: List<Any>,
    @SerializedName("disabled_reason")
    val disabledReason: Any,
    @SerializedName("eventually_due")
    val eventuallyDue: List<String>,
    @SerializedName("past_due")
    val pastDue: List<Any>
)
