package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User started a request to fetch a conversation from the server
 *
 * @param firebaseConversationId User has opened a conversation. This events made available to identify the opened conversation.
 * @param teamId Cyratia team identifier.
 * @param chatEntryPoint User has interacted with certain UI element which led to the opening of a chat conversation.
 */
class ChatConversationFetchStarted(
  firebaseConversationId: String,
  teamId: String,
  chatEntryPoint: ChatEntryPoint? = null,
) : BaseEvent() {
    init {
        // The event is grouped in Amplitude by this type string, so changing it starts a separate
        // event there.
        eventType = "Chat Conversation Fetch Started"
        eventProperties = mutableMapOf<String, Any?>().apply {
            // The value string, such as "Messages Tab", is sent rather than the constant name, so
            // editing it changes recorded data.
            chatEntryPoint?.let { put("chat_entry_point", it.value) }
            put("firebase_conversation_id", firebaseConversationId)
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
