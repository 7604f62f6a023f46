package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: unknown,practice,game,unknown_default_open_api
 */

@JsonClass(generateAdapter = false)
enum class EventType(val value: kotlin.String){

    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "practice")
    PRACTICE("practice"),

    @Json(name = "game")
    GAME("game"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode returns the wire string through toString, so GAME gives "game". Any input that is not
     * an EventType gives null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EventType) "$data" else null

        /**
         * Returns a valid [EventType] for [data], null otherwise.
         */
         fun decode(data: kotlin.Any?): EventType? = data?.let {
            // Matching ignores case, so "GAME" and "game" both decode to GAME. An EventType
            // instance also matches itself. Input that matches nothing, or null, gives null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
