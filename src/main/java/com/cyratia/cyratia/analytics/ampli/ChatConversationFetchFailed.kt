package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User couldn't fetch a conversation from the server
 *
 * @param errorDetail Error text
 * @param firebaseConversationId User has opened a conversation. This events made available to identify the opened conversation.
 * @param teamId Cyratia team identifier.
 * @param chatEntryPoint User has interacted with certain UI element which led to the opening of a chat conversation.
 * @param millisecondsToLoad The number of milliseconds taken to load chat
 */
class ChatConversationFetchFailed(
  errorDetail: String,
  firebaseConversationId: String,
  teamId: String,
  chatEntryPoint: ChatEntryPoint? = null,
  millisecondsToLoad: Double? = null,
) : BaseEvent() {
    /**
     * Null optional arguments are skipped, so the property is absent from the event rather than
     * sent as null.
     */
    init {
        eventType = "Chat Conversation Fetch Failed"
        eventProperties = mutableMapOf<String, Any?>().apply {
            chatEntryPoint?.let { put("chat_entry_point", it.value) }
            put("error_detail", errorDetail)
            put("firebase_conversation_id", firebaseConversationId)
            millisecondsToLoad?.let { put("milliseconds_to_load", it) }
            put("team_id", teamId)
        }
    }

    /**
     * Each event nests its own copy of this enum, so a value from another event class must be
     * mapped, not passed.
     */
    enum class ChatEntryPoint(val value: String) {
        UNKNOWN("Unknown"),

        MESSAGES_TAB("Messages Tab"),

        PUSH_NOTIFICATION("Push Notification"),

        SNACKBAR_NOTIFICATION("Snackbar Notification"),

        APPLICATION_RESUMED("Application Resumed"),
    }
}
