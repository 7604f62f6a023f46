/*
 * Persists a Statistic model through Room, with one column per property, keyed by id. The
 * secondary constructor copies a Statistic in and toData rebuilds it. Both use named arguments, so
 * field order can change freely, but every new property must be added in both places. Unlike
 * SportEntity and SportPositionEntity, this class does not override ttl, so the one inherited from
 * CacheEntity applies.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Statistic

/**
 * No tableName is given, so Room names the table after the class, StatisticEntity, unlike the
 * snake_case names of the sport tables.
 */
@Entity
data class StatisticEntity(
        @PrimaryKey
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
) : CacheEntity<Statistic>() {

    constructor(statistic: Statistic) : this(
            id = statistic.id,
            acronym = statistic.acronym,
            alwaysDisplayDecimals = statistic.alwaysDisplayDecimals,
            displayZeroTotals = statistic.displayZeroTotals,
            formula = statistic.formula,
            isInDescendingOrder = statistic.isInDescendingOrder,
            isPercentage = statistic.isPercentage,
            isPrivate = statistic.isPrivate,
            isTeamStatistic = statistic.isTeamStatistic,
            isTopStatistic = statistic.isTopStatistic,
            name = statistic.name,
            position = statistic.position,
            precision = statistic.precision,
            prettyFormula = statistic.prettyFormula,
            statisticGroupId = statistic.statisticGroupId,
            teamId = statistic.teamId
    )

    /**
     * formula and prettyFormula come back exactly as stored; nothing here parses or evaluates
     * them, and position and precision return as the same Ints.
     */
    override fun toData(): Statistic {
        return Statistic(
                id = id,
                acronym = acronym,
                alwaysDisplayDecimals = alwaysDisplayDecimals,
                displayZeroTotals = displayZeroTotals,
                formula = formula,
                isInDescendingOrder = isInDescendingOrder,
                isPercentage = isPercentage,
                isPrivate = isPrivate,
                isTeamStatistic = isTeamStatistic,
                isTopStatistic = isTopStatistic,
                name = name,
                position = position,
                precision = precision,
                prettyFormula = prettyFormula,
                statisticGroupId = statisticGroupId,
                teamId = teamId
        )
    }
}
