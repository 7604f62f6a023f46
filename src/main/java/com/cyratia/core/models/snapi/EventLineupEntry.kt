/*
 * Maps an API Item into one lineup entry and supplies the text shown for its label, falling back
 * to a placeholder when no label is set.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class EventLineupEntry(val id: String,
                            val memberName: String,
                            val sequence: Int,
                            var memberPhotoLink: String,
                            val teamId: String,
                            val eventId: String,
                            val memberId: String,
                            var label: String,
                            val availabilityStatusCode: String) {
    companion object {
        /**
         * Every field is read by its snake_case key; sequence must parse as an integer or toInt
         * throws.
         */
        fun fromItem (item: Item) =
                EventLineupEntry(
                        item.get("id"),
                        item.get("member_name"),
                        item.get("sequence").toInt(),
                        item.get("member_photo_link"),
                        item.get("team_id"),
                        item.get("event_id"),
                        item.get("member_id"),
                        item.get("label"),
                        item.get("availability_status_code"))
    }

    /**
     * Recomputed on each read, so it follows later changes to the mutable label; only an empty
     * label yields "+ Position", and a blank one such as " " is shown as is.
     */
    val formattedLabel: String get() = if (label.isEmpty()) "+ Position" else label
}
