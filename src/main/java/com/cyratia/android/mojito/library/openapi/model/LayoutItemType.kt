package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The types of layout items.
 */
@JsonClass(generateAdapter = false)
enum class LayoutItemType(val value: kotlin.String) {

    @Json(name = "single")
    SINGLE("single"),

    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Override [toString()] to use the value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is LayoutItemType) "$data" else null

        /**
         * Returns a valid [LayoutItemType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): LayoutItemType? = data?.let {
          // Matching is case-insensitive against value, since toString returns value: "SINGLE"
          // decodes to SINGLE. Input matching no entry yields null, not UNKNOWN.
          val normalizedEnumValue = "$it".lowercase()
          values().firstOrNull{ value ->
            it == value || normalizedEnumValue == "${value}".lowercase()
          }
        }
    }
}
