package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The next step.
 *
 * Values: SWITCH_APP,ENTER_PASSWORD,SEND_INVITATIONS,UNKNOWN_DEFAULT_OPEN_API
 */

@JsonClass(generateAdapter = false)
enum class StartCheckEmailNextStep(val value: String) {

    @Json(name = "switch_app") SWITCH_APP("switch_app"),
    @Json(name = "enter_password") ENTER_PASSWORD("enter_password"),
    @Json(name = "send_invitations") SEND_INVITATIONS("send_invitations"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Override [toString()] to return the serialized value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): String? = if (data is StartCheckEmailNextStep) "$data" else null

        /**
         * Returns a valid [StartCheckEmailNextStep] for [data], null otherwise.
         */
        fun decode(data: Any?): StartCheckEmailNextStep? = data?.let {
            val normalizedData = "$it".lowercase()
            // Matching ignores case on the serialized value, so "Switch_App" decodes to
            // SWITCH_APP. No match gives null, not UNKNOWN_DEFAULT_OPEN_API.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
