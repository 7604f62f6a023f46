/*
 * Carries response metadata read by Gson: a code string, a numeric status code, a has_more flag, a
 * timestamp and a version.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

/**
 * Timestamp and version stay raw strings; nothing here parses them.
 */
data class PaymentAccountsMetaData(
    @SerializedName("code")
    val code: String,
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("version")
    val version: String
)
