/*
 * Turns a generic API item into a typed record of one statistic's total for a team in an event.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class EventStatistic(
    val id: String,
    val total: Float,
    val statisticId: String,
    val eventId: String,
    val teamId: String,
) {
    companion object {
        /**
         * total is parsed with toFloat, which throws NumberFormatException on a non-numeric
         * string.
         */
        fun fromItem(item: Item): EventStatistic{
            return EventStatistic(
                id = item["id"],
                total = item["total"].toFloat(),
                statisticId = item["statistic_id"],
                eventId = item["event_id"],
                teamId = item["team_id"]
            )
        }
    }
}
