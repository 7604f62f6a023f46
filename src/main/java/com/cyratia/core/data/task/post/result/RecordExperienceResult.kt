/*
 * Pairs a success flag with an optional error, defaulting to false and null.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result

data class RecordExperienceResult(
	val error: Throwable? = null,
	val success: Boolean = false
) : Result
