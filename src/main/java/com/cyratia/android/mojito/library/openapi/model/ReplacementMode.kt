package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Replacement modes
 *
 * Values: UNKNOWN,IMMEDIATE_WITHOUT_PRORATION,IMMEDIATE_WITH_TIME_PRORATION,IMMEDIATE_AND_CHARGE_FULL_PRICE,IMMEDIATE_AND_CHARGE_PRORATED_PRICE,DEFERRED,UNKNOWN_DEFAULT_OPEN_API
 */

@JsonClass(generateAdapter = false)
enum class ReplacementMode(val value: kotlin.String) {

    @Json(name = "unknown") UNKNOWN("unknown"),
    @Json(name = "immediate_without_proration") IMMEDIATE_WITHOUT_PRORATION("immediate_without_proration"),
    @Json(name = "immediate_with_time_proration") IMMEDIATE_WITH_TIME_PRORATION("immediate_with_time_proration"),
    @Json(name = "immediate_and_charge_full_price") IMMEDIATE_AND_CHARGE_FULL_PRICE("immediate_and_charge_full_price"),
    @Json(name = "immediate_and_charge_prorated_price") IMMEDIATE_AND_CHARGE_PRORATED_PRICE("immediate_and_charge_prorated_price"),
    @Json(name = "deferred") DEFERRED("deferred"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Override [toString()] to return the serialized value instead of the enum variable name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ReplacementMode) "$data" else null

        /**
         * Returns a valid [ReplacementMode] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ReplacementMode? = data?.let {
            // Input is compared through its string form, so the string "DEFERRED" and the DEFERRED
            // instance both decode to DEFERRED. A null input yields null.
            val normalizedData = "$it".lowercase()
            // No match returns null, not UNKNOWN_DEFAULT_OPEN_API, so callers pick their own
            // fallback.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
