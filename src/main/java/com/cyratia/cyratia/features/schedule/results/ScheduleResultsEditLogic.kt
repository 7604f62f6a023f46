/*
 * Builds the results-editing state from the team, its preferences, the sport, the event and the
 * opponent.
 */
package com.cyratia.cyratia.features.schedule.results

import com.cyratia.core.models.snapi.Event
import com.cyratia.core.models.snapi.Opponent
import com.cyratia.core.models.snapi.Sport
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.surfingpandas.SurfingPandaLogic

class ScheduleResultsEditLogic : SurfingPandaLogic {

    fun getResultState(
        team: Team?,
        prefs: TeamsPreference?,
        sport: Sport?,
        event: Event?,
        opponent: Opponent?
    ): ResultsState {
        // Only the opponent is optional; if any of the other four inputs is missing, the results
        // stay hidden.
        return if (team == null || prefs == null || sport == null || event == null) {
            ResultsState.Hidden
        } else {
            sport.let {
                ResultsState.Shown(
                    sportHasOvertime = it.hasOvertime,
                    sportHasShootouts = it.hasShootouts,
                    sportOvertimeLabel = it.overtimeLabel,
                    sportShootoutLabel = it.shootoutLabel,
                    tracksPoints = prefs.isTracksPoints,
                    teamName = team.name,
                    opponentName = opponent?.name ?: "",
                    pointsForTeam = event.pointsForTeam ?: -1,
                    pointsForOpponent = event.pointsForOpponent ?: -1,
                    isOvertime = event.isOvertime,
                    isShootout = event.isShootout,
                    shootoutPointsForTeam = event.shootoutPointsForTeam ?: -1,
                    shootoutPointsForOpponent = event.shootoutPointsForOpponent ?: -1,
                    results = event.results
                )
            }
        }
    }
}
