/*
 * Holds a company name and a flag for whether a tax ID was provided.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class Company (
    @SerializedName("name") val name: String,
    @SerializedName("tax_id_provided") val taxIdProvided: Boolean
)
