/*
 * Carries fetched email messages with in-progress, stale and error state; every field defaults to
 * empty, false or null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Message

data class GetEmailMessagesResult(
    val emails: List<Message> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
