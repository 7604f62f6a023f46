package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User encountered a delay while a chat conversation was loading
 *
 * @param firebaseConversationId User has opened a conversation. This events made available to identify the opened conversation.
 * @param teamId Cyratia team identifier.
 * @param chatEntryPoint User has interacted with certain UI element which led to the opening of a chat conversation.
 * @param millisecondsToLoadThreshold Number of milliseconds set by the application after which the user can be informed that the content will load shortly
 */
class ChatConversationFetchDelayed(
  firebaseConversationId: String,
  teamId: String,
  chatEntryPoint: ChatEntryPoint? = null,
  millisecondsToLoadThreshold: Double? = null,
) : BaseEvent() {
    init {
        eventType = "Chat Conversation Fetch Delayed"
        eventProperties = mutableMapOf<String, Any?>().apply {
            chatEntryPoint?.let { put("chat_entry_point", it.value) }
            put("firebase_conversation_id", firebaseConversationId)
            millisecondsToLoadThreshold?.let { put("milliseconds_to_load_threshold", it) }
            put("team_id", teamId)
        }
    }

    enum class ChatEntryPoint(val value: String) {
        UNKNOWN("Unknown"),

        MESSAGES_TAB("Messages Tab"),

        PUSH_NOTIFICATION("Push Notification"),

        SNACKBAR_NOTIFICATION("Snackbar Notification"),

        APPLICATION_RESUMED("Application Resumed"),
    }
}
