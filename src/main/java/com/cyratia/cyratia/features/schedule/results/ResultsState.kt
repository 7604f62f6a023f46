/*
 * Tells whether the results section is hidden or shown. Shown carries the sport's overtime and
 * shootout options and labels, the team names, the regular and shootout scores, the overtime and
 * shootout flags, and a results string.
 */
package com.cyratia.cyratia.features.schedule.results

sealed class ResultsState {
    object Hidden : ResultsState()
    data class Shown(
        val sportHasOvertime: Boolean,
        val sportHasShootouts: Boolean,
        val sportOvertimeLabel: String,
        val sportShootoutLabel: String,
        val tracksPoints: Boolean,
        val teamName: String,
        val opponentName: String,
        val pointsForTeam: Int,
        val pointsForOpponent: Int,
        val isOvertime: Boolean,
        val isShootout: Boolean,
        val shootoutPointsForTeam: Int,
        val shootoutPointsForOpponent: Int,
        val results: String
    ) : ResultsState()
}
