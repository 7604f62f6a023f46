/*
 * Gson model of response metadata; statusCode is read from the "status_code" key.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code") val code: String,
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("version") val version: String
)
