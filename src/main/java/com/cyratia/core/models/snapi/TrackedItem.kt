/*
 * Builds a tracked item record from an API item by copying its id, type, name and team_id fields
 * unchanged.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class TrackedItem(
    val id: String,
    val type: String,
    val name: String,
    val teamId: String
) {
    companion object {

        fun fromItem(item: Item) = TrackedItem(
            id = item.get("id"),
            type = item.get("type"),
            name = item.get("name"),
            teamId = item.get("team_id")
        )
    }
}
