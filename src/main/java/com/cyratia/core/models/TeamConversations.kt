package com.cyratia.core.models

import com.google.gson.annotations.SerializedName

/**
 * An indirection thats mapping the team id to the attributes of that team.
 */
data class TeamConversations(
    @SerializedName("conversations") val conversations: Map<String, TeamConversationAttributes>
)
