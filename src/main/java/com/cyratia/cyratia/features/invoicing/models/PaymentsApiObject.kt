/*
 * Gson maps the top-level "data" and "metadata" JSON keys onto these fields.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.google.gson.annotations.SerializedName

data class PaymentsApiObject(
    @SerializedName("data")
    val `data`: PaymentsData,
    @SerializedName("metadata")
    val metadata: PaymentsMetadata
)
