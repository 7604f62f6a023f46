/*
 * Holds a tracked item's id, type, name and team id, which fromItem reads from an Item under the
 * keys id, type, name and team_id.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class TrackedItem(
        val id: String,
        val type: String,
        val name: String,
        val teamId: String
) {
    companion object {
        fun fromItem(item: Item) =
                TrackedItem(
                        id = item.get("id"),
                        type = item.get("type"),
                        name = item.get("name"),
                        teamId = item.get("team_id")
                )
    }
}
