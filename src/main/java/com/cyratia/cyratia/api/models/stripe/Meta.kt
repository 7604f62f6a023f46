/*
 * Metadata parsed by Gson: a string code beside a numeric status code, with timestamp and version
 * kept as raw strings.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code")
    val code: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("version")
    val version: String
)
