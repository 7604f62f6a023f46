/*
 * Holds a single live chat message, null by default, alongside loading and error state.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.live.LiveMessage

data class GetLiveChatResult(
    val chat: LiveMessage? = null,
    val inProgress: Boolean = false,
    val error: Throwable? = null,
) : Result
