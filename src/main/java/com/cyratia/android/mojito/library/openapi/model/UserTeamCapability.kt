/*
 * Lists the capabilities a user can hold in a team, each tied to its JSON string. It converts
 * between those strings and enum values.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(
        generateAdapter = false
)
enum class UserTeamCapability(val value: String) {
    @Json(name = "unknown")
    UNKNOWN("unknown"),
    @Json(name = "view_premium_content")
    VIEW_PREMIUM_CONTENT("view_premium_content"),
    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString() = value

    companion object {
        fun encode(data: Any?) = (data as? UserTeamCapability)?.toString()

        /**
         * Matching ignores case through Locale.ROOT, so "VIEW_Premium_Content" gives
         * VIEW_PREMIUM_CONTENT. An unmatched string or a null input returns null, not UNKNOWN.
         */
        fun decode(data: Any?) = data?.toString()
                ?.run { this.lowercase(Locale.ROOT) }
                ?.let { nullSafeData ->
                    values().firstOrNull {
                        data === it ||
                                nullSafeData == it.toString().lowercase(Locale.ROOT)
                    }
                }
    }
}
