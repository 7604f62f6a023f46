/*
 * Lists the billing periods as enum constants, each carrying its lowercase API string, with
 * helpers to convert between a constant and that string.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BillingFrequency(val value: String) {

    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "week")
    WEEK("week"),

    @Json(name = "month")
    MONTH("month"),

    @Json(name = "three_month")
    THREE_MONTH("three_month"),

    @Json(name = "six_month")
    SIX_MONTH("six_month"),

    @Json(name = "year")
    YEAR("year");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the API string, such as "three_month" for THREE_MONTH, and null for anything
         * that is not a BillingFrequency.
         */
        fun encode(data: Any?): String? = if (data is BillingFrequency) "$data" else null

        /**
         * An enum instance matches directly. Any other value matches through its lowercased
         * toString, so "YEAR" or "Year" both give YEAR, and unknown text gives null.
         */
        fun decode(data: Any?): BillingFrequency? = if (data != null) {
            val normalizedData = data.toString().lowercase()
            values().firstOrNull { data == it || normalizedData == it.toString().lowercase() }
        } else null
    }
}
