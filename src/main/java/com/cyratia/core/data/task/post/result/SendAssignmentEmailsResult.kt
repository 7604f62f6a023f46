/*
 * Result flag for sending assignment emails; defaults to unsuccessful with no error.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result

data class SendAssignmentEmailsResult(val isSuccess: Boolean = false, val error: Throwable? = null) : Result
