package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: unknown,post,drill,practice_plan,at_home,unknown_default_open_api
 */

@JsonClass(generateAdapter = false)
enum class ContentType(val value: String) {

    @Json(name = "unknown") UNKNOWN("unknown"),
    @Json(name = "post") POST("post"),
    @Json(name = "drill") DRILL("drill"),
    @Json(name = "practice_plan") PRACTICE_PLAN("practice_plan"),
    @Json(name = "at_home") AT_HOME("at_home"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
    * Returns the API value instead of the enum constant name.
    */
    override fun toString(): String = value

    companion object {
        /**
        * Converts the enum to a string value and returns it.
        */
        fun encode(data: Any?): String? {
            // Anything other than a ContentType, including null, encodes to null.
            return when (data) {
                is ContentType -> data.toString()
                else -> null
            }
        }

        /**
        * Creates the enum from a data object, matching its string value case-insensitively.
        */
        fun decode(data: Any?): ContentType? {
            data ?: return null

            val dataString = data.toString().lowercase()
            // Matches the constant itself or its API value ignoring case, so "POST" and "post"
            // both give POST. Unmatched input gives null.
            return values().firstOrNull {
                data == it || dataString == it.toString().lowercase()
            }
        }
    }
}
