/*
 * Lists client platforms with their exact JSON strings, which the @Json names map to constants.
 * toString returns that string, and encode and decode convert between constants and loosely typed
 * values.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 
 *
 * Values: ios,android,unknown_default_open_api
 */

@JsonClass(generateAdapter = false)
enum class Platform(val value: kotlin.String){

    @Json(name = "ios")
    IOS("ios"),

    @Json(name = "android")
    ANDROID("android"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {

        /**
         * Only a Platform yields a string, through toString, so IOS encodes as "ios". Any other
         * input gives null.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is Platform) "$data" else null

        /**
         * Matches the constant itself or its string ignoring case, so "IOS" or IOS gives IOS. Null
         * input or no match gives null.
         */
        fun decode(data: kotlin.Any?): Platform? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
