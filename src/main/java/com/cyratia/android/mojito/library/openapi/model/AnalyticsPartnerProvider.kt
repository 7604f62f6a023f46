/*
 * Lists analytics partner provider codes as an enum whose toString is the wire string, so encode
 * and decode work on those strings; Moshi maps JSON through the @Json names.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: UNKNOWN,FCB,MLB,MLS,NBA,NFL,UNKNOWN_DEFAULT_OPEN_API
 */
@JsonClass(generateAdapter = false)
enum class AnalyticsPartnerProvider(val value: kotlin.String) {





    @Json(name ="unknown")
    UNKNOWN("unknown"),

    @Json(name ="FCB")
    FCB("FCB"),

    @Json(name ="MLB")
    MLB("MLB"),

    @Json(name ="MLS")
    MLS("MLS"),

    @Json(name ="NBA")
    NBA("NBA"),

    @Json(name ="NFL")
    NFL("NFL"),

    @Json(name ="unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AnalyticsPartnerProvider) "$data" else null

        /**
         * Lowercases both sides, so "nba" or "Nba" decodes to NBA; null or an unlisted code
         * returns null.
         */
        fun decode(data: kotlin.Any?): AnalyticsPartnerProvider? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull{value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
