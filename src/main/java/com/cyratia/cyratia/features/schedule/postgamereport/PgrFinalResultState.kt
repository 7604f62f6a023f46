/*
 * Models the post-game final result as a closed set of layouts: no score (view-only or editable),
 * a word score, or point scores with optional overtime and shootout details; being sealed, a
 * `when` over it needs no else branch.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

/**
 * Final-result layout selected from one snapshot of team / opponent / score fields.
 */
sealed class PgrFinalResultState {

    data class NoScoreAndViewOnly(
        val ourTeamName: String,
        val opponentTeamName: String,
        val date: String,
    ) : PgrFinalResultState()

    /**
     * Unlike the view-only case, this variant carries no own-team name.
     */
    data class NoScoreAndEditAbility(
        val opponentName: String,
        val date: String,
    ) : PgrFinalResultState()

    data class WordScoreSet(
        val ourTeamName: String,
        val opponentName: String,
        val wordScore: String,
        val date: String,
    ) : PgrFinalResultState()

    /**
     * Scores are strings here while shootout points are Ints; scoreOt and scoreSo default to null
     * when not given.
     */
    data class PointScoreSet(
        val ourTeam: PgrFinalResultScore,
        val opponentTeam: PgrFinalResultScore,
        val date: String,
        val scoreOt: PointScoreOt? = null,
        val scoreSo: PointScoreSo? = null,
    ) : PgrFinalResultState() {

        data class PointScoreOt(
            val hadOt: Boolean,
            val otLabel: String,
        )

        data class PointScoreSo(
            val hadSo: Boolean,
            val soLabel: String,
            val shootoutPointsForTeam: Int,
            val shootoutPointsForOpponent: Int,
        )
    }

    data class PgrFinalResultScore(
        val name: String,
        val score: String,
    )
}
