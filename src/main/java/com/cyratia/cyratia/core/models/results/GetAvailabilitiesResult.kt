/*
 * Snapshot of loading availabilities: the list, progress and staleness flags, and any error; the
 * defaults describe an idle, empty, fresh state.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Availability

data class GetAvailabilitiesResult(
    val availabilities: List<Availability> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
