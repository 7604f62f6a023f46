/*
 * Stores one member's statistic for a team as a Room row in member_statistic and converts it to
 * and from the MemberStatistic model; toData and the secondary constructor mirror each other field
 * by field.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.compose.runtime.Stable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.MemberStatistic

@Entity(
    tableName = "member_statistic"
)
@Stable
data class MemberStatisticEntity(
    @PrimaryKey
    val id: String,
    val countGamesPlayed: Int,
    val total: Float,
    val average: Float,
    val totalRankingForQuery: Int,
    val averageRankingForQuery: Int,
    val statisticId: String,
    val memberId: String,
    val teamId: String
) : CacheEntity<MemberStatistic>() {

    constructor(memberStatistic: MemberStatistic):
            this(
                id = memberStatistic.id,
                countGamesPlayed = memberStatistic.countGamesPlayed,
                total = memberStatistic.total,
                average = memberStatistic.average,
                totalRankingForQuery = memberStatistic.totalRankingForQuery,
                averageRankingForQuery = memberStatistic.averageRankingForQuery,
                statisticId = memberStatistic.statisticId,
                memberId = memberStatistic.memberId,
                teamId = memberStatistic.teamId
            )

    /**
     * No value is recomputed on read: rankings and averages come back exactly as stored, not
     * derived from countGamesPlayed or total.
     */
    override fun toData(): MemberStatistic =
        MemberStatistic(
            id = id,
            countGamesPlayed = countGamesPlayed,
            total = total,
            average = average,
            totalRankingForQuery = totalRankingForQuery,
            averageRankingForQuery = averageRankingForQuery,
            statisticId = statisticId,
            memberId = memberId,
            teamId = teamId
        )
}
