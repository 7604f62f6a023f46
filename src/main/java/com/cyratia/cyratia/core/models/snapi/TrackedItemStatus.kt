/*
 * Maps a server item's snake_case keys onto an immutable tracked-item status record, one field per
 * key, through fromItem.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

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
         * Each value is read by its key through Item's get operator; no field is converted or
         * given a default here.
         */
        fun fromItem(item: Item): TrackedItemStatus {
            return TrackedItemStatus(
                id = item["id"],
                type = item["type"],
                status = item["status"],
                statusCode = item["status_code"],
                memberId = item["member_id"],
                teamId = item["team_id"],
                trackedItemId = item["tracked_item_id"]
            )
        }
    }
}
