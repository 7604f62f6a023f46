package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: UNKNOWN,IOS,ANDROID,PROMOTIONAL,WEB
 */

@JsonClass(generateAdapter = false)
enum class SubscriptionPlatform(val value: kotlin.String) {

    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "ios")
    IOS("ios"),

    @Json(name = "android")
    ANDROID("android"),

    @Json(name = "promotional")
    PROMOTIONAL("promotional"),

    @Json(name = "web")
    WEB("web");

    /**
     * Override [toString()] to use the value defined in the API spec instead of the enum
     * variable name.
     */
    override fun toString(): String = value

    /**
     * encode relies on toString returning the wire value, so IOS encodes as "ios".
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is SubscriptionPlatform) "$data" else null

        /**
         * Returns a valid [SubscriptionPlatform] for [data], null otherwise.
         */
        fun decode(data: Any?): SubscriptionPlatform? = data?.let {
            // A match is either the same constant or a case-insensitive match on the wire value,
            // so "IOS" gives IOS. Anything else gives null, not UNKNOWN.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
