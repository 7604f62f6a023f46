/*
 * Holds the resulting Availability or the error, both null by default.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Availability

data class PutAvailabilityResult(
	val availability: Availability? = null,
	val error: Throwable? = null
) : Result
