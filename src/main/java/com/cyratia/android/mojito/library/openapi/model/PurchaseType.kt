package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PurchaseType(val value: kotlin.String) {

    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "subscription")
    SUBSCRIPTION("subscription"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the API value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is PurchaseType) "$data" else null


        /**
         * Returns a valid [PurchaseType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): PurchaseType? = data?.let {
            val normalizedData = "$it".lowercase()
            // Matches either the enum itself or a string equal to an API value ignoring case. For
            // example, "SUBSCRIPTION" gives SUBSCRIPTION. Null input or no match gives null.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
