/*
 * Lists the known API error codes, with helpers to turn a code into its string and to look one up
 * from an incoming value.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class ApiErrorCode(val value: String) {

    @Json(name = "UNAUTHORIZED_FOR_CONTENT")
    UNAUTHORIZED_FOR_CONTENT("UNAUTHORIZED_FOR_CONTENT");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = if (data is ApiErrorCode) "$data" else null

        /**
         * The match ignores case, so "unauthorized_for_content" returns UNAUTHORIZED_FOR_CONTENT.
         * Null, or text with no match, returns null.
         */
        fun decode(data: Any?): ApiErrorCode? = if (data != null) {
            val normalizedData = data.toString().lowercase()
            values().firstOrNull { data == it || normalizedData == it.toString().lowercase() }
        } else null
    }
}
