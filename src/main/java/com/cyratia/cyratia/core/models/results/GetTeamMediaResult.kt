/*
 * Reports a team media fetch as either items plus a staleness flag, or a failure.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem

sealed class GetTeamMediaResult : Result {
    data class GetTeamMediaResultSuccess(
        val items: List<TeamMediaItem>,
        val isStale: Boolean,
    ) : GetTeamMediaResult()
    /**
     * A failure may carry no cause, since error defaults to null.
     */
    data class GetTeamMediaResultError(val error: Throwable? = null) : GetTeamMediaResult()
}
