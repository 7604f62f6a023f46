package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: male,female
 */

@JsonClass(generateAdapter = false)
enum class Gender(val value: kotlin.String){

    @Json(name = "male")
    MALE("male"),

    @Json(name = "female")
    FEMALE("female");

    /**
     * Returns [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode returns the wire string through toString, so MALE gives "male". Any input that is not
     * a Gender gives null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is Gender) "$data" else null

        /**
         * Returns a valid [Gender] for [data], null otherwise.
         */
         fun decode(data: kotlin.Any?): Gender? = data?.let {
            // Matching ignores case, so "Female" decodes to FEMALE. Any other text, or null, gives
            // null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
