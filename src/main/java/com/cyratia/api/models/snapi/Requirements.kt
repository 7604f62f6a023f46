/*
 * Decodes requirement lists from JSON, where the deadline and disabled reason are typed Any, so
 * Gson stores whatever JSON value arrives.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class Requirements(
    @SerializedName("current_deadline")
    val currentDeadline: Any,
    @SerializedName("currently_due")
    val currentlyDue: List<String>,
    @SerializedName("disabled_reason")
    val disabledReason: Any,
    @SerializedName("eventually_due")
    val eventuallyDue: List<String>,
    @SerializedName("past_due")
    val pastDue: List<String>
)
