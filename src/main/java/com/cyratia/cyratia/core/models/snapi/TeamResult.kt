/*
 * Builds a team result from a generic Item, reading its id, team id and overall record text by
 * their snake_case keys.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class TeamResult(val id: String, val teamId: String, val overallRecord: String) {
    companion object {
        fun fromItem(item: Item): TeamResult {
            return TeamResult(
                id = item.get("id"),
                teamId = item.get("team_id"),
                overallRecord = item.get("overall_record")
            )
        }
    }
}
