/*
 * Gson reads the conversations object into a map from string key to attributes.
 */
package com.cyratia.cyratia.core.models

import com.google.gson.annotations.SerializedName

data class TeamConversations(@SerializedName("conversations") val conversations: Map<String, TeamConversationAttributes>)
