/*
 * Ad targeting data arrives as either Success, which may be marked stale, or Error, whose cause
 * may be null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.AdTargetingData

sealed class GetAdTargetingDataResult : Result {
    data class Success(
        val adTargetingData: AdTargetingData,
        val isStale: Boolean = false
    ) : GetAdTargetingDataResult()

    data class Error(
        val error: Throwable?
    ) : GetAdTargetingDataResult()
}
