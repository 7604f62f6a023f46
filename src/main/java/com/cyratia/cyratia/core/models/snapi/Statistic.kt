/*
 * Maps a SNAPI Item onto a Statistic: flags are parsed as booleans, position and precision as
 * integers, and the other fields stay strings. The data map starts empty and fromItem never fills
 * it, so any entries are added by callers after construction.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class Statistic(val id: String, val acronym: String, val alwaysDisplayDecimals: Boolean,
                     val displayZeroTotals: Boolean, val formula: String, val isInDescendingOrder: Boolean,
                     val isPercentage: Boolean, val isPrivate: Boolean, val isTeamStatistic: Boolean,
                     val isTopStatistic: Boolean, val name: String, val position: Int, val precision: Int,
                     val prettyFormula: String, val statisticGroupId: String, val teamId: String) {

    /**
     * Because it is declared in the body, this map is excluded from equals, hashCode, toString and
     * copy. Two Statistics with different maps still compare equal, and copy() gives a new empty
     * map.
     */
    val data: MutableMap<String, String> = mutableMapOf()

    companion object {

        fun fromItem(item: Item): Statistic {
            val id = item.get("id")
            val acronym = item.get("acronym")
            // Each flag is true only when its text is "true" in any letter case; anything else,
            // such as "1", becomes false.
            val alwaysDisplayDecimals = java.lang.Boolean.parseBoolean(item.get("always_display_decimals"))
            val displayZeroTotals = java.lang.Boolean.parseBoolean(item.get("display_zero_totals"))
            val formula = item.get("formula")
            val isInDescendingOrder = java.lang.Boolean.parseBoolean(item.get("is_in_descending_order"))
            val isPercentage = java.lang.Boolean.parseBoolean(item.get("is_percentage"))
            val isPrivate = java.lang.Boolean.parseBoolean(item.get("is_private"))
            val isTeamStatistic = java.lang.Boolean.parseBoolean(item.get("is_team_statistic"))
            val isTopStatistic = java.lang.Boolean.parseBoolean(item.get("is_top_statistic"))
            val name = item.get("name")
            // parseInt throws NumberFormatException for text that is not a decimal integer, such
            // as "2.5". A malformed position or precision therefore makes fromItem throw instead
            // of building a Statistic.
            val position = Integer.parseInt(item.get("position", "-1"))
            val precision = Integer.parseInt(item.get("precision", "-1"))
            val prettyFormula = item.get("pretty_formula")
            val statisticGroupId = item.get("statistic_group_id")
            val teamId = item.get("team_id")

            return Statistic(id, acronym, alwaysDisplayDecimals, displayZeroTotals, formula, isInDescendingOrder,
                    isPercentage, isPrivate, isTeamStatistic, isTopStatistic, name, position, precision, prettyFormula,
                    statisticGroupId, teamId)
        }
    }
}
