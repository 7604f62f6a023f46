package com.cyratia.cyratia.core.data.cache.badging

/**
 * A chat conversation associated with a specific team ID.
 */
data class TeamConversation(
    val teamId: String,
    val conversationId: String,
)
