package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: unknown,yearly,monthly,weekly,daily,lifetime,six_month,three_month,three_day,unknown_default_open_api
 */

@JsonClass(generateAdapter = false)
enum class SubscriptionBillingFrequency(val value: kotlin.String) {
    /**
     * "unknown" is a wire value of its own, separate from UNKNOWN_DEFAULT_OPEN_API, and decodes
     * only to UNKNOWN.
     */
    @Json(name = "unknown") UNKNOWN("unknown"),
    @Json(name = "yearly") YEARLY("yearly"),
    @Json(name = "monthly") MONTHLY("monthly"),
    @Json(name = "weekly") WEEKLY("weekly"),
    @Json(name = "daily") DAILY("daily"),
    @Json(name = "lifetime") LIFETIME("lifetime"),
    @Json(name = "six_month") SIX_MONTH("six_month"),
    @Json(name = "three_month") THREE_MONTH("three_month"),
    @Json(name = "three_day") THREE_DAY("three_day"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the API value instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode returns null for anything that is not this enum, including plain strings such as
     * "yearly".
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is SubscriptionBillingFrequency) "$data" else null

        /**
         * Returns a valid [SubscriptionBillingFrequency] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): SubscriptionBillingFrequency? = data?.let {
          // Matching is case-insensitive on the API value, so "Six_Month" decodes to SIX_MONTH,
          // while "six month" or "sixmonth" give null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
