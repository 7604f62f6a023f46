package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User has opened a chat conversation
 *
 * @param firebaseConversationId User has opened a conversation. This events made available to identify the opened conversation.
 * @param firebaseGroupId A unique ID of a FIREBASE_GROUP .
 * @param firebaseUsersList Unique ids of users from a FIREBASE_GROUP.
 * @param chatEntryPoint User has interacted with certain UI element which led to the opening of a chat conversation.
 * @param conversationType Type of a conversation.
 * @param firebaseCreatorId A unique id of a user, who created a specific message.
 * @param millisecondsToLoad The number of milliseconds taken to load chat
 */
class ChatConversationViewed(
  firebaseConversationId: String,
  firebaseGroupId: String,
  firebaseUsersList: Array<String>,
  chatEntryPoint: ChatEntryPoint? = null,
  conversationType: ConversationType? = null,
  firebaseCreatorId: String? = null,
  millisecondsToLoad: Double? = null,
) : BaseEvent() {
    init {
        eventType = "Chat Conversation Viewed"
        // Only the three required arguments are always present; the four nullable ones appear only
        // when non-null.
        eventProperties = mutableMapOf<String, Any?>().apply {
            chatEntryPoint?.let { put("chat_entry_point", it.value) }
            conversationType?.let { put("conversation_type", it.value) }
            put("firebase_conversation_id", firebaseConversationId)
            firebaseCreatorId?.let { put("firebase_creator_id", it) }
            put("firebase_group_id", firebaseGroupId)
            // The array is put as one property value; an empty array still records the key, unlike
            // the nullable arguments.
            put("firebase_users_list", firebaseUsersList)
            // Time in milliseconds as a Double, so 1.5 seconds is passed as 1500.0.
            millisecondsToLoad?.let { put("milliseconds_to_load", it) }
        }
    }

    enum class ChatEntryPoint(val value: String) {
        UNKNOWN("Unknown"),

        MESSAGES_TAB("Messages Tab"),

        PUSH_NOTIFICATION("Push Notification"),

        SNACKBAR_NOTIFICATION("Snackbar Notification"),

        APPLICATION_RESUMED("Application Resumed"),
    }

    /**
     * Only the value string is sent, so reordering these constants leaves recorded data unchanged.
     */
    enum class ConversationType(val value: String) {
        TEAM_CHAT("Team Chat"),

        GROUP_MESSAGE("Group Message"),

        DIRECT_MESSAGE("Direct Message"),

        UNKNOWN("Unknown"),

        GROUP_AND_DIRECT_MESSAGES("Group and Direct Messages"),
    }
}
