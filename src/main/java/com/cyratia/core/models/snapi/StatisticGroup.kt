/*
 * Maps an Item to a named, positioned statistic group that belongs to a team.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class StatisticGroup(
    val id: String,
    val name: String,
    val position: Int,
    val teamId: String
) {
    companion object {
        fun fromItem(item: Item): StatisticGroup {
            return StatisticGroup(
                item.get("id"),
                item.get("name"),
                item.get("position").toInt(),
                item.get("team_id")
            )
        }
    }
}
