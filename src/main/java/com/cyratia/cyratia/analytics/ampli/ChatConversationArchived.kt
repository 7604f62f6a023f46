package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User archived a chat conversation
 *
 * @param firebaseConversationId Identifier of the archived conversation.
 * @param firebaseGroupId Identifier of the conversation's group.
 * @param firebaseUsersList Identifiers of the conversation's users.
 * @param conversationType Type of a conversation.
 * @param firebaseCreatorId Identifier of the user who created the conversation.
 */
class ChatConversationArchived(
  firebaseConversationId: String,
  firebaseGroupId: String,
  firebaseUsersList: Array<String>,
  conversationType: ConversationType? = null,
  firebaseCreatorId: String? = null,
) : BaseEvent() {
    init {
        eventType = "Chat Conversation Archived"
        eventProperties = mutableMapOf<String, Any?>().apply {
            conversationType?.let { put("conversation_type", it.value) }
            put("firebase_conversation_id", firebaseConversationId)
            firebaseCreatorId?.let { put("firebase_creator_id", it) }
            put("firebase_group_id", firebaseGroupId)
            put("firebase_users_list", firebaseUsersList)
        }
    }

    enum class ConversationType(val value: String) {
        TEAM_CHAT("Team Chat"),

        GROUP_MESSAGE("Group Message"),

        DIRECT_MESSAGE("Direct Message"),

        UNKNOWN("Unknown"),
    }
}
