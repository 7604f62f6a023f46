package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * A date of birth as Stripe sends it; each part is null when not provided.
 */
data class Dob(
    @SerializedName("day")
    val day: Int?,
    @SerializedName("month")
    val month: Int?,
    @SerializedName("year")
    val year: Int?
)
