package com.cyratia.core.models

import com.google.gson.annotations.SerializedName

/**
 * @property teams is a Map where the item key is a String and the value is the TeamConversations object.
 */
data class ConversationBadging(
    @SerializedName("badge_count") val badgeCount: Int,
    @SerializedName("teams") val teams: Map<String, TeamConversations>
)
