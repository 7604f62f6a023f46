/*
 * Holds a member's availability for an event, built from a snapi Item. Getters classify the status
 * code.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

import org.joda.time.DateTime

data class Availability(
    val id: String,
    val notesAuthorMemberId: String,
    val statusCode: String,
    val eventId: String,
    val memberId: String,
    val notes: String,
    val teamId: String,
    val createdAt: DateTime?,
    val updatedAt: DateTime?
) {
    val isAvailable: Boolean
        get() = STATUS_CODE_GOING == statusCode

    val isMaybeAvailable: Boolean
        get() = STATUS_CODE_MAYBE == statusCode

    val isNotAvailable: Boolean
        get() = STATUS_CODE_NOT_AVAILABLE == statusCode

    val isUnknown: Boolean
        get() = STATUS_CODE_UNKNOWN == statusCode

    /**
     * Each getter compares statusCode with a single code, so at most one of them is true. A code
     * outside "0" to "3" makes all four false.
     */
    companion object {
        const val STATUS_CODE_NOT_AVAILABLE = "0"
        const val STATUS_CODE_GOING = "1"
        const val STATUS_CODE_MAYBE = "2"
        const val STATUS_CODE_UNKNOWN = "3"

        /**
         * status_code is read with STATUS_CODE_UNKNOWN as the default given to get. A blank
         * timestamp becomes null. Any other timestamp text goes to Joda's DateTime constructor,
         * which parses ISO 8601 and throws IllegalArgumentException on text it cannot parse.
         */
        fun fromItem(item: Item): Availability {
            val createdAt = item.get("created_at")
            val updatedAt = item.get("updated_at")

            return Availability(
                id = item.get("id"),
                notesAuthorMemberId = item.get("notes_author_member_id"),
                statusCode = item.get("status_code", STATUS_CODE_UNKNOWN),
                eventId = item.get("event_id"),
                memberId = item.get("member_id"),
                notes = item.get("notes"),
                teamId = item.get("team_id"),
                createdAt = if (createdAt.isBlank()) null else DateTime(createdAt),
                updatedAt = if (updatedAt.isBlank()) null else DateTime(updatedAt)
            )
        }
    }
}
