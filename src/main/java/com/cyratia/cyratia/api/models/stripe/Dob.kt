package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

/**
 * A person's date of birth as Stripe reports it.
 */
data class Dob(
    @SerializedName("day")
    val day: Int?,
    @SerializedName("month")
    val month: Int?,
    @SerializedName("year")
    val year: Int?
)
