/*
 * Lists analytics content types whose wire strings are mixed-case phrases with spaces; Moshi maps
 * them by the @Json names, and toString returns that same string, which encode and decode rely on.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: UNKNOWN,TEAM_ACTIVITY,AT_HOME_ACTIVITY,PRACTICE_PLAN,VIDEO_POST,TEXT_POST,UNKNOWN_DEFAULT_OPEN_API
 */
@JsonClass(generateAdapter = false)
enum class AnalyticsContentType(val value: kotlin.String) {





    @Json(name ="unknown")
    UNKNOWN("unknown"),

    @Json(name ="Team Activity")
    TEAM_ACTIVITY("Team Activity"),

    @Json(name ="At Home Activity")
    AT_HOME_ACTIVITY("At Home Activity"),

    @Json(name ="Practice Plan")
    PRACTICE_PLAN("Practice Plan"),

    @Json(name ="Video Post")
    VIDEO_POST("Video Post"),

    @Json(name ="Text Post")
    TEXT_POST("Text Post"),

    @Json(name ="unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AnalyticsContentType) "$data" else null

        /**
         * Matches the lowercased phrase, not the constant name: "video post" gives VIDEO_POST, but
         * the string "VIDEO_POST" finds nothing and returns null, while passing the constant
         * itself matches through it == value.
         */
        fun decode(data: kotlin.Any?): AnalyticsContentType? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull{value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
