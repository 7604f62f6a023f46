/*
 * Decodes an error body in which both the error and meta objects may be null.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class StripeError(
    @SerializedName("error")
    val error: Error?,
    @SerializedName("meta")
    val meta: Meta?
)
