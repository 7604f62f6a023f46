/*
 * Statistic holds one statistic's definition and display flags. The companion factory builds it
 * from an Item by reading snake_case keys and converting their text into booleans and integers.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class Statistic(
    val id: String,
    val acronym: String,
    val alwaysDisplayDecimals: Boolean,
    val displayZeroTotals: Boolean,
    val formula: String,
    val isInDescendingOrder: Boolean,
    val isPercentage: Boolean,
    val isPrivate: Boolean,
    val isTeamStatistic: Boolean,
    val isTopStatistic: Boolean,
    val name: String,
    val position: Int,
    val precision: Int,
    val prettyFormula: String,
    val statisticGroupId: String,
    val teamId: String
) {
    /**
     * This map is declared in the class body, so equals, hashCode, toString and copy ignore it. A
     * copy starts with an empty map, and two equal statistics can hold different data.
     */
    val data = mutableMapOf<String, String>()

    companion object {
        fun fromItem(item: Item): Statistic {
            // toBoolean gives true only for "true" in any letter case, so any other text becomes
            // false. Position and precision pass "-1" as a second argument to get.
            return Statistic(
                item.get("id"),
                item.get("acronym"),
                item.get("always_display_decimals").toBoolean(),
                item.get("display_zero_totals").toBoolean(),
                item.get("formula"),
                item.get("is_in_descending_order").toBoolean(),
                item.get("is_percentage").toBoolean(),
                item.get("is_private").toBoolean(),
                item.get("is_team_statistic").toBoolean(),
                item.get("is_top_statistic").toBoolean(),
                item.get("name"),
                item.get("position", "-1").toInt(),
                item.get("precision", "-1").toInt(),
                item.get("pretty_formula"),
                item.get("statistic_group_id"),
                item.get("team_id")
            )
        }
    }
}
