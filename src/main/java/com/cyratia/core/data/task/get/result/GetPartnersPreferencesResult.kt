/*
 * Partner preferences with a staleness flag and an optional error; the defaults give an empty,
 * error-free Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.PartnersPreferences

data class GetPartnersPreferencesResult(
    val partnersPreferences: List<PartnersPreferences> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
