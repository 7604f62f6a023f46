/*
 * Maps a game score from snake_case JSON keys through Gson's SerializedName, keeping each score as
 * a string rather than a number.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Only the two shootout point fields are nullable; every other field is declared non-null.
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
