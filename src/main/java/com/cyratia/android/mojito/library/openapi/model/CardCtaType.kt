package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CardCtaType(val value: kotlin.String) {

    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "button")
    BUTTON("button"),

    @Json(name = "text")
    TEXT("text"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String =
        value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? =
            if (data is CardCtaType) "$data" else null

        /**
         * Returns a valid [CardCtaType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): CardCtaType? = data?.let {
          // Lowercasing both sides makes "Button" and "BUTTON" decode to BUTTON. Input matching no
          // value gives null.
          val normalizedData = "${it.toString()}".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "${value.toString()}".lowercase()
          }
        }
    }
}
