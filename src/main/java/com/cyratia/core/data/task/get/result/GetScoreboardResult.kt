/*
 * Carries one event's live scoreboard with progress and error state as a Result value.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.live.LiveScoreboard

/**
 * eventId has no default, so even an in-progress or failed result names its event.
 */
data class GetScoreboardResult(
        val eventId: String,
        val scoreboard: LiveScoreboard? = null,
        val inProgress: Boolean = false,
        val error: Throwable? = null
) : Result
