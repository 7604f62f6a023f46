/*
 * Maps a snapi Item to an Availability and reports which status its code stands for. fromItem
 * parses the fields, and the is-methods compare statusCode with the constants.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import org.joda.time.DateTime

data class Availability(
    val id: String,
    val notesAuthorMemberId: String,
    val statusCode: String,
    val eventId: String,
    val memberId: String,
    val notes: String,
    val teamId: String,
    val updatedAt: DateTime?
) {
    /**
     * Status codes are digit strings. fromItem passes the unknown code as the default for
     * status_code.
     */
    companion object {
        const val STATUS_CODE_UNKNOWN = "3"
        const val STATUS_CODE_MAYBE = "2"
        const val STATUS_CODE_NOT_AVAILABLE = "0"
        const val STATUS_CODE_GOING = "1"

        fun fromItem(item: Item): Availability {
            // A blank updated_at, such as "" or "  ", leaves updatedAt null. Any other text goes
            // to the Joda DateTime constructor, which throws if it cannot parse it.
            val date = item.get("updated_at")
            return Availability(
                id = item.get("id"),
                notesAuthorMemberId = item.get("notes_author_member_id"),
                statusCode = item.get("status_code", STATUS_CODE_UNKNOWN),
                eventId = item.get("event_id"),
                memberId = item.get("member_id"),
                notes = item.get("notes"),
                teamId = item.get("team_id"),
                updatedAt = if (date.isBlank()) null else DateTime(date)
            )
        }
    }

    fun isAvailable(): Boolean = STATUS_CODE_GOING == statusCode
    fun isNotAvailable(): Boolean = STATUS_CODE_NOT_AVAILABLE == statusCode
    fun isMaybeAvailable(): Boolean = STATUS_CODE_MAYBE == statusCode
    fun isUnknown(): Boolean = STATUS_CODE_UNKNOWN == statusCode
}
