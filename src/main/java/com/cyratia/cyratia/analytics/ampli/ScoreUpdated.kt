/*
 * Builds the analytics event for a score change, recording the score type's string value and both
 * teams' scores.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Track score updates
 */
class ScoreUpdated(
    scoreType: ScoreType,
    team1Score: Int,
    team2Score: Int
) : BaseEvent() {
    init {
        eventType = "Score Updated"

        // score_type stores ScoreType.value, so POST_GAME sends "Post-Game"; both scores pass
        // through unchanged.
        eventProperties = mutableMapOf<String, Any?>(
            "score_type" to scoreType.value,
            "team_1_score" to team1Score,
            "team_2_score" to team2Score
        )
    }

    /**
     * Possible values for the "score_type" property
     */
    enum class ScoreType(val value: String) {
        LIVE("Live"),
        POST_GAME("Post-Game")
    }
}
