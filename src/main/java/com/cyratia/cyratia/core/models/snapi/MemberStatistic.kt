/*
 * Holds one member's statistic, read from a snapi Item, and formats its total for display.
 * fromItem parses the numeric fields and passes -1 as the default for total, average and both
 * rankings. hasValue checks for that marker. The formatting methods read only total, never
 * average.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class MemberStatistic(
    val id: String,
    val countGamesPlayed: Int,
    val total: Float,
    val average: Float,
    val totalRankingForQuery: Int,
    val averageRankingForQuery: Int,
    val statisticId: String,
    val memberId: String,
    val teamId: String
) {

    fun isWholeNumber(): Boolean {
        return Math.floor(this.total.toDouble()) == this.total.toDouble()
    }

    fun getFormattedValue(precision: Int): String {
        // A whole total at precision 0 prints with no decimal point, so 3.0 gives "3". Otherwise a
        // pattern such as %.2f is built, so 2.5 at precision 2 gives "2.50".
        if (Math.floor(this.total.toDouble()) == this.total.toDouble() && precision == 0) {
            return Math.floor(this.total.toDouble()).toInt().toString()
        } else {
            val p = String.format("%d", precision)

            return String.format("%." + p + "f", this.total)
        }
    }

    fun getAsPercentage(precision: Int): String {
        // The total is scaled by 100 before formatting, so 0.456 at precision 1 gives "45.6%".
        if (precision == 0) {
            return String.format("%.0f", this.total * 100) + "%"
        } else {
            val p = String.format("%d", precision)

            return String.format("%." + p + "f", this.total * 100) + "%"
        }
    }

    // A total of -1 marks a statistic without a value.
    fun hasValue(): Boolean {
        return this.total != -1f
    }

    companion object {
        /**
         * count_games_played is parsed with no default, unlike the other numeric fields.
         */
        fun fromItem(item: Item) = MemberStatistic(
            item.get("id"),
            item.get("count_games_played").toInt(),
            item.get("total", "-1").toFloat(),
            item.get("average", "-1").toFloat(),
            item.get("total_ranking_for_query", "-1").toInt(),
            item.get("average_ranking_for_query", "-1").toInt(),
            item.get("statistic_id"),
            item.get("member_id"),
            item.get("team_id")
        )
    }
}
