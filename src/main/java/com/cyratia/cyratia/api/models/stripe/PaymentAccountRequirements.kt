/*
 * Holds the three lists of outstanding requirements that Gson reads from snake_case JSON keys.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

/**
 * Only eventuallyDue is typed as strings; the other two lists take any JSON element.
 */
data class PaymentAccountRequirements(
    @SerializedName("currently_due")
    val currentlyDue: List<Any>,
    @SerializedName("eventually_due")
    val eventuallyDue: List<String>,
    @SerializedName("past_due")
    val pastDue: List<Any>
)
