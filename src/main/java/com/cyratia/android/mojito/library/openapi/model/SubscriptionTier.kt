package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: UNKNOWN,CYRATIA_PLUS,CYRATIA_PLUS_PLUS
 */

@JsonClass(generateAdapter = false)
enum class SubscriptionTier(val value: kotlin.String) {

    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "cyratia_plus")
    CYRATIA_PLUS("cyratia_plus"),

    @Json(name = "cyratia_plus_plus")
    CYRATIA_PLUS_PLUS("cyratia_plus_plus");

    /**
     * Override [toString()] to use the value defined in the API spec instead of the enum
     * variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is SubscriptionTier) "$data" else null

        /**
         * Returns a valid [SubscriptionTier] for [data], null otherwise.
         */
        fun decode(data: Any?): SubscriptionTier? = data?.let {
            // A match is either the same constant or a case-insensitive match on the wire value.
            // For example, "CYRATIA_PLUS" lowercases to "cyratia_plus" and matches. Unmatched
            // input gives null, not UNKNOWN.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
