/*
 * Carries the outcome of an availabilities fetch as a Result, holding both snapi and api model
 * lists alongside progress, staleness and error flags.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Availability
import com.cyratia.api.models.items.Availability as CompatibleAvailability

data class GetAvailabilitiesResultCompat(
    val availabilities: List<Availability> = emptyList(),
    val compatAvailabilities: List<CompatibleAvailability> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
