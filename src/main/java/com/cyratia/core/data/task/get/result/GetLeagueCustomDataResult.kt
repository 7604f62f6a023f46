/*
 * Holds league custom data or an error, with no progress or staleness flags.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.LeagueCustomDatum

data class GetLeagueCustomDataResult(
    val data: List<LeagueCustomDatum> = emptyList(),
    val error: Throwable? = null,
) : Result
