/*
 * Returns advertisements with a staleness flag and an optional error; by default the list is
 * empty, not stale, with no error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Advertisement

data class GetAdvertisementsResult(
    val advertisements: List<Advertisement> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
