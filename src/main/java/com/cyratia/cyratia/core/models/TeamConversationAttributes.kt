/*
 * Gson maps the JSON field unread onto unreadCount.
 */
package com.cyratia.cyratia.core.models

import com.google.gson.annotations.SerializedName

data class TeamConversationAttributes(@SerializedName("unread") val unreadCount: Int)
