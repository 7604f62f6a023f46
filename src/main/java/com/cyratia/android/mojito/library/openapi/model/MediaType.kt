package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: text,unknown,video
 */
@JsonClass(generateAdapter = false)
enum class MediaType(val value: String) {
    /**
     * UNKNOWN is a real API value, separate from UNKNOWN_DEFAULT_OPEN_API, so "unknown" decodes to
     * UNKNOWN.
     */
    @Json(name = "text") TEXT("text"),	@Json(name = "unknown") UNKNOWN("unknown"),	@Json(name = "video") VIDEO("video"),    /**
     * Stands for an enum value that is not present in the current API specification.
     */
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");        /**
        * Override [toString()] to avoid using the enum variable name as the value, and instead use
        * the actual value defined in the API spec file.
        */
       override fun toString(): String = value

    /**
     * encode returns null for anything that is not a MediaType, even a string like "text".
     */
    companion object {
        /**
         * Converts the provided [MediaType] object [data] into its string representation
         * @return the string representation value of the MediaType object parameter
         */
        fun encode(data: kotlin.Any?): kotlin.String? =            /*
             * This statement first converts the [data] parameter to the [MediaType] enum type
             * so that the [toString] function which overrides the default enum [toString]
             * function will be executed, and then it is converted to string type
             */
            (data as? MediaType)?.let { "$it" }

        /**
         * Finds the [MediaType] that is [data] itself or whose value matches [data], ignoring case
         * @return the matching MediaType, or null if there is none
         */
        fun decode(data: kotlin.Any?): MediaType? =            
            data?.toString()
            ?.let {
                // Matching ignores case, so "VIDEO" decodes to VIDEO. Input that matches no value,
                // or null input, gives null rather than the fallback constant.
                val normalizedInputString = it.lowercase()
                values()
                .firstOrNull { value ->
                    data == value || normalizedInputString == "$value".lowercase()
                }
            }
    }
}
