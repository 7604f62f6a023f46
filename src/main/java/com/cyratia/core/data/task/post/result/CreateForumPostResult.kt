/*
 * Flags success or stores the error; both default to false and null.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result

data class CreateForumPostResult(
	val isSuccess: Boolean = false,
	val error: Throwable? = null
) : Result
