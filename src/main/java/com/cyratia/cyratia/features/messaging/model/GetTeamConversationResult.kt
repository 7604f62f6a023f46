/*
 * State for loading one team conversation: progress flag, optional conversation, optional error.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.Result

class GetTeamConversationResult(
    val inProgress: Boolean = false,
    val conversation: Conversation? = null,
    val error: Throwable? = null
) : Result
