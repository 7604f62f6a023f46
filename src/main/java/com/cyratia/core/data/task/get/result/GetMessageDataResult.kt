/*
 * Bundles MessageData items with progress and staleness flags and an optional error, all
 * defaulted.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.MessageData

data class GetMessageDataResult(
    val messageData: List<MessageData> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
