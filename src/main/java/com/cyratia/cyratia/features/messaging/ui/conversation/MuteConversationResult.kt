/*
 * Result reporting whether a mute change succeeded and the conversation's resulting mute state.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.ConversationMuteState
import com.cyratia.cyratia.core.models.Result

data class MuteConversationResult(
    val isSuccessful: Boolean,
    val newState: ConversationMuteState,
) : Result
