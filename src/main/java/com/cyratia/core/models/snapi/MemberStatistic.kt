/*
 * Builds a member's statistic for a team from an Item of string values and turns its total into
 * text. fromItem parses each string. The optional numeric keys fall back to "-1", and hasValue
 * treats that value as missing. Only total is read by the formatting methods. The counts, rankings
 * and ids are just carried along.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class MemberStatistic(
        val countGamesPlayed: Int,
        val total: Float,
        val average: Float,
        val totalRankingForQuery: Int,
        val averageRankingForQuery: Int,
        val statisticId: String,
        val memberId: String,
        val teamId: String) {

    companion object {
        /**
         * count_games_played has no fallback, so text that is not an integer makes toInt throw
         * NumberFormatException.
         */
        fun fromItem(item: Item): MemberStatistic {
            return MemberStatistic(
                    countGamesPlayed = item.get("count_games_played").toInt(),
                    total = item.get("total", "-1").toFloat(),
                    average = item.get("average", "-1").toFloat(),
                    totalRankingForQuery = item.get("total_ranking_for_query", "-1").toInt(),
                    averageRankingForQuery = item.get("average_ranking_for_query", "-1").toInt(),
                    statisticId = item.get("statistic_id"),
                    memberId = item.get("member_id"),
                    teamId = item.get("team_id"))
        }
    }

    fun isWholeNumber(): Boolean {
        // True for 3.0 but false for 3.5; the -1 sentinel also counts as whole.
        return Math.floor(total.toDouble()) == total.toDouble()
    }

    fun getFormattedValue(precision: Int): String {
        //Whole Numbers
        if (Math.floor(total.toDouble()) == total.toDouble() && precision == 0) {
            return Math.floor(total.toDouble()).toInt().toString()
        } else {
            //Fractions With given Precision from format String
            return String.format("%." + String.format("%d", precision) + "f", total)
        }
    }

    fun getAsPercentage(precision: Int): String {
        // Scales by 100 before formatting, so total 0.256 with precision 1 gives "25.6%".
        return if (precision == 0) {
            //round to nearest whole number with precision == 0
            "${String.format("%.0f", total * 100)}%"
        } else {
            //Fractions With given Precision from format String
            "${String.format("%." + String.format("%d", precision) + "f", total * 100)}%"
        }
    }

    /**
     * Compares against the -1 that fromItem uses when total is absent.
     */
    fun hasValue() = total != -1.toFloat()

}
