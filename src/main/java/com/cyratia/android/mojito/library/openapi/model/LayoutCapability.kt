/*
 * Lists the layout capability strings; Moshi maps each constant through its @Json name, while
 * encode and decode convert by hand between constants and their string values.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LayoutCapability(val value: String) {
    @Json(name = "unknown") UNKNOWN("unknown"),
    @Json(name = "can_view_premium_content") CAN_VIEW_PREMIUM_CONTENT("can_view_premium_content"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the string value for a LayoutCapability and null for anything else, including
         * null.
         */
        fun encode(data: Any?): String? = if (data is LayoutCapability) "$data" else null

        // Matches either the enum instance itself or its value, case-insensitively.
        fun decode(data: Any?): LayoutCapability? = data?.let {
            val normalizedDecode : (Any?) -> String? = { v -> v?.toString()?.lowercase() }
            val normalized = normalizedDecode(it)
            // For "Can_View_Premium_Content", both sides lowercase to the same value, so
            // CAN_VIEW_PREMIUM_CONTENT is returned; input that matches no constant returns null
            // rather than UNKNOWN.
            values().firstOrNull { value ->
                it == value || normalized == normalizedDecode(value)
            }
        }
    }
}
