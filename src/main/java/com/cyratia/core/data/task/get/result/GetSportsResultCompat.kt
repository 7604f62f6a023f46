/*
 * Carries sports in two model forms, the core Sport and the API's CompatSport, along with
 * staleness and error state.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Sport
import com.cyratia.api.models.items.Sport as CompatSport

data class GetSportsResultCompat(
    val sports: List<Sport> = emptyList(),
    val compatSports: List<CompatSport> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
