/*
 * Reads the same JSON keys as Requirements, but currentlyDue and pastDue are lists of Any. Gson
 * therefore chooses each element's type from the JSON value instead of requiring strings.
 */
package com.cyratia.cyratia.api.models.stripe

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
