/*
 * Builds a statistic group from an API item and exposes its id and name as the display item's id
 * and display name, so it can be shown wherever display items are listed.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.DisplayItem

data class StatisticGroup(
    val id: String,
    val name: String,
    val position: Int,
    val teamId: String,
) : DisplayItem {

    override val itemId: String
        get() = id
    override val displayName: String
        get() = name

    companion object {
        /**
         * The position goes through toInt, so a value that is not a valid integer string throws
         * NumberFormatException instead of falling back to a default.
         */
        fun fromItem(item: Item): StatisticGroup {
            return StatisticGroup(
                id = item["id"],
                name = item["name"],
                position = item["position"].toInt(),
                teamId = item["team_id"]
            )
        }
    }
}
