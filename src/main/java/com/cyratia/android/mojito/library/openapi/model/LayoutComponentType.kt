/*
 * Lists how a layout component is displayed as JSON strings; Moshi uses the @Json names, and the
 * companion functions convert between constants and strings by hand.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LayoutComponentType(val value: String) {
    @Json(name = "carousel") CAROUSEL("carousel"),
    @Json(name = "hero") HERO("hero"),
    @Json(name = "list") LIST("list"),
    @Json(name = "unknown") UNKNOWN("unknown"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        /**
         * Any non-LayoutComponentType input, null included, encodes to null; otherwise toString
         * supplies the string value.
         */
        fun encode(data: Any?): String? = if (data is LayoutComponentType) "$data" else null

        // Matches either the enum instance itself or its value, case-insensitively.
        fun decode(data: Any?): LayoutComponentType? = data?.let {
            val normalizedDecode : (Any?) -> String? = { v -> v?.toString()?.lowercase() }
            val normalized = normalizedDecode(it)
            // Input "HERO" lowercases to "hero", which matches HERO's value, so HERO is returned;
            // a null input or an unmatched string returns null.
            values().firstOrNull { value ->
                it == value || normalized == normalizedDecode(value)
            }
        }
    }
}
