/*
 * Maps an API Item into a per-team statistic total for an event, reading fields by snake_case key.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class EventStatistic(val id: String, val total: Float, val statisticId: String, val eventId: String, val teamId: String) {
    companion object {
        /**
         * total must parse as a Float, so "12.5" gives 12.5f; other text makes toFloat throw.
         */
        fun fromItem(item: Item) =
                EventStatistic(
                item.get("id"),
                item.get("total").toFloat(),
                item.get("statistic_id"),
                item.get("event_id"),
                item.get("team_id"))
    }
}
