/*
 * Keeps each team's custom positions in memory, keyed by team id.
 */
package com.cyratia.cyratia.features.lineups.model

object CustomSportPositionProvider {

    private val teamPositions = HashMap<String, List<SportPositionUiModel>>()

    fun getCustomPositions(teamId: String): MutableList<SportPositionUiModel> {
        // Copies the stored list, so caller edits leave it untouched; unknown teams get an empty
        // list.
        return teamPositions[teamId]?.toMutableList() ?: mutableListOf()
    }

    fun setCustomPositions(teamId: String, positions: List<SportPositionUiModel>) {
        teamPositions[teamId] = positions
    }
}
