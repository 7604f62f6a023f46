package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result

/**
 * Status wrapper
 */
data class ImportRosterResult(
	val isSuccess: Boolean = false,
	val error: Throwable? = null,
	val inProgress: Boolean = false,
	val inviteSent: Boolean = false
) : Result
