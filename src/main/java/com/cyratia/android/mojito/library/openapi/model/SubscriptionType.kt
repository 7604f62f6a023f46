/*
 * Lists the subscription kinds, each with a wire string that matches its Moshi @Json name, and
 * adds helpers that turn a value into that string and back.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubscriptionType(val value: kotlin.String) {
    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "free")
    FREE("free"),

    @Json(name = "trial")
    TRIAL("trial"),

    @Json(name = "premium")
    PREMIUM("premium"),

    @Json(name = "promotional")
    PROMOTIONAL("promotional"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    ;

    override fun toString(): kotlin.String = value

    companion object {

        /**
         * Only a SubscriptionType yields a string, its value through toString; any other input
         * gives null.
         */
        fun encode(data: kotlin.Any?): String? {
            return when (data) {
                is SubscriptionType -> "$data"
                else -> null
            }
        }

        /**
         * Returns a valid [SubscriptionType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): SubscriptionType? {
            // Matching ignores case on the string form, so "Premium" gives PREMIUM. Null input or
            // an unknown string gives null.
            val lowercaseData = data?.toString()?.lowercase()
            return values().firstOrNull { value ->
                data === value
                        || lowercaseData == value.toString().lowercase()
            }
        }
    }
}
