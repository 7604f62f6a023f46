/*
 * Reads "attributes" as a flat string-to-string map, next to a "type" string.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.google.gson.annotations.SerializedName

data class PaymentsData(
    @SerializedName("attributes")
    val attributes: Map<String,String>,
    @SerializedName("type")
    val type: String
)
