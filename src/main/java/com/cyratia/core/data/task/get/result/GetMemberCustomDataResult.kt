/*
 * Bundles CustomDatum items, a staleness flag and an optional error into one Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.CustomDatum

data class GetMemberCustomDataResult(
    val data: List<CustomDatum> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
