/*
 * Ties a nullable live scoreboard to a required event id, with an in-progress flag and an error.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.live.LiveScoreboard

data class GetScoreboardResult(
    val eventId: String,
    val scoreboard: LiveScoreboard? = null,
    val inProgress: Boolean = false,
    val error: Throwable? = null
) : Result
