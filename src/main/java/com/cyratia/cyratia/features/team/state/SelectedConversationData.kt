/*
 * Holds a conversation's id along with its muted and team-conversation flags.
 */
package com.cyratia.cyratia.features.team.state

data class SelectedConversationData(
    val conversationId: String,
    val isMuted: Boolean,
    val isTeamConversation: Boolean
)
