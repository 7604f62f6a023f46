/*
 * Holds sports with a stale flag and a nullable error, shaped like the single-plan result.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Sport

data class GetSportsResultCompat(
    val sports: List<Sport> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
