/*
 * Holds locations in both the snapi and api items model forms, each empty by default, along with
 * loading, staleness and error state. Unlike GetLocationResult, it also tracks progress and
 * staleness.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Location

data class GetLocationsResult(
    val locations: List<Location> = emptyList(),
    val locationsCompat: List<com.cyratia.api.models.items.Location> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
