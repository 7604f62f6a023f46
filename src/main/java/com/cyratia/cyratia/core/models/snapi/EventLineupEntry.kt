/*
 * Holds one member's slot in an event lineup, read from a generic API item, with a display label
 * that falls back to a placeholder when no position is set.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class EventLineupEntry(
    val id: String,
    val memberName: String,
    val sequence: Int,
    var memberPhotoLink: String,
    val teamId: String,
    val eventId: String,
    val memberId: String,
    var label: String,
    val availabilityStatusCode: String
){
    /**
     * Recomputed on every read because label is mutable; label "" shows "+ Position", while
     * "Forward" shows "Forward".
     */
    val formattedLabel: String get() {
        if(label.isEmpty()) return "+ Position"
        return label
    }

    companion object {
        /**
         * sequence must be an integer string, or toInt throws NumberFormatException.
         */
        fun fromItem(item: Item): EventLineupEntry {
            return EventLineupEntry(
                id = item["id"],
                memberName = item["member_name"],
                sequence = item["sequence"].toInt(),
                memberPhotoLink = item["member_photo_link"],
                teamId = item["team_id"],
                eventId = item["event_id"],
                memberId = item["member_id"],
                label = item["label"],
                availabilityStatusCode = item["availability_status_code"]
            )
        }

    }

}
