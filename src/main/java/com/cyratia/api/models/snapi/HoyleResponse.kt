/*
 * Wraps the list of HoyleObject cards read from the JSON "data" key.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class HoyleResponse(
    @SerializedName("data")
    val cards: List<HoyleObject>
)
