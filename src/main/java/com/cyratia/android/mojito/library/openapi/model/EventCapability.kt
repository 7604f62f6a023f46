/*
 * Lists the capability values an event can carry and pairs each constant with the lowercase string
 * used in JSON. toString returns that string, so encode and decode round-trip through it.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class EventCapability(val value: String) {

    @Json(name = "unknown")
    UNKNOWN("unknown"),

    @Json(name = "can_view_event_chat")
    CAN_VIEW_EVENT_CHAT("can_view_event_chat"),

    @Json(name = "can_edit_event")
    CAN_EDIT_EVENT("can_edit_event"),

    @Json(name = "can_delete_event")
    CAN_DELETE_EVENT("can_delete_event"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is EventCapability) {
                data.toString()
            } else {
                null
            }
        }

        /**
         * Matches either the constant itself or its text ignoring case, so "CAN_EDIT_EVENT" finds
         * CAN_EDIT_EVENT. Null or an unlisted string yields null, not UNKNOWN.
         */
        fun decode(data: Any?): EventCapability? {
            val lowercaseData = data?.toString()?.lowercase(Locale.ROOT)
            return values().firstOrNull {data == it ||
                    lowercaseData == it.toString().lowercase(Locale.ROOT)
            }
        }
    }
}
