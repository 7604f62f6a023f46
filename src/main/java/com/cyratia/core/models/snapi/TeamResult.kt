/*
 * Builds an immutable team result by reading the id, team_id and overall_record fields of an API
 * item into same-named properties.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

/**
 * SNAPI representation of a team resault
 */
data class TeamResult(
    val id: String,
    val teamId: String,
    val overallRecord: String
) {
    companion object {
        fun fromItem(item: Item) = TeamResult(
            id = item.get("id"),
            teamId = item.get("team_id"),
            overallRecord = item.get("overall_record")
        )
    }

}
