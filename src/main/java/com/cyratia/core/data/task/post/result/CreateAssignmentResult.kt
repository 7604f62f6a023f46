/*
 * Carries success, in-progress and error state, each defaulting to false or null.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result

data class CreateAssignmentResult(
	val isSuccess: Boolean = false,
	val error: Throwable? = null,
	val inProgress: Boolean = false,
) : Result
