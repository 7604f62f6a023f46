/*
 * Groups the deadline, the disabled reason and three lists of requirement strings read from JSON.
 * Deadline and reason are typed Any, so Gson picks their runtime type from the JSON value.
 */
package com.cyratia.cyratia.api.models.stripe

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
