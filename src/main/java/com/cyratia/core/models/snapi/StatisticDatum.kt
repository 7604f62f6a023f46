/*
 * Holds one value of a statistic for an event, team and member, parsed from an Item, where -1
 * means the value or ranking is absent.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import kotlin.math.floor

data class StatisticDatum(
    val value: Float,
    val statisticId: String,
    val eventId: String,
    val teamId: String,
    val ranking: Int,
    val memberId: String
) {
    // -1 marks a missing value
    val hasValue = value != -1f
    /**
     * For example, 3.0 gives true and 2.5 gives false, while -1 gives false because hasValue is
     * false.
     */
    val isWholeNumber = hasValue && floor(value) == value
    companion object {
        fun fromItem(item: Item): StatisticDatum {
            return StatisticDatum(
                item.get("value", "-1f").toFloat(),
                item.get("statistic_id"),
                item.get("event_id"),
                item.get("team_id"),
                item.get("ranking", "-1").toInt(),
                item.get("member_id")
            )
        }
    }
}
