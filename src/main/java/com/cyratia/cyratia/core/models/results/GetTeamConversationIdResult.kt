/*
 * Carries a nullable conversation id that callers must pass and an in-progress flag. As a plain
 * class, it compares by reference.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result

class GetTeamConversationIdResult(
    val inProgress: Boolean = false,
    val conversationId: String?,
) : Result
