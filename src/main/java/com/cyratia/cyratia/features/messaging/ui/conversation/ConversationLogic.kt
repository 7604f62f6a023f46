package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.features.messaging.model.GetConversationResult
import com.cyratia.cyratia.lumberjack.Lumberjack

/**
 * Logs any error type; team-resolving and conversation errors get specific messages.
 */
fun ConversationScreenData.Error.logToCrashlytics() {
    val msg = when (this) {
        is ConversationScreenData.Error.TeamResolvingError -> "Error resolving team: $resolveResult"
        is ConversationScreenData.Error.ConversationError -> "Error getting conversation: $conversationResult"
        else -> "Error data: $this"
    }
    // Only an Error.Other conversation result carries a throwable; every other case logs without a
    // cause.
    val underlyingException = if (this is ConversationScreenData.Error.ConversationError &&
        this.conversationResult is GetConversationResult.Error.Other
    ) {
        (this.conversationResult as GetConversationResult.Error.Other).throwable
    } else {
        null
    }
    // ConversationException carries the error number and ids along with the log.
    Lumberjack()
        .log(
            msg,
            ConversationException(this.errorNumber, this.teamId, this.conversationId, underlyingException),
            "ConversationError"
        )
}
