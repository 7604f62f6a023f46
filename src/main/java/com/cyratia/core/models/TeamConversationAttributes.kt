package com.cyratia.core.models

import com.google.gson.annotations.SerializedName

/**
 * A team conversation attribute on a conversation when fetching team conversations.
 */
data class TeamConversationAttributes(
    @SerializedName("unread") val unreadCount: Int
)
