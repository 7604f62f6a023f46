/*
 * Holds locations in two model forms, the snapi list and the api items list, each empty by
 * default, plus an optional error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Location

data class GetLocationResult(
    val locations: List<Location> = emptyList(),
    val locationsCompat: List<com.cyratia.api.models.items.Location> = emptyList(),
    val error: Throwable? = null,
) : Result
