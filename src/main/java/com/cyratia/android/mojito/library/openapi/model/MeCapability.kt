package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: me:ad_free
 */
@JsonClass(generateAdapter = false)
enum class MeCapability(val value: String) {
    /**
     * The Json name is the wire string. Keep it equal to value so Moshi and encode/decode agree.
     */
    @Json(name = "me:ad_free") ME_COLON_AD_FREE("me:ad_free"),    /**
     * Stands for an enum value that is not present in the current API specification.
     */
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");        /**
        * Override [toString()] to avoid using the enum variable name as the value, and instead use
        * the actual value defined in the API spec file.
        */
       override fun toString(): String = value

    /**
     * encode returns null for anything that is not a MeCapability, including plain strings.
     */
    companion object {
        /**
         * Converts the provided [MeCapability] object [data] into its string representation
         * @return the string representation value of the MeCapability object parameter
         */
        fun encode(data: kotlin.Any?): kotlin.String? =            /*
             * This statement first converts the [data] parameter to the [MeCapability] enum type
             * so that the [toString] function which overrides the default enum [toString]
             * function will be executed, and then it is converted to string type
             */
            (data as? MeCapability)?.let { "$it" }

        /**
         * Finds the [MeCapability] that is [data] itself or whose value matches [data], ignoring case
         * @return the matching MeCapability, or null if there is none
         */
        fun decode(data: kotlin.Any?): MeCapability? =            
            data?.toString()
            ?.let {
                // Lowercasing both sides lets "ME:AD_FREE" decode to ME_COLON_AD_FREE. Unmatched
                // input gives null, not UNKNOWN_DEFAULT_OPEN_API, and so does null input.
                val normalizedInputString = it.lowercase()
                values()
                .firstOrNull { value ->
                    data == value || normalizedInputString == "$value".lowercase()
                }
            }
    }
}
