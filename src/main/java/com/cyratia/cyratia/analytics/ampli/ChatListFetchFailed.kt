package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * An error occurred with the server to load messages
 *
 * @param errorDetail Failed error details
 * @param teamId Cyratia team identifier.
 * @param chatEntryPoint User has interacted with certain UI element which led to the opening of a chat conversation.
 * @param conversationType Type of a conversation.
 * @param millisecondsToLoad The number of milliseconds taken to load chat
 */
class ChatListFetchFailed(
  errorDetail: String,
  teamId: String,
  chatEntryPoint: ChatEntryPoint? = null,
  conversationType: ConversationType? = null,
  millisecondsToLoad: Double? = null,
) : BaseEvent() {
    init {
        eventType = "Chat List Fetch Failed"
        eventProperties = mutableMapOf<String, Any?>().apply {
            chatEntryPoint?.let { put("chat_entry_point", it.value) }
            conversationType?.let { put("conversation_type", it.value) }
            // errorDetail is required and stored as given; an empty string is still recorded.
            put("error_detail", errorDetail)
            // Milliseconds spent before the failure, such as 2500.0 for two and a half seconds;
            // left out when null.
            millisecondsToLoad?.let { put("milliseconds_to_load", it) }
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

    /**
     * Values match the copies nested in the other chat events; editing one alone splits recorded
     * data between two spellings.
     */
    enum class ConversationType(val value: String) {
        TEAM_CHAT("Team Chat"),

        GROUP_MESSAGE("Group Message"),

        DIRECT_MESSAGE("Direct Message"),

        UNKNOWN("Unknown"),

        GROUP_AND_DIRECT_MESSAGES("Group and Direct Messages"),
    }
}
