/*
 * Turns a generic API item into a typed summary of an event lineup.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class EventLineup(
    val id: String,
    val eventId: String,
    val isPublished: Boolean,
    val entriesCount: Int
) {
    companion object {
        /**
         * is_published becomes true only for "true" in any letter case; a non-integer
         * entries_count makes toInt throw NumberFormatException.
         */
        fun fromItem(item: Item): EventLineup {
            return EventLineup(
                id = item["id"],
                eventId = item["event_id"],
                isPublished = item["is_published"].toBoolean(),
                entriesCount = item["entries_count"].toInt()
            )
        }
    }

}
