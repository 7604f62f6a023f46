/*
 * Pairs country lists from two model packages with a staleness flag and an optional error; every
 * field has a default.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Country

data class GetCountriesResultCompat(
    val countries: List<Country> = emptyList(),
    val compatCountries: List<com.cyratia.api.models.items.Country> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
