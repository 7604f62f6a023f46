package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: switch_app,unknown_default_open_api
 */

@JsonClass(generateAdapter = false)
enum class StartCheckInvitationsNextStep(val value: kotlin.String) {
    @Json(name = "switch_app") SWITCH_APP("switch_app"),
    @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the API value instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is StartCheckInvitationsNextStep) "$data" else null

        /**
         * Returns a valid [StartCheckInvitationsNextStep] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): StartCheckInvitationsNextStep? = data?.let {
          // Matching compares lowercased text from toString(), so "SWITCH_APP" or "Switch_App"
          // decodes to SWITCH_APP.
          val normalizedData = "$it".lowercase()
          // Input matching no constant yields null; it is never mapped to UNKNOWN_DEFAULT_OPEN_API
          // here.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
