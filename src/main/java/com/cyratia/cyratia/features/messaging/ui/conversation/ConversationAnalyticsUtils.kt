/*
 * Picks the analytics labels for a conversation's screen name and for message-sent events under
 * the Messages/Chat category.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.features.messaging.model.Conversation

fun Analytics.setScreenName(conversation: Conversation) = setScreenName(
    when {
        conversation.isTeamConversation -> "Team Chat"
        conversation.isGroup -> "Group Message"
        else -> "Direct Message"
    }
)

fun Analytics.logMessageSent(conversation: Conversation) = logEvent(
    "Messages",
    "Chat",
    when {
        conversation.isTeamConversation -> "Team Message"
        // Group here is judged by member count, not isGroup: a count of 2 logs as Direct Message.
        conversation.groupMembersCount > 2 -> "Group Message"
        else -> "Direct Message"
    }
)

fun Analytics.logImageMessageSent(conversation: Conversation) = logEvent(
    "Messages",
    "Chat",
    when {
        // There is no team check, so a team conversation with 2 or fewer members logs as Direct
        // Message Includes Photos.
        conversation.groupMembersCount > 2 -> "Group Message Includes Photos"
        else -> "Direct Message Includes Photos"
    }
)

fun Analytics.logTitleAddedToConversation() = logEvent("Messages", "Chat", "Group Title Added")
