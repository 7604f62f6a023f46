/*
 * Builds an immutable status record for a tracked item from an Item by reading fixed snake_case
 * keys into camelCase String fields.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class TrackedItemStatus(
        val id: String,
        val type: String,
        val status: String,
        val statusCode: String,
        val memberId: String,
        val teamId: String,
        val trackedItemId: String
) {
    companion object {
        /**
         * Runs with the Item as receiver, so each get call reads from it, and every value is
         * stored as returned.
         */
        fun fromItem(item: Item) = item.run {
            TrackedItemStatus(
                    id = get("id"),
                    type = get("type"),
                    status = get("status"),
                    statusCode = get("status_code"),
                    memberId = get("member_id"),
                    teamId = get("team_id"),
                    trackedItemId = get("tracked_item_id")
            )
        }
    }
}
