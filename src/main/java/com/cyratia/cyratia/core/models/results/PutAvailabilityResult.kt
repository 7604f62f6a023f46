/*
 * Holds an Availability or a Throwable error; both fields default to null.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Availability

data class PutAvailabilityResult(
    val availability: Availability? = null,
    val error: Throwable? = null
) : Result
