/*
 * Holds one game's result as a team against an opponent, with JSON keys mapped by @SerializedName.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

/**
 * Scores arrive as strings, not numbers, so numeric comparison needs parsing. Only the two
 * shootout fields are nullable.
 */
data class HoyleGameScore(
        @SerializedName("scores_with_points")
        val scoresWithPoints: Boolean,
        @SerializedName("opponent_name")
        val opponentName: String,
        @SerializedName("opponent_score")
        val opponentScore: String,
        @SerializedName("team_name")
        val teamName: String,
        @SerializedName("team_score")
        val teamScore: String,
        @SerializedName("opponent_shootout_points")
        val opponentShootoutPoints: String?,
        @SerializedName("team_shootout_points")
        val teamShootoutPoints: String?
)
