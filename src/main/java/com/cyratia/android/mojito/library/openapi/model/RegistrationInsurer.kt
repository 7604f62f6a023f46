package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RegistrationInsurer(val value: kotlin.String) {

    @Json(name = "Athletiguard")
    ATHLETIGUARD("Athletiguard"),

    /**
     * The API value has a capital and a space, so it differs from the constant name. toString and
     * encode give "Vertical Insure".
     */
    @Json(name = "Vertical Insure")
    VERTICAL_INSURE("Vertical Insure"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the API value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is RegistrationInsurer) "$data" else null


        /**
         * Returns a valid [RegistrationInsurer] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): RegistrationInsurer? = data?.let {
            val normalizedData = "$it".lowercase()
            // Comparison uses API values, not constant names. So "vertical insure" decodes to
            // VERTICAL_INSURE, but "VERTICAL_INSURE" gives null.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
