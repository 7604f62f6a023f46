/*
 * Carries alert messages plus in-progress, staleness and error state; by default the list is empty
 * and no flag or error is set.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Message

data class GetAlertMessagesResult(
    val alerts: List<Message> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
