/*
 * Gson-mapped badging data: a total badge count from badge_count, plus a mutable map of
 * TeamConversations keyed by string from teams.
 */
package com.cyratia.cyratia.core.models

import com.google.gson.annotations.SerializedName

data class ConversationBadging(
    @SerializedName("badge_count")
    val badgeCount: Int,
    @SerializedName("teams")
    val teams: MutableMap<String, TeamConversations>

)
